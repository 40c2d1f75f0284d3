/*
 * Binds EPGChannel items to LiveChannelHolder rows. The host supplies the list, the highlighted
 * index and a Callbacks listener. setItems swaps the list and the index together, then redraws
 * every row. Each bind wires fresh focus and click listeners that report the bound channel and its
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import java.util.List;

/**
 * Channel rows (logo and name) of a search. The row at selectedIndex is yellow; focus and clicks
 * go to the listener as (channel, position, clicked).
 */
public final class SearchAdapter extends RecyclerView.Adapter<LiveChannelHolder> {
    public final Context context;
    public List items;
    public int selectedIndex;
    public final boolean showLogo;
    public final Callbacks listener;

    public SearchAdapter(Context context, List items, int selectedIndex, boolean showLogo, Callbacks listener) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.showLogo = showLogo;
        this.listener = listener;
    }

    /**
     * Replaces the rows and the selected one.
     */
    public void setItems(int selectedIndex, List items) {
        this.selectedIndex = selectedIndex;
        this.items = items;
        // A full refresh is needed because the colours of both the old and the new selected row
        // depend on selectedIndex.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any results exist.
        return items == null ? 0 : items.size();
    }

    @Override
    public LiveChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveChannelHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_home_live, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveChannelHolder holder, int position) {
        EPGChannel channel = (EPGChannel) items.get(position);
        holder.nameView.setText(channel.getName());
        // The colour is set on every bind, not only for the selected row, so a recycled holder
        // cannot keep yellow from an earlier position.
        holder.nameView.setTextColor(context.getResources().getColor(position == selectedIndex ? AppColors.yellow : AppColors.white));
        if (showLogo) {
            Glide.with(context).load(channel.getStream_icon()).error(AppDrawables.no_tv_logo).into(holder.logoView);
        }
        // Each bind replaces both listeners, so they always capture the channel and position of
        // the latest bind.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) listener.onResult(channel, position, false);
        });
        holder.itemView.setOnClickListener(v -> listener.onResult(channel, position, true));
    }
}
