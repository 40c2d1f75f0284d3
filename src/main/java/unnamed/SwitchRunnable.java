/*
 * Deferred task whose action is picked by kind, with target and payload cast to the types that
 * kind expects; a mismatched pair throws ClassCastException when run. The kinds cover player event
 * forwarding, a reset of stored login settings followed by a restart, fragment transitions and
 * view tagging. Others cover delayed startup work, date-field error text and scheduling of short
 * EPG loads. Kinds 7, 12 and 13 do nothing, and kind 4 only null-checks its arguments. Any
 * unlisted kind runs the XCLiveActivity EPG case.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.welvonor.vu.player.player.MainActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.parent.ClerarFragment;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.Date;
import java.util.Iterator;
import java.util.Random;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Loop index used only by kind 17.
        int index = 0;
        Object arg = this.payload;
        Object target = this.target;
        switch (this.kind) {
            // Tells the payload callback that the target helper has finished preparing.
            case 8:
                ((DownloadHelper.Callback) arg).onPrepared((DownloadHelper) target);
                return;
            // Kinds 2, 15, 16 and 14 only forward a player event to the audio or video dispatcher
            // in target, passing the payload as its argument.
            case 2:
                ((AudioRendererEventListener.EventDispatcher) target).decoderReleased((String) arg);
                return;
            case 15:
                ((VideoRendererEventListener.EventDispatcher) target).decoderReleased((String) arg);
                return;
            case 0:
                ResultDispatcher.dispatch((ResultHolder) target, (LongSparseArray) arg);
                return;
            case 7:
                return;
            case 16:
                ((VideoRendererEventListener.EventDispatcher) target).videoCodecError((Exception) arg);
                return;
            case 1:
                Runnable runnable = (Runnable) arg;
                Releasable releasable = (Releasable) target;
                // getClass() fails fast with NullPointerException on a null target, before the
                // runnable runs.
                releasable.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    releasable.release();
                }
            // Pushes the observer's current network type to the payload listener.
            case 9:
                ((NetworkTypeObserver.Listener) arg).onNetworkTypeChanged(((NetworkTypeObserver) target).getNetworkType());
                return;
            case 3:
                Context context = (Context) arg;
                ClerarFragment fragment = (ClerarFragment) target;
                fragment.getClass();
                try {
                    // Clears stored preferences, then clears the activity helper state, ignoring
                    // errors. Four keys in PREF are reset, also ignoring errors: the playlist date
                    // to 0, and the server address, user name and password to empty strings.
                    ClerarFragment.clearSharedPreferences(context);
                    try {
                        ActivityHelper.clearAll(null);
                    } catch (Throwable unused) {
                    }
                    try {
                        new Gson();
                        SharedPreferences sp = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed2 = sp.edit();
                        ed2.putLong("last_playlist_date", 0L);
                        ed2.apply();
                        SharedPreferences.Editor ed3 = sp.edit();
                        ed3.putString("server_url", "");
                        ed3.apply();
                        SharedPreferences.Editor ed4 = sp.edit();
                        ed4.putString("user_name", "");
                        ed4.apply();
                        SharedPreferences.Editor ed5 = sp.edit();
                        ed5.putString("password", "");
                        ed5.apply();
                    } catch (Throwable unused2) {
                    }
                    // Restarts at MainActivity in a new task that replaces the old one. It then
                    // finishes every activity of the host's affinity and calls restart().
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    fragment.launch(intent);
                    Activity activity = fragment.getHostActivity();
                    if (activity != null) {
                        activity.finishAffinity();
                    }
                    fragment.restart();
                    return;
                } catch (Throwable th) {
                    try {
                        ActivityManager mAm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                        if (mAm != null) {
                            mAm.clearApplicationUserData();
                            return;
                        }
                        return;
                    } catch (Throwable unused3) {
                        return;
                    }
                }
            case 6:
                TransitionHolder holder = (TransitionHolder) target;
                Checks.checkNotNullParameter(holder, "this$0");
                ViewGroup container = (ViewGroup) arg;
                Checks.checkNotNullParameter(container, "$container");
                // Applies each record's transition to its fragment's view inside the container;
                // fragments that have no view are skipped.
                Iterator iterator = holder.items.iterator();
                while (iterator.hasNext()) {
                    TransitionRecord record = (TransitionRecord) ((TransitionEntry) iterator.next()).record;
                    View view = record.fragment.getView();
                    if (view != null) {
                        TransitionHelper.apply(record.transition, view, container);
                    }
                }
                return;
            case 14:
                ((VideoRendererEventListener.EventDispatcher) target).videoSizeChanged((VideoSize) arg);
                return;
            case 13:
                return;
            case 10:
                ((ProfileInstallerInitializer) target).getClass();
                // Uses HandlerFactory on API 28 and newer, and a plain main-looper Handler below
                // that.
                Handler mainHandler = Build.VERSION.SDK_INT >= 28 ? HandlerFactory.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Context appContext = (Context) arg;
                // Math.max(1000, 1) is 1000, so the random part is 0 to 999 ms and the
                // DelayedRunnable runs 5000 to 5999 ms later.
                int splashScreenWaitMs = Math.max(1000, 1);
                Random random = new Random();
                int randomSplashScreenWaitTimeMs = random.nextInt(splashScreenWaitMs);
                mainHandler.postDelayed(new DelayedRunnable(appContext, 1), randomSplashScreenWaitTimeMs + 5000);
                return;
            case 12:
                return;
            case 5:
                DateTextWatcher watcher = (DateTextWatcher) target;
                TextInputLayout textField = watcher.textInputLayout;
                Context context2 = textField.getContext();
                String errorString = context2.getString(R.string.mtrl_picker_invalid_format);
                String dateString = String.format(context2.getString(R.string.mtrl_picker_invalid_format_use), ((String) arg).replace(' ', (char) 160));
                String exampleString = context2.getString(R.string.mtrl_picker_invalid_format_example);
                Date currentDateEntry = new Date(CalendarUtils.getToday().getTimeInMillis());
                // The error has three lines: the invalid-format text, the expected pattern from
                // the payload, and an example built from today's date in the watcher's format.
                // onInvalidDate is called only after the error is set.
                textField.setError(errorString + "\n" + dateString + "\n" + String.format(exampleString, watcher.dateFormat.format(currentDateEntry).replace(' ', (char) 160)));
                watcher.onInvalidDate();
                return;
            case 4:
                ComponentActivity componentActivity = (ComponentActivity) target;
                Checks.checkNotNullParameter(componentActivity, "this$0");
                Refreshable dispatcher = (Refreshable) arg;
                Checks.checkNotNullParameter(dispatcher, "$dispatcher");
                return;
            case 17:
                TagConfig tails = (TagConfig) target;
                int i = tails.timeTagKey;
                View[] views = (View[]) arg;
                // A key of -1 turns its step off. A set timeTagKey stamps every view with
                // System.nanoTime(), then a set clearTagKey removes that tag; if both keys are
                // equal, the stamp is cleared again.
                if (i != -1) {
                    for (View view2 : views) {
                        view2.setTag(tails.timeTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tails.clearTagKey != -1) {
                    int length = views.length;
                    while (index < length) {
                        views[index].setTag(tails.clearTagKey, null);
                        index++;
                    }
                    return;
                }
                return;
            case 11:
                ((TypefaceHolder) target).applyTypeface((Typeface) arg);
                return;
            default:
                XCLiveActivity xCLiveActivity = (XCLiveActivity) target;
                int i2 = xCLiveActivity.loadState;
                // A loadState of 0 fetches the short EPG for the payload string at once. Otherwise
                // loadState drops by one and epgRunnable is posted again for 500 ms later by
                // uptime; for example, 2 becomes 1.
                if (i2 == 0) {
                    xCLiveActivity.fetchShortEpg((String) arg);
                    return;
                } else {
                    xCLiveActivity.loadState = i2 - 1;
                    xCLiveActivity.handler.postAtTime(xCLiveActivity.epgRunnable, SystemClock.uptimeMillis() + 500);
                    return;
                }
        }
    }
}
