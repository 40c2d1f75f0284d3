/*
 * Handles OK on the install-player alert by opening the Play Store listing for the selected
 * player. openStore is static, so it can also be called without a dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK of the "install external player" alert: opens the store page of VLC (player 1) or MX Player
 * (player 2).
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int player;

    public OkClickListener(Activity activity, int player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        openStore(activity, player);
    }

    public static void openStore(Activity activity, int player) {
        // Only player 1 gets the first package; any other value, 0 included, gets the second.
        String id = player == 1 ? "org.videolan.vlc" : "com.mxtech.videoplayer.ad";
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
    }
}
