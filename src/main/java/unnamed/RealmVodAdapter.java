/*
 * Shows a managed Realm collection of series or movies in a RecyclerView, picking the view holder
 * type and binding from contentType. While the adapter is attached, and whenever setItems swaps
 * the collection, a RealmAdapterListener is registered on the current RealmResults or RealmList so
 * data changes can reach the adapter. Binding reads each item through getItem, which yields null
 * for out-of-range or invalid data. It styles the row at selectedPosition as selected and writes
 * that position back to the host's activity. The context and host fields are not set by the
 * constructor and must be assigned before rows are bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

public final class RealmVodAdapter extends RecyclerView.Adapter {
    public final boolean autoUpdate;
    public final RealmAdapterListener listener;
    public OrderedRealmCollection data;
    public final boolean notifyOnChange;
    public Context context;
    public boolean isGrid;
    /**
     * Defaults to 0, so until it is changed the first row is drawn as selected and reported to the
     * host.
     */
    public int selectedPosition;
    public Object host;
    // 0 binds series items, any other value binds movie items
    public final int contentType;

    /**
     * A null collection is accepted and shows zero rows; an unmanaged one throws
     * IllegalStateException. The change listener is created here once and reused for every
     * collection.
     */
    public RealmVodAdapter(OrderedRealmCollection data, int contentType) {
        this.contentType = contentType;
        this.notifyOnChange = true;
        this.autoUpdate = true;
        this.listener = new RealmAdapterListener(this);
        if (data != null && !data.isManaged()) {
            throw new IllegalStateException("Only use this adapter with managed RealmCollection, "
                    + "for un-managed lists you can just use the BaseRecyclerViewAdapter");
        }
        this.data = data;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is only registered when the collection is still valid at attach time;
        // detach removes it under the same check so registrations stay paired.
        if (autoUpdate && isDataValid()) {
            addListener(data);
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (autoUpdate && isDataValid()) {
            removeListener(data);
        }

    }

    /**
     * Only RealmResults and RealmList are accepted here; any other OrderedRealmCollection throws
     * IllegalArgumentException.
     */
    public final void addListener(OrderedRealmCollection data) {
        if (data instanceof RealmResults) {
            //noinspection unchecked
            ((RealmResults) data).addChangeListener(listener);
        } else if (data instanceof RealmList) {
            //noinspection unchecked
            ((RealmList) data).addChangeListener(listener);
        } else {
            throw new IllegalArgumentException("RealmCollection not supported: " + data.getClass());
        }
    }

    @SuppressWarnings("unchecked")
    public final void removeListener(OrderedRealmCollection data) {
        if (data instanceof RealmResults) {
            ((RealmResults) data).removeChangeListener(listener);
        } else if (data instanceof RealmList) {
            ((RealmList) data).removeChangeListener(listener);
        } else {
            throw new IllegalArgumentException("RealmCollection not supported: " + data.getClass());
        }
    }

    public final void setItems(OrderedRealmCollection data) {
        if (autoUpdate) {
            // The old collection's listener is removed first so it does not keep notifying this
            // adapter after the swap; a null new collection leaves none registered.
            if (isDataValid()) {
                //noinspection ConstantConditions
                removeListener(this.data);
            }
            if (data != null) {
                addListener(data);
            }
        }
        this.data = data;
        // notifyOnChange is always true, so every swap redraws all rows.
        if (notifyOnChange) notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // An invalid collection, such as one whose Realm has been closed, counts as empty rather
        // than being read.
        if (isDataValid()) {
            return data.size();
        } else {
            return 0;
        }
    }

    public final RealmModel getItem(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("Only indexes >= 0 are allowed. Input was: " + index);
        }
        // For a size of 3, index 3 fails the bound and returns null; with null data the bound is
        // skipped but isDataValid is false, so null is returned too.
        if (data == null || index < data.size()) {
            if (isDataValid()) {
                return (RealmModel) data.get(index);
            }
        }
        return null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (contentType) {
            case 0: {
                View itemView;
                // isGrid is read when a holder is created, so changing it affects only holders
                // inflated afterwards.
                if (isGrid)
                    itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.item_vod_grid, parent, false);
                else
                    itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.item_vod, parent, false);
                SeriesViewHolder viewHolder = new SeriesViewHolder(itemView);
                viewHolder.poster = itemView.findViewById(ViewIds.image_vod);
                viewHolder.logo = itemView.findViewById(ViewIds.image_logo);
                viewHolder.nameText = itemView.findViewById(ViewIds.txt_name);
                viewHolder.ratingText = itemView.findViewById(ViewIds.txt_rating);
                viewHolder.favIcon = itemView.findViewById(ViewIds.image_fav);
                return viewHolder;
            }
            default: {
                if (isGrid)
                    view = LayoutInflater.from(parent.getContext()).inflate(Layouts.item_vod_grid, parent, false);
                else
                    view = LayoutInflater.from(parent.getContext()).inflate(Layouts.item_vod, parent, false);
                // Movie rows use the same layouts as series rows but also keep the progress bar
                // used to show getPro().
                MovieViewHolder holder = new MovieViewHolder(view);
                holder.poster = view.findViewById(ViewIds.image_vod);
                holder.logo = view.findViewById(ViewIds.image_logo);
                holder.nameText = view.findViewById(ViewIds.txt_name);
                holder.ratingText = view.findViewById(ViewIds.txt_rating);
                holder.favIcon = view.findViewById(ViewIds.image_fav);
                holder.progressBar = view.findViewById(ViewIds.seekBar);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (contentType) {
            case 0:
                SeriesViewHolder seriesHolder = (SeriesViewHolder) holder;
                // getItem may return null, in which case nothing below runs and the row keeps
                // whatever a previous bind left on it.
                SeriesModel series = (SeriesModel) getItem(position);
                if (series != null) {
                    seriesHolder.nameText.setText(series.getName());
                    seriesHolder.ratingText.setText(String.valueOf(series.getRating()));
                    if (series.isIs_favorite()) {
                        seriesHolder.favIcon.setVisibility(View.VISIBLE);
                    } else {
                        seriesHolder.favIcon.setVisibility(View.GONE);
                    }
                    ImageLoader.loadImage(context, seriesHolder.poster, series.getStream_icon(), AppDrawables.default_bg, seriesHolder.logo);
                    // Listeners are rebuilt on every bind so each captures the current position
                    // and item; series and movie rows pass different mode numbers to the same
                    // listener classes.
                    seriesHolder.itemView.setOnClickListener(new AdapterClickListener(this, position, series, 3));
                    seriesHolder.itemView.setOnFocusChangeListener(new AdapterFocusListener(this, seriesHolder, position, 1));
                    seriesHolder.itemView.setOnLongClickListener(new VodLongClickListener(this, series, position, 0));
                    // Unselected rows are shrunk to 95% with white text. The selected row is full
                    // size with yellow, selected name text, and its position is stored in the host
                    // activity's seriesSelection.
                    if (this.selectedPosition != position) {
                        seriesHolder.itemView.setBackgroundResource(AppDrawables.item_vod_bg);
                        seriesHolder.itemView.setScaleX(0.95f);
                        seriesHolder.itemView.setScaleY(0.95f);
                        seriesHolder.nameText.setSelected(false);
                        seriesHolder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.white));
                    } else {
                        seriesHolder.itemView.setBackgroundResource(AppDrawables.item_vod_selected_bg);
                        seriesHolder.nameText.setSelected(true);
                        seriesHolder.itemView.setScaleX(1f);
                        seriesHolder.itemView.setScaleY(1f);
                        seriesHolder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.yellow));
                        ((SeriesActionListener) host).activity.seriesSelection = position;
                    }
                }
                break;
            default: {
                MovieViewHolder movieHolder = (MovieViewHolder) holder;
                MovieModel item = (MovieModel) getItem(position);
                if (item != null) {
                    movieHolder.nameText.setText(item.getName());
                    // The rating goes to setText as returned, while series ratings are first
                    // converted with String.valueOf.
                    movieHolder.ratingText.setText(item.getRating());
                    if (item.isIs_favorite()) {
                        movieHolder.favIcon.setVisibility(View.VISIBLE);
                    } else {
                        movieHolder.favIcon.setVisibility(View.GONE);
                    }
                    // A progress value of 0 hides the bar; any other value is shown, e.g. 40 sets
                    // progress 40 and makes the bar visible.
                    if (item.getPro() == 0) {
                        movieHolder.progressBar.setVisibility(View.GONE);
                    } else {
                        movieHolder.progressBar.setProgress(item.getPro());
                        movieHolder.progressBar.setVisibility(View.VISIBLE);
                    }
                    ImageLoader.loadImage(context, movieHolder.poster, item.getStream_icon(), AppDrawables.default_bg, movieHolder.logo);
                    movieHolder.itemView.setOnClickListener(new AdapterClickListener(this, position, item, 4));
                    movieHolder.itemView.setOnFocusChangeListener(new AdapterFocusListener(this, movieHolder, position, 2));
                    movieHolder.itemView.setOnLongClickListener(new VodLongClickListener(this, item, position, 1));
                    // For movies, host must be a MovieCallback; for series, a SeriesActionListener.
                    // Otherwise the cast in the selected branch throws.
                    if (this.selectedPosition != position) {
                        movieHolder.itemView.setBackgroundResource(AppDrawables.item_vod_bg);
                        movieHolder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.white));
                        movieHolder.nameText.setSelected(false);
                        movieHolder.itemView.setScaleX(0.95f);
                        movieHolder.itemView.setScaleY(0.95f);
                    } else {
                        movieHolder.itemView.setBackgroundResource(AppDrawables.item_vod_selected_bg);
                        movieHolder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.yellow));
                        movieHolder.nameText.setSelected(true);
                        movieHolder.itemView.setScaleX(1f);
                        movieHolder.itemView.setScaleY(1f);
                        ((MovieCallback) host).activity.moviePosition = position;
                    }
                }
            }
        }

    }

    /**
     * Both checks are needed: a null collection and an invalidated one are each treated as having
     * no data.
     */
    public final boolean isDataValid() {
        return data != null && data.isValid();
    }
}
