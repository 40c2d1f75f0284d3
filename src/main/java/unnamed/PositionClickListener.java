/*
 * Handles a row click for one fixed adapter position. Mode 0 treats the owner as a
 * SelectableListAdapter and moves its selection. Any other mode treats it as a MediaListAdapter
 * and reports the Season at that position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.mod.p006xc.model.Season;

public final class PositionClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int position;

    public PositionClickListener(RecyclerView.Adapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                SelectableListAdapter adapter = (SelectableListAdapter) owner;
                int old = adapter.selectedPosition;
                adapter.selectedPosition = position;
                // Both rows are redrawn, the old one to lose its highlight and the new one to gain
                // it; clicking the already selected row notifies that row twice.
                adapter.notifyItemChanged(old);
                adapter.notifyItemChanged(adapter.selectedPosition);
                SelectionCallback listener = (SelectionCallback) adapter.listener;
                if (listener != null) {
                    listener.invoke(position, Boolean.TRUE);
                }
                break;
            }
            default: {
                MediaListAdapter adapter = (MediaListAdapter) owner;
                adapter.setSelectedPosition(position);
                adapter.listener.onResult((Season) adapter.items.get(position), position, Boolean.TRUE);
                break;
            }
        }
    }
}
