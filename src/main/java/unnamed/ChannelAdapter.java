/*
 * Binds EPGChannel items to rows inflated from the live item layout, colouring the name at
 * selectedPos and loading each logo with Glide. setData swaps list and selection and redraws every
 * row; a caller that changes only selectedPos must notify the changed rows itself. Each bound row
 * reports focus and clicks to the Callbacks listener with its channel and position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import java.util.List;

/**
 * Channel rows (number, name, logo). The row at selectedPos is yellow; focus and clicks go to the
 * listener as (channel, position, clicked).
 */
public final class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {
    public final Context context;
    /**
     * Untyped list; each element is cast to EPGChannel when bound, and null means no rows.
     */
    public List channels;
    /**
     * Position whose name is drawn yellow; an index outside the list highlights nothing.
     */
    public int selectedPos;
    public final boolean grid;
    public final Callbacks listener;

    public ChannelAdapter(Context context, List channels, int selectedPos, boolean grid, Callbacks listener) {
        this.context = context;
        this.channels = channels;
        this.selectedPos = selectedPos;
        this.grid = grid;
        this.listener = listener;
    }

    /**
     * Shows another channel list with selected marked.
     */
    public void setData(int selected, List channels) {
        this.selectedPos = selected;
        this.channels = channels;
        // A full redraw, since both the list and the highlighted row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_home_live, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EPGChannel channel = (EPGChannel) channels.get(position);
        // The text is the channel number, a space, then the name, so number 5 and name News give
        // "5 News".
        holder.name.setText(channel.getNum() + " " + channel.getName());
        holder.name.setTextColor(context.getResources().getColor(position == selectedPos ? AppColors.yellow : AppColors.white));
        // If the icon fails to load, Glide shows the no-TV-logo drawable instead.
        Glide.with(context).load(channel.getStream_icon()).error(AppDrawables.no_tv_logo).into(holder.logo);
        // Focus reports with clicked false, so the listener records the row without playing it;
        // both listeners are replaced on every bind, so position is the one just bound.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) listener.onResult(channel, position, false);
        });
        holder.itemView.setOnClickListener(v -> listener.onResult(channel, position, true));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView logo;

        public Holder(View view) {
            super(view);
            name = view.findViewById(ViewIds.txt_name);
            logo = view.findViewById(ViewIds.image_logo);
        }
    }
}
