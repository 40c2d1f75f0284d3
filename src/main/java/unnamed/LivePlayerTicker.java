/*
 * A self-rescheduling task for a live player activity that posts itself back to the activity's
 * handler every second. Mode 0 updates the elapsed and total time labels and the seek bar from the
 * player's position and duration. Any other mode shows the current date and time in the time
 * label, using a 12-hour or 24-hour pattern chosen by a stored preference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class LivePlayerTicker implements Runnable {
    public final int mode;
    public final XCLiveActivity activity;

    public LivePlayerTicker(XCLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String timeFormatPattern;
        switch (this.mode) {
            case 0:

                XCLiveActivity activity = this.activity;

                try {
                    // If there is no player yet, nothing is updated, but the task still reposts.
                    if (activity.player != null) {

                        long totalDuration = activity.player.getDuration();
                        long cpos = activity.player.getCurrentPosition();
                        activity.endTimeText.setText(ActivityHelper.formatTime(totalDuration));
                        activity.startTimeText.setText(ActivityHelper.formatTime(cpos));
                        int progress = ActivityHelper.progressPercent(cpos, totalDuration);
                        activity.programSeekBar.setProgress(progress);
                        // At 99 percent, it removes the activity's progressTicker callbacks and
                        // returns without reposting, which ends the updates.
                        if (progress == 99) {
                            activity.handler.removeCallbacks(activity.progressTicker);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any error while reading the player resets the bar to 0, and the task still
                    // reposts.
                    activity.programSeekBar.setProgress(0);
                }

                activity.handler.postDelayed(this, 1000L);
                break;
            default:
                XCLiveActivity activity1 = this.activity;
                TextView timeView = activity1.timeText;
                SharedPreferences pref = activity1.getSharedPreferences("PREF", Context.MODE_PRIVATE);
                int timeFormatSetting = pref.getInt("time_format", 0);
                // A value of 0 under key time_format in the private PREF file selects the 12-hour
                // pattern with AM/PM; any other value selects 24-hour.
                if (timeFormatSetting == 0) {
                    timeFormatPattern = "EEE, MMM, dd, hh:mm a";
                } else {
                    timeFormatPattern = "EEE, MMM, dd, HH:mm";
                }

                Locale locale = Locale.getDefault();
                SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormatPattern, locale);
                Calendar calendar = Calendar.getInstance();
                timeView.setText(dateFormat.format(calendar.getTime()));
                activity1.handler.postDelayed(this, 1000L);
        }

    }


}
