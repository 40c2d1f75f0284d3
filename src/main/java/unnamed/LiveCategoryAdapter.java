/*
 * Binds each category in items to a row showing its name and the size of its channel query, and
 * colors the row at selectedIndex. Each row forwards focus and clicks to the listener, along with
 * the category and the position it was bound at. items and selectedIndex are public and may be
 * changed by the owning screen, which must then notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;

import java.util.List;

/**
 * Live category rows with their channel counts. The row at selectedIndex is yellow; focus and
 * clicks go to the listener as (category, position, clicked).
 */
public final class LiveCategoryAdapter extends RecyclerView.Adapter<LiveCategoryAdapter.Holder> {
    public final Context context;
    public List items;
    public final boolean grid;
    public final boolean isNonXtream;
    public final boolean catchUp;
    public int selectedIndex;
    public final Callbacks listener;

    public LiveCategoryAdapter(Context context, List items, boolean grid, boolean isNonXtream, boolean catchUp, int selectedIndex, Callbacks listener) {
        this.context = context;
        this.items = items;
        this.grid = grid;
        this.isNonXtream = isNonXtream;
        this.catchUp = catchUp;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself and rejects holders
        // whose view is already attached.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_live_category, parent, false));
    }

    /**
     * The count is that of the channels the category holds; catch-up lists count those with an
     * archive.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CategoryModel category = (CategoryModel) items.get(position);
        holder.name.setText(category.getName());
        // A database query runs on every bind just to take its size, so scrolling repeats the
        // queries. The catch-up branch does not pass isNonXtream.
        holder.count.setText(String.valueOf(catchUp ? RealmRepository.getInstance().searchChannels(category, "").size()
                : RealmRepository.getInstance().queryChannels(category, "", isNonXtream).size()));
        // Only the row equal to selectedIndex turns yellow. After changing selectedIndex, call
        // notifyDataSetChanged to recolor the rows, as LiveResultCallback does.
        holder.name.setTextColor(context.getResources().getColor(position == selectedIndex ? AppColors.yellow : AppColors.white));
        // Listeners are replaced on every bind, so a recycled row reports its current category and
        // position rather than older ones.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus passes false and a click passes true, so the listener can tell moving over a
            // row from choosing it.
            if (hasFocus) listener.onResult(category, position, false);
        });
        holder.itemView.setOnClickListener(v -> listener.onResult(category, position, true));
    }

    /**
     * Finds the name and count views once per row view, so binding reuses them.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView count;

        public Holder(View view) {
            super(view);
            name = view.findViewById(ViewIds.txt_name);
            count = view.findViewById(ViewIds.txt_count);
        }
    }
}
