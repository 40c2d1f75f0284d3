/*
 * Shows MovieModel items in cells inflated from the live item layout, loading each poster with
 * Glide and using the no-logo drawable when loading fails. movies is held by reference, so after
 * changing it the caller must notify the adapter before the screen updates.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;

import java.util.List;

/**
 * Movie posters with their names. Focus and clicks go to the listener as (movie, position,
 * clicked).
 */
public final class MovieAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public List movies;
    public final Callbacks listener;

    public MovieAdapter(Context context, List movies, Callbacks listener) {
        this.context = context;
        this.movies = movies;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return movies == null ? 0 : movies.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_home_live, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MovieModel movie = (MovieModel) movies.get(position);
        holder.title.setText(movie.getName());
        Glide.with(context).load(movie.getStream_icon()).error(AppDrawables.no_tv_logo).into(holder.icon);
        // Both listeners are set again on every bind, so a recycled cell reports its current movie
        // and its position at bind time.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) listener.onResult(movie, position, false);
        });
        holder.itemView.setOnClickListener(v -> listener.onResult(movie, position, true));
    }
}
