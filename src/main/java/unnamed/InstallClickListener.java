/*
 * Dialog button listener that starts an ACTION_VIEW intent for a store page from the activity
 * given at construction. The intent is the same whichever button was pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK of the "Install Youtube Player" alert: opens the YouTube store page.
 */
public final class InstallClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public InstallClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // If no installed app handles the intent, startActivity throws ActivityNotFoundException,
        // which this listener does not catch.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.youtube")));
    }
}
