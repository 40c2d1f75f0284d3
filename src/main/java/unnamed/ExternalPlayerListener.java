/*
 * Holds two external-player paths. As an alert listener it opens the store page of the stored
 * player through OkClickListener and ignores which button was pressed. launch checks through
 * EpgTimeUtil that the chosen player is installed, then fires an ACTION_VIEW intent at it. kind is
 * stored but never read.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK of the "install external player" alert of XCSeriesInfoActivity: opens the store page of the
 * player. launch starts a stream in the external player chosen in the settings.
 */
public final class ExternalPlayerListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int player;
    public final int kind;

    public ExternalPlayerListener(Activity activity, int player, int kind) {
        this.activity = activity;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OkClickListener.openStore(activity, player);
    }

    /**
     * Opens url in VLC (player 1) or MX Player (player 2). False when that player is not
     * installed, and nothing is started.
     */
    public static boolean launch(Activity activity, int player, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Any player value other than 1, such as 0 or 3, takes the MX Player path.
        if (player == 1) {
            if (EpgTimeUtil.findVlcPlayer(activity) == null) return false;
            intent.setPackage("org.videolan.vlc");
            // The normalizing setter lower-cases the URI scheme and the MIME type before VLC
            // receives them.
            intent.setDataAndTypeAndNormalize(Uri.parse(url), "video/*");
        } else {
            Result mx = EpgTimeUtil.findMxPlayer(activity);
            if (mx == null) return false;
            // An explicit component is used because MX Player may be installed under either
            // package.
            intent.setClassName((String) mx.packageName, (String) mx.activityName);
            intent.setDataAndType(Uri.parse(url), "application/x-mpegURL");
        }
        activity.startActivity(intent);
        return true;
    }
}
