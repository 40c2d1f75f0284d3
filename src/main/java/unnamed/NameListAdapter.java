/*
 * Serves three row kinds from one class; kind is fixed at construction and picks both the layout
 * and how rows are bound. Kinds 0 and 1 need context, items and listener to be assigned after the
 * one-argument constructor. Kind 2 gets its names, ticks and listener from the other constructor,
 * and its tick array is changed in place, so the caller's array shows the user's choices.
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
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import java.util.List;

/**
 * Name rows chosen by kind: 0 the playlists (AppInfoModel.UrlModel) of the change playlist screen,
 * 1 the channels (EPGChannel, with logo) of the search screen. listener gets the item and its
 * position with true on a click and false when the row gains focus.
 */
public final class NameListAdapter extends RecyclerView.Adapter {
    public final int kind;
    public Context context;
    public List items;
    public Callbacks listener;

    /**
     * Per-row ticks for kind 2, indexed like items; the one-argument constructor leaves this null.
     */
    public boolean[] checked;

    public NameListAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 2: names with a tick each (checked, same index); a click flips the tick and goes to the
     * listener as (name, position, true).
     */
    public NameListAdapter(String[] names, boolean[] checked, Callbacks listener) {
        this(2);
        // Arrays.asList gives a fixed-size view backed by names, so rows cannot be added or
        // removed through items.
        this.items = java.util.Arrays.asList(names);
        this.checked = checked;
        this.listener = listener;
    }

    /**
     * Needs checked to be set; for an adapter built without it, fill throws NullPointerException.
     */
    public void setAllChecked(boolean value) {
        java.util.Arrays.fill(checked, value);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kind 0 uses the category row, kind 2 the check row, and any other value the live row
        // with a logo.
        View view = LayoutInflater.from(parent.getContext()).inflate(kind == 0 ? LayoutIds.item_live_category : kind == 2 ? LayoutIds.item_check : LayoutIds.item_home_live, parent, false);
        view.setFocusable(true);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        TextView name = holder.itemView.findViewById(ViewIds.txt_name);
        if (kind == 2) {
            name.setText((String) item);
            ((android.widget.CheckedTextView) name).setChecked(checked[position]);
            holder.itemView.setOnClickListener(v -> {
                // The tick is flipped before the row is rebound, so the redraw shows the new
                // state.
                checked[position] = !checked[position];
                notifyItemChanged(position);
                listener.onResult(item, position, true);
            });
            return;
        }
        if (kind == 0) {
            name.setText(((AppInfoModel.UrlModel) item).getName());
        } else {
            EPGChannel channel = (EPGChannel) item;
            name.setText(channel.getName());
            Glide.with(context).load(channel.getStream_icon()).placeholder(AppDrawables.no_tv_logo).error(AppDrawables.no_tv_logo).into((ImageView) holder.itemView.findViewById(ViewIds.image_logo));
        }
        holder.itemView.setOnClickListener(v -> listener.onResult(item, position, true));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) listener.onResult(item, position, false);
        });
    }
}
