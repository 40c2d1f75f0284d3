/*
 * Lists one season's EpisodeModel rows by name, reusing VodViewHolder. setEpisodes swaps the list
 * and the season name together and redraws every row. Each bind installs fresh handlers that
 * report (episode, position, TRUE) on a click and (episode, position, FALSE) on focus gain.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.mod.p006xc.model.EpisodeModel;

import java.util.List;

/**
 * Episode rows of one season. Focus and clicks go to listener as (episode, position, clicked).
 */
public final class EpisodeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public String seriesName;
    public String seasonName;
    public String extraLabel;
    /**
     * Must be set before any row is clicked or focused, because the handlers call it without a
     * null check.
     */
    public Callbacks listener;
    public DeviceHelper settings;

    /**
     * Shows the episodes of another season.
     */
    public final void setEpisodes(String seasonName, List episodes) {
        this.seasonName = seasonName;
        this.items = episodes;
        // Full refresh, since the new season's list shares nothing with the old one.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Null items show as an empty list.
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VodViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_episode, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeModel episode = (EpisodeModel) items.get(position);
        ((VodViewHolder) holder).nameView.setText(episode.getName());
        // The position captured at bind time is the one reported, so it goes stale if items move
        // without a rebind.
        holder.itemView.setOnClickListener(v -> listener.onResult(episode, position, Boolean.TRUE));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) listener.onResult(episode, position, Boolean.FALSE);
        });
    }
}
