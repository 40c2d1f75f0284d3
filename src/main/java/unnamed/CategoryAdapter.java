/*
 * Shows a list of CategoryModel rows in a RecyclerView, with each category's name and a count of
 * its movies or series read from RealmRepository when the row is bound. The row at selectedIndex
 * is tinted yellow and all others white. Focus and click handling is delegated to
 * ItemFocusListener and ItemClickListener, which are given the adapter, the position and the
 * category.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
   public final Context context;
   /**
    * Raw list of CategoryModel. It may be null, in which case the adapter reports zero items and
    * binds nothing.
    */
   public List items;
   public final Callbacks listener;
   public final boolean useGridLayout;
   /**
    * Position drawn in yellow. It is read on each bind, so a change shows only once the affected
    * rows are bound again.
    */
   public int selectedIndex;
   public final boolean countMovies;
   public final boolean isNonXtream;

   public CategoryAdapter(final Context context, final ArrayList items, final int selected, final boolean isNonXtream, final boolean countMovies, final Callbacks listener) {
      this.context = context;
      this.items = items;
      this.listener = listener;
      this.selectedIndex = selected;
      // Always false from this constructor, so the list layout and the item_channel_bg background
      // are the ones used.
      this.useGridLayout = false;
      this.countMovies = countMovies;
      this.isNonXtream = isNonXtream;
      // Ids equal positions (see getItemId), so stable ids here follow positions rather than
      // categories.
      this.setHasStableIds(true);
   }

   @Override
   public final int getItemCount() {
      final List list = this.items;
      return list == null ? 0 : list.size();
   }

   @Override
   public final long getItemId(final int position) {
      return position;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
      int resId;
      if (this.useGridLayout) {
         resId = LayoutIds.item_live_category_grid;
      } else {
         resId = LayoutIds.item_live_category;
      }

      final View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
      return new CategoryViewHolder(view);
   }

   @Override
   public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
      final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
      final List list = this.items;
      // Skips a bind for a position outside the current list, for instance after items was
      // replaced; that holder keeps its earlier contents.
      if (list != null && position >= 0 && position < list.size()) {
         final CategoryModel category = (CategoryModel) this.items.get(position);
         holder.nameView.setText(category.getName());
         final TextView countView = holder.countView;
         // The count runs a full Realm query on every bind. isNonXtream is passed as the query's
         // isXtream flag, so true matches on category_name and false matches on category_id.
         if (this.countMovies) {
            // countMovies chooses the table: true counts movies, false counts series, both with
            // empty search text and sort 0.
            countView.setText(String.valueOf(RealmRepository.getInstance().queryMovies(category, "", this.isNonXtream, 0).size()));
         } else {
            countView.setText(String.valueOf(RealmRepository.getInstance().querySeries(category, "", this.isNonXtream, 0).size()));
         }

         holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, holder, category, position, 3));
         holder.itemView.setOnClickListener(new ItemClickListener(this, position, category, 5));
         final int colorRes;
         // Name and count share one colour: yellow at the selected position, white everywhere
         // else.
         if (this.selectedIndex == position) {
            colorRes = AppColors.yellow;
         } else {
            colorRes = AppColors.white;
         }

         final int color = ColorResolver.getColor(this.context, colorRes);
         holder.nameView.setTextColor(color);
         countView.setTextColor(ColorResolver.getColor(this.context, colorRes));
         // The background is reset only for rows without focus, so a focused recycled view keeps
         // its current background.
         if (!holder.itemView.isFocused()) {
            if (this.useGridLayout) {
               holder.itemView.setBackgroundResource(AppDrawables.item_channel_grid_bg);
            } else {
               holder.itemView.setBackgroundResource(AppDrawables.item_channel_bg);
            }
         }
      }
   }
}
