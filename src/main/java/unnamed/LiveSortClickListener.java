/*
 * Click handler for a sort dialog. Kind 0 stores the dialog's selectedIndex under the time_format
 * preference through selectionHandler and then closes the dialog; any other kind only closes it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.welvonor.vu.player.player.parent.adapter.LiveSortDlgFragment;

public final class LiveSortClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveSortDlgFragment fragment;
    public LiveSortClickListener(LiveSortDlgFragment liveSortDlgFragment, int kind) {
        this.kind = kind;
        this.fragment = liveSortDlgFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LiveSortDlgFragment liveSortDlgFragment = this.fragment;
                SettingSaver settingSaver = liveSortDlgFragment.selectionHandler;
                if (settingSaver != null) {
                    // Read at click time, so the listener reflects the selection made after it was
                    // built.
                    int selected = liveSortDlgFragment.selectedIndex;
                    SharedPreferences.Editor edit = settingSaver.activity.deviceHelper.preferences.edit();
                    edit.putInt("time_format", selected);
                    // apply() queues the write without blocking, so the dialog closes straight
                    // away.
                    edit.apply();
                }
                // dismiss() runs whether or not the setting was stored.
                liveSortDlgFragment.dismiss();
                return;
            default:
                this.fragment.dismiss();
                return;
        }
    }
}
