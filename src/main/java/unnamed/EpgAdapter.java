/*
 * Binds a list of CatchUpEpg entries to EPG rows. Each row's start and end strings are parsed,
 * shifted by PurpleApp.startMillis and formatted with epgSetting. An entry whose epg_id is
 * Integer.MAX_VALUE is a day header that shows only its date. Focus gain reports (epg, position,
 * false) and a click reports (epg, position, true) to listener, and both are skipped while
 * listener is null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;

import java.util.List;

/**
 * The full EPG: programmes with their start and end times, and a date row (epg_id
 * Integer.MAX_VALUE) before each day. Focus and clicks go to the listener.
 */
public final class EpgAdapter extends RecyclerView.Adapter<EpgAdapter.Holder> {
    public Context context;
    public List items;
    public Callbacks listener;
    /**
     * One pattern formats both ends of a programme row; changing it takes effect on every row at
     * its next bind.
     */
    public String epgSetting = "HH:mm";
    public int selectedPosition, currentPosition;
    public boolean focused;

    @Override
    public int getItemCount() {
        // Null items count as an empty list, not a crash.
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_epg, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CatchUpEpg epg = (CatchUpEpg) items.get(position);
        // The offset is added before formatting, so a start parsed as 10:00 with a one-hour
        // startMillis shows as 11:00.
        long start = EpgTimeUtil.parseDate(epg.getStart()).getTime() + PurpleApp.startMillis;
        if (epg.getEpg_id() == Integer.MAX_VALUE) {
            holder.time.setText(EpgTimeUtil.formatTime("EEE, dd MMM", start));
            // The title is cleared because a recycled holder may still show a previous programme's
            // title.
            holder.title.setText("");
        } else {
            holder.time.setText(EpgTimeUtil.formatTime(epgSetting, start) + " ~ " + EpgTimeUtil.formatTime(epgSetting,
                    EpgTimeUtil.parseDate(epg.getEnd()).getTime() + PurpleApp.startMillis));
            holder.title.setText(EpgTimeUtil.formatTitle(epg.getTitle()));
        }
        // Listeners are replaced on every bind, so a recycled holder reports its current entry and
        // position, not the ones it showed before.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && listener != null) listener.onResult(epg, position, false);
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onResult(epg, position, true);
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView title;

        public Holder(View view) {
            super(view);
            time = view.findViewById(ViewIds.txt_time);
            title = view.findViewById(ViewIds.txt_title);
        }
    }
}
