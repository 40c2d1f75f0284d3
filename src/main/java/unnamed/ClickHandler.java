/*
 * Routes a view click to one of three actions chosen by kind, with target and extra cast to
 * whatever that kind expects. Kind 0 logs the user out from a ClerarFragment. It sends a logout
 * request built from the stored session and hands the response to a SwitchRunnable. If sending
 * fails it runs that task at once, and if the setup itself throws it resets preferences locally
 * and restarts MainActivity. Kind 1 passes the click to LoginActivity, and any other kind reports
 * the clicked list item to the owner's listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.welvonor.vu.player.player.MainActivity;
import com.welvonor.vu.player.player.parent.ClerarFragment;
import com.welvonor.vu.player.player.parent.apps.LoginActivity;
import com.welvonor.vu.player.player.parent.remote.GetDataRequest;
import com.welvonor.vu.player.player.parent.utils.Security;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 are handled explicitly, and every other value takes
     * the list-item branch.
     */
    public final int kind;
    /**
     * Cast per kind: a ClerarFragment with a Context, a LoginActivity with an ArrayList, or an
     * ItemViewHolderOwner with an ItemViewHolder.
     */
    public final Object target;
    public final Object extra;

    /**
     * Creates an OnClickListener
     *
     * @param kind     operation type
     * @param target   instance that owns the handler method
     * @param extra optional extra parameters
     */
    public ClickHandler(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Context context = (Context) extra;
                ClerarFragment fragment = (ClerarFragment) target;
                try {
                    // The task is given to the response listener, and it is also run directly if
                    // building or sending the request throws an Exception.
                    SwitchRunnable task = new SwitchRunnable(fragment, 3, context);
                    try {
                        String data = Security.getStringData(SessionStore.get(context), "logout", "android").trim();
                        String endpoint = CategoryFilters.USER_INFO_ENDPOINT;
                        GetDataRequest request = new GetDataRequest(context, 2000);
                        request.getResponse(Security.getJsonData(data), endpoint);
                        request.setOnGetResponseListener(new LogoutResponseListener(task));
                    } catch (Exception e) {
                        task.run();
                    }
                } catch (Throwable e) {
                    // Local logout: clear the stored session and restart the app
                    try {
                        // Reached only when something outside the inner Exception handler throws,
                        // such as constructing the task or an Error. It clears the session, then
                        // blanks the cached playlist date and the login fields, and any failure
                        // here is silently swallowed.
                        ClerarFragment.clearSharedPreferences(context);
                        SessionStore.set(null);
                        new Gson();
                        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putLong("last_playlist_date", 0L);
                        editor.apply();
                        SharedPreferences.Editor editor2 = sharedPreferences.edit();
                        editor2.putString("server_url", "");
                        editor2.apply();
                        SharedPreferences.Editor editor4 = sharedPreferences.edit();
                        editor4.putString("user_name", "");
                        editor4.apply();
                        SharedPreferences.Editor editor6 = sharedPreferences.edit();
                        editor6.putString("password", "");
                        editor6.apply();
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.addFlags(335577088);
                        // After the restart, finishAffinity closes the hosting activity and those
                        // below it with the same affinity; that step is skipped when getActivity
                        // returns null.
                        fragment.startActivity(intent);
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finishAffinity();
                        }
                        fragment.close();
                    } catch (Throwable ignored) {
                    }
                }
                break;
            }
            case 1:

                // Raw casts: extra must be the ArrayList that LoginActivity.handleClick expects,
                // and the clicked view is passed along to it.
                LoginActivity.handleClick((LoginActivity) target, (ArrayList) extra, v);
                break;
            default: {
                ItemViewHolderOwner owner = (ItemViewHolderOwner) target;
                int adapterPosition = ((ItemViewHolder) this.extra).getAdapterPosition();
                // A position of -1 means the holder has no adapter position, so no item is looked
                // up or reported.
                if (adapterPosition != -1) {
                    Callbacks listener = owner.listener;
                    if (listener != null) {
                        // Reports the item at that position with its index and Boolean.TRUE;
                        // nothing happens when no listener is set.
                        listener.onResult(owner.items.get(adapterPosition), adapterPosition, Boolean.TRUE);
                    }
                }
            }
        }
    }
}
