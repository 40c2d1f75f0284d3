/*
 * Adapter for PlaylistItem menus. onCreateViewHolder inflates the home row and attaches one
 * ClickHandler per holder. onBindViewHolder fills the title and icon resource and replaces the
 * focus listener, which captures that bind's item and position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The menu of a home screen: PlaylistItem rows. Focus goes to the listener as (item, position,
 * false) and clicks through ClickHandler as (item, position, true).
 */
public final class ItemViewHolderOwner extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public List items;
    public final Callbacks listener;

    public ItemViewHolderOwner(Context context, List items, Callbacks listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_home_live, parent, false));
        // The click listener is set once per holder, not on each bind, so it is not rebuilt when
        // the holder is reused for another row.
        holder.itemView.setOnClickListener(new ClickHandler(this, 2, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Every element must be a PlaylistItem, or the cast throws during binding.
        PlaylistItem item = (PlaylistItem) items.get(position);
        holder.title.setText(item.title);
        holder.icon.setImageResource(item.icon);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // A null listener is skipped, so the menu can run without focus reporting.
            if (hasFocus && listener != null) listener.onResult(item, position, false);
        });
    }
}
