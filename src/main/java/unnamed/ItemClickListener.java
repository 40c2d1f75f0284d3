/*
 * Serves two roles chosen by kind. As an OnClickListener on list rows, it forwards the row's item
 * and fixed position as clicked. As a Callbacks for XCCatchUpActivity's date and programme lists,
 * it records the focused or clicked position. A date click swaps the programme list, and a click
 * on a programme with an archive starts the catch-up player.
 */
package unnamed;

import android.content.Intent;
import android.view.View;


import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpPlayerActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchupModel;

/**
 * Clicks and list callbacks by kind. As a list callback of XCCatchUpActivity: 0 a date (a click
 * shows its programmes), 1 a programme (a click on one with an archive plays it). As the click of
 * a row: 5 a CategoryAdapter category, 6 and 7 a MediaListAdapter channel or movie, each handed
 * to its adapter's listener as clicked.
 */
public final class ItemClickListener implements View.OnClickListener, Callbacks {
    public final Object target;
    public final int position;
    public final Object item;
    public final int kind;

    /**
     * The two-argument form serves the callback role: it stores position -1 and a null item, which
     * onResult never reads.
     */
    public ItemClickListener(Object target, int kind) {
        this(target, -1, null, kind);
    }

    public ItemClickListener(Object target, int position, Object item, int kind) {
        this.target = target;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 5 targets a CategoryAdapter; every other kind treats target as a
        // MediaListAdapter.
        if (kind == 5) {
            ((CategoryAdapter) target).listener.onResult(item, position, Boolean.TRUE);
            return;
        }
        MediaListAdapter adapter = (MediaListAdapter) target;
        // The row is marked selected before the listener runs, so the listener already sees the
        // new selection.
        adapter.setSelectedPosition(position);
        adapter.listener.onResult(item, position, Boolean.TRUE);
    }

    @Override
    public final Object onResult(Object row, Object rowPosition, Object clicked) {
        XCCatchUpActivity activity = (XCCatchUpActivity) target;
        int pos = (Integer) rowPosition;
        // Kind 0 means a date row; any other kind is handled as a programme row.
        if (kind == 0) {
            activity.dateSelectedPosition = pos;
            if ((Boolean) clicked) {
                activity.programs = ((CatchupModel) row).getEpgEvents();
                // The adapter now holds the same list as activity.programs, and
                // notifyDataSetChanged redraws every row for the new date.
                activity.epgAdapter.items = activity.programs;
                activity.epgAdapter.notifyDataSetChanged();
            }
            return null;
        }
        activity.epgSelectedPosition = pos;
        CatchUpEpg epg = (CatchUpEpg) row;
        // A programme whose has_archive is not 1 is recorded as selected but is not played.
        if ((Boolean) clicked && epg.getHas_archive() == 1) {
            Intent intent = new Intent(activity, XCCatchUpPlayerActivity.class);
            intent.putExtra("name", EpgTimeUtil.formatTitle(epg.getTitle()));
            intent.putExtra("stream_url", epg.getUrl(activity.userSession.getServerUrl(), activity.userSession.getUsername(), activity.userSession.getPassword(), activity.channel.getStream_id()));
            activity.startActivity(intent);
        }
        return null;
    }
}
