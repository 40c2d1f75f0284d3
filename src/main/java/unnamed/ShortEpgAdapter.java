/*
 * Binds CatchUpEpg items to EpgAdapter.Holder rows. The host sets activity and items directly, and
 * a null list shows no rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;

import java.util.List;

/**
 * The short EPG of the live screen: start time and title of each programme.
 */
public final class ShortEpgAdapter extends RecyclerView.Adapter<EpgAdapter.Holder> {
    public XCLiveActivity activity;
    public List items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public EpgAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpgAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_epg, parent, false));
    }

    @Override
    public void onBindViewHolder(EpgAdapter.Holder holder, int position) {
        CatchUpEpg epg = (CatchUpEpg) items.get(position);
        // The parsed start is shifted by PurpleApp.startMillis before formatting. For example, a
        // start that parses to 1000 ms with startMillis 3600000 is shown as the time for 3601000
        // ms.
        holder.time.setText(EpgTimeUtil.formatTime(LocaleProvider.getTimeFormat(activity),
                EpgTimeUtil.parseDate(epg.getStart()).getTime() + PurpleApp.startMillis));
        holder.title.setText(EpgTimeUtil.formatTitle(epg.getTitle()));
    }
}
