/*
 * RecyclerView adapter that reuses LiveCategoryAdapter's holder and category row layout for any
 * list of texts. Each bind sets the text and colours it yellow or white by comparing the position
 * with selectedIndex. It also rebinds focus and click listeners that capture the item and position
 * of that bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.parent.parentmodel.LanguageModel;

import java.util.List;

/**
 * A list of texts with one row marked yellow. Focus and clicks go to the listener as (text,
 * position, clicked).
 */
public final class ItemAdapter extends RecyclerView.Adapter<LiveCategoryAdapter.Holder> {
    public List items;
    public int selectedIndex;
    public Callbacks listener;

    public ItemAdapter() {
    }

    public ItemAdapter(List items, int selectedIndex, Callbacks listener) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before its items are set.
        return items == null ? 0 : items.size();
    }

    @Override
    public LiveCategoryAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveCategoryAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_live_category, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveCategoryAdapter.Holder holder, int position) {
        Object item = items.get(position);
        // A LanguageModel row shows its name; anything else shows String.valueOf, so a null item
        // shows the text null.
        holder.name.setText(item instanceof LanguageModel ? ((LanguageModel) item).getName() : String.valueOf(item));
        // With selectedIndex at -1 or past the end, no row is yellow. After selectedIndex changes,
        // the old and new rows must be rebound before their colours update.
        holder.name.setTextColor(holder.itemView.getResources().getColor(position == selectedIndex ? AppColors.yellow : AppColors.white));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus reports the row with clicked false, so the listener can tell moving the focus
            // from pressing.
            if (hasFocus) listener.onResult(item, position, false);
        });
        holder.itemView.setOnClickListener(v -> listener.onResult(item, position, true));
    }
}
