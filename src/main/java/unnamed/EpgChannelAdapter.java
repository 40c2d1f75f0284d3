/*
 * RecyclerView adapter that binds a list of EPGChannel items to rows showing a name and a logo,
 * loading logos with Glide and falling back to the bundled no_tv_logo drawable. When the "PREF"
 * shared preferences hold a portal_type of "stalker", relative logo paths are prefixed with the
 * saved server_url. Focus and click on a row both report the channel and position to the Callbacks
 * listener, with the last flag false for focus and true for click. Any row gaining focus sets
 * rowsFocusable, which later binds apply to their rows.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import java.util.List;

public final class EpgChannelAdapter extends RecyclerView.Adapter
{
    /**
     * A null list counts as zero items, so nothing is bound.
     */
    public List channels;
    public Callbacks listener;
    /**
     * Defaults to false, so rows stay unfocusable until some row gains focus; applied to each row
     * at the end of its bind.
     */
    public boolean rowsFocusable;
    public Context context;

    @Override
    public final int getItemCount() {
        final List channels = this.channels;
        return (channels == null) ? 0 : channels.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ChannelViewHolder channelViewHolder = (ChannelViewHolder)holder;
        final EPGChannel epgChannel = (EPGChannel) this.channels.get(position);
        channelViewHolder.nameView.setText(epgChannel.getName());
        // A null or empty icon skips the preference lookup and loads the fallback drawable as
        // image, error and placeholder alike.
        if (epgChannel.getStream_icon() == null || epgChannel.getStream_icon().isEmpty()) {
            com.bumptech.glide.Glide.with(this.context)
                .load(AppDrawables.no_tv_logo).error(AppDrawables.no_tv_logo).placeholder(AppDrawables.no_tv_logo).into(channelViewHolder.logoView);
        }
        else {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
            String portalType = "";
            // Any exception while reading leaves portalType empty, which routes to the plain-URL
            // branch below.
            try {
                portalType = sharedPreferences.getString("portal_type", "");
            }
            catch (Exception ex) {}
            if (portalType.equalsIgnoreCase("stalker")) {
                String logoUrl;
                // Icons already starting with http are used as they are; otherwise icon "42.png"
                // with server_url S becomes S/stalker_portal/misc/logos/120/42.png.
                if (epgChannel.getStream_icon().startsWith("http")) {
                    logoUrl = epgChannel.getStream_icon();
                }
                else {
                    // Relative logo paths are resolved against the configured portal server
                    final StringBuilder sb = new StringBuilder();
                    String serverUrl = "";
                    try {
                        serverUrl = sharedPreferences.getString("server_url", "");
                        // A missing or unreadable server_url becomes empty, leaving a path that
                        // begins at /stalker_portal.
                        if (serverUrl == null) {
                            serverUrl = "";
                        }
                    }
                    catch (Exception ex2) {}
                    sb.append(serverUrl);
                    sb.append("/stalker_portal/misc/logos/120/");
                    sb.append(epgChannel.getStream_icon());
                    logoUrl = sb.toString();
                }
                com.bumptech.glide.Glide.with(this.context)
                    .load(logoUrl).error(AppDrawables.no_tv_logo)
                    .placeholder(AppDrawables.no_tv_logo).into(channelViewHolder.logoView);
            }
            else {
                com.bumptech.glide.Glide.with(this.context)
                    .load(epgChannel.getStream_icon()).error(AppDrawables.no_tv_logo)
                    .placeholder(AppDrawables.no_tv_logo).into(channelViewHolder.logoView);
            }
        }
        // The lambda captures this bind's channel and position; rebinding a recycled holder
        // replaces it, so it always reports the latest bound item.
        channelViewHolder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && this.listener != null) {
                // Setting the flag does not update rows already bound; only later binds pick it up
                // through setFocusable below.
                this.rowsFocusable = true;
                this.listener.onResult(epgChannel, position, false);
            }
        });
        channelViewHolder.itemView.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onResult(epgChannel, position, true);
            }
        });
        channelViewHolder.itemView.setFocusable(this.rowsFocusable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the row view itself.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_home_live, viewGroup, false);
        final ChannelViewHolder channelViewHolder = new ChannelViewHolder(inflate);
        channelViewHolder.nameView = inflate.findViewById(ViewIds.txt_name);
        channelViewHolder.logoView = inflate.findViewById(ViewIds.image_logo);
        return channelViewHolder;
    }
}
