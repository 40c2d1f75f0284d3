/*
 * One adapter class serves two lists. kind, fixed at construction, decides how items is read,
 * which layout is inflated and which listener gets the reports. Hosts set items, selectedIndex and
 * the listener fields directly after construction.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Kind 0: the settings grid (PlaylistItem icon and title), clicks and focus going to
 * actionHandler. Kind 1: subtitle colour swatches (items, colour strings), the one at
 * selectedIndex ticked, clicks going to selectionListener. Both report (item, position, clicked).
 */
public final class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {
    public final int kind;
    public Object items;
    /**
     * -1 means that no row starts selected or ticked.
     */
    public int selectedIndex = -1;
    public Callbacks actionHandler;
    public Callbacks selectionListener;

    public SettingsAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // The casts follow kind, so items must be a List for kind 0 and a String[] otherwise, or
        // the cast throws.
        return items == null ? 0 : kind == 0 ? ((List) items).size() : ((String[]) items).length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(kind == 0 ? LayoutIds.item_setting : LayoutIds.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item;
        // The listener is chosen per kind, and the matching field must be set before any row is
        // focused or clicked.
        Callbacks listener;
        if (kind == 0) {
            PlaylistItem setting = (PlaylistItem) ((List) items).get(position);
            item = setting;
            listener = actionHandler;
            holder.name.setText(setting.title);
            holder.image.setImageResource(setting.icon);
            holder.itemView.setSelected(position == selectedIndex);
        } else {
            String color = ((String[]) items)[position];
            item = color;
            listener = selectionListener;
            // parseColor accepts forms such as #RRGGBB; any other string throws
            // IllegalArgumentException during bind.
            holder.name.setBackgroundColor(Color.parseColor(color));
            // Kind 1 shows the tick as text on the swatch, while kind 0 marks its row with
            // setSelected.
            holder.name.setText(position == selectedIndex ? "\u2713" : "");
        }
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) listener.onResult(item, position, false);
        });
        holder.itemView.setOnClickListener(v -> listener.onResult(item, position, true));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView image;

        public Holder(View view) {
            super(view);
            // Both lookups run for either layout. A missing id leaves that field null, and kind 1
            // never reads image.
            name = view.findViewById(ViewIds.txt_name);
            image = view.findViewById(ViewIds.image_logo);
        }
    }
}
