/*
 * Binds one of six row kinds into a RecyclerView, fixed per adapter by viewType: 0 CatchupModel
 * dates, 1 EPGChannel live channels, 2 Movie items, 3 CatchUpEpg programmes, 4 Season entries, and
 * any other value SeriesModel items. onCreateViewHolder inflates and wires the holder for that
 * kind. onBindViewHolder fills it from items, attaches focus and click listeners that call back
 * into this adapter, and styles the row against selectedPosition. setSelectedPosition moves the
 * selection and rebinds the affected rows, while the two highlight methods restyle date and season
 * rows on focus changes and report the focused item to listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchupModel;
import com.welvonor.vu.player.player.mod.p006xc.model.Season;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.stalker.model.Movie;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public final class MediaListAdapter extends RecyclerView.Adapter
{

    /**
     * Receives onResult calls when date and season rows gain focus, including at bind time for a
     * row that already holds focus; a null value throws there.
     */
    public Callbacks listener;
    /**
     * Used for colours, Glide loads and the PREF preferences during binding, so it must be set
     * before the first row is bound.
     */
    public Context context;
    /**
     * Raw list whose elements must be the model type for viewType, since binding casts each
     * element; a null list counts as empty in getItemCount.
     */
    public List items;
    /**
     * Index drawn as selected. The constructor leaves it at 0, so row 0 is styled as selected
     * until setSelectedPosition runs; -1 selects no row, since no index matches it.
     */
    public int selectedPosition;
    /**
     * Set once and used in place of the per-item type that RecyclerView passes in, so every row of
     * one adapter is the same kind.
     */
    public final int viewType;

    public MediaListAdapter(int viewType)
    {
        this.viewType = viewType;
    }

    /**
     * Styles a date row for the focus state in hasFocus. Gaining focus also reports the item to
     * listener with false as the third argument, so listener must be set by then. Losing focus
     * reports nothing. Text colour follows selectedPosition only, so a focused but unselected row
     * keeps white text.
     */
    public void highlightCatchup(CatchupViewHolder catchupviewholder, int position, boolean hasFocus)
    {
        CatchupModel catchupmodel = (CatchupModel)items.get(position);
        if (hasFocus)
        {
            listener.onResult(catchupmodel, position, false);
            catchupviewholder.itemView.setBackgroundColor(Color.parseColor("#667B7181"));
        } else
        {
            catchupviewholder.itemView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        }
        if (position == selectedPosition)
        {
            catchupviewholder.dateText.setTextColor(ColorResolver.getColor(context, AppColors.yellow));
            return;
        } else
        {
            catchupviewholder.dateText.setTextColor(ColorResolver.getColor(context, AppColors.white));
            return;
        }
    }

    /**
     * Season version of highlightCatchup. Gaining focus reports the Season to listener with false
     * and swaps in the selected background drawable, and losing focus restores the plain one. The
     * name colour follows selectedPosition alone: yellow when selected and white otherwise.
     */
    public void highlightSeason(SeasonViewHolder seasonviewholder, int position, boolean hasFocus)
    {
        if (hasFocus)
        {
            listener.onResult((Season)items.get(position), position, false);
            seasonviewholder.itemView.setBackgroundResource(AppDrawables.item_season_selected_bg);
        } else
        {
            seasonviewholder.itemView.setBackgroundResource(AppDrawables.item_season_bg);
        }
        if (position == selectedPosition)
        {
            seasonviewholder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.yellow));
            return;
        } else
        {
            seasonviewholder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.white));
            return;
        }
    }

    /**
     * Rebinds both the old and the new row so each redraws against the new selectedPosition. If
     * the old value is -1, only the new row is refreshed. Passing the current index notifies that
     * row twice. position is not range-checked.
     */
    public void setSelectedPosition(int position)
    {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous != -1)
        {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount()
    {
        // Every branch gives the same result, the size of items or 0 when it is null, so viewType
        // never changes the count.
        switch (viewType)
        {
        case 0:
            if (items == null)
            {
                return 0;
            } else
            {
                return items.size();
            }

        case 1:
            if (items == null)
            {
                return 0;
            } else
            {
                return items.size();
            }

        case 2:
            if (items == null)
            {
                return 0;
            } else
            {
                return items.size();
            }

        case 3:
            if (items == null)
            {
                return 0;
            } else
            {
                return items.size();
            }

        case 4:
            if (items == null)
            {
                return 0;
            } else
            {
                return items.size();
            }
        }
        if (items == null)
        {
            return 0;
        } else
        {
            return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // Each case casts holder and the item at position to the pair for viewType; a mismatch
        // throws ClassCastException.
        switch (viewType)
        {
        case 0:
            final CatchupViewHolder catchupviewholder = (CatchupViewHolder)holder;
            final CatchupModel catchupmodel = (CatchupModel)items.get(position);
            catchupviewholder.dateText.setText(catchupmodel.getName());
            catchupviewholder.weekText.setText(catchupmodel.getDayofweek());
            // The listeners capture position at bind time, so rows must be rebound after items
            // shift for the reported index to stay correct.
            catchupviewholder.itemView.setOnFocusChangeListener(new AdapterFocusListener(this, catchupviewholder, position, 0));
            catchupviewholder.itemView.setOnClickListener(new AdapterClickListener(this, position, catchupmodel, 0));
            // Styling from the view's current focus keeps a recycled row that already holds focus
            // looking focused, and also reports it to listener.
            highlightCatchup(catchupviewholder, position, catchupviewholder.itemView.isFocused());
            return;

        case 1:
            final LiveChannelHolder tvChannelHolder = (LiveChannelHolder)holder;
            String serverUrl = "";
            final EPGChannel channelModel = (EPGChannel)items.get(position);
            tvChannelHolder.nameView.setText(channelModel.getName());
            // Icon source, in order: a null or empty stream_icon gives the default logo; on a
            // stalker portal, an icon not starting with http gets a portal path built around it;
            // anything else is loaded as given.
            if (channelModel.getStream_icon() != null && !channelModel.getStream_icon().isEmpty())
            {
                // The "PREF" file supplies portal_type and server_url.
                SharedPreferences sharedpreferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
                String portalType = "";
                // getString throws if the key holds a value of another type; the catch keeps the
                // empty default, which then fails the stalker check.
                try
                {
                    portalType = sharedpreferences.getString("portal_type", "");
                }
                catch (Exception exception) { }
                // The comparison ignores case, so "Stalker" also matches.
                if (portalType.equalsIgnoreCase("stalker"))
                {
                    String iconUrl;
                    if (channelModel.getStream_icon().startsWith("http"))
                    {
                        iconUrl = channelModel.getStream_icon();
                    } else
                    {
                        StringBuilder stringbuilder = new StringBuilder();
                        try
                        {
                            // If server_url is missing, serverUrl stays "", and the URL starts with the
                            // portal path and no host.
                            String storedUrl = sharedpreferences.getString("server_url", "");
                            if (storedUrl != null)
                            {
                                serverUrl = storedUrl;
                            }
                        }
                        catch (Exception exception1) { }
                        // For example, server_url "S" and icon "a.png" give
                        // "S/stalker_portal/misc/logos/120/a.png".
                        iconUrl = stringbuilder.append(serverUrl).append("/stalker_portal/misc/logos/120/").append(channelModel.getStream_icon()).toString();
                    }
                    // The default logo is both placeholder and error image, so a failed load still
                    // shows a logo.
                    com.bumptech.glide.Glide.with(context).load(iconUrl).error(AppDrawables.no_tv_logo).placeholder(AppDrawables.no_tv_logo).into(tvChannelHolder.logoView);
                } else
                {
                    com.bumptech.glide.Glide.with(context).load(channelModel.getStream_icon()).error(AppDrawables.no_tv_logo).placeholder(AppDrawables.no_tv_logo).into(tvChannelHolder.logoView);
                }
            } else
            {
                com.bumptech.glide.Glide.with(context).load(AppDrawables.no_tv_logo).error(AppDrawables.no_tv_logo).placeholder(AppDrawables.no_tv_logo).into(tvChannelHolder.logoView);
            }
            tvChannelHolder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, tvChannelHolder, channelModel, position, 4));
            tvChannelHolder.itemView.setOnClickListener(new ItemClickListener(this, position, channelModel, 6));
            // A selected row gets the focused background and white text; every other row gets the
            // plain background and text_color.
            if (selectedPosition == position)
            {
                tvChannelHolder.itemView.setBackgroundResource(AppDrawables.round_home_focused_bg);
                tvChannelHolder.nameView.setTextColor(ColorResolver.getColor(context, AppColors.white));
                return;
            } else
            {
                tvChannelHolder.itemView.setBackgroundResource(AppDrawables.round_home_bg);
                tvChannelHolder.nameView.setTextColor(ColorResolver.getColor(context, AppColors.text_color));
                return;
            }

        case 2:
            VodStalkerHolder vodstalkerholder = (VodStalkerHolder)holder;
            final Movie movieModel = (Movie)items.get(position);
            vodstalkerholder.nameText.setText(movieModel.getName());
            vodstalkerholder.ratingText.setText(movieModel.getRate());
            RoundedImageView posterView = vodstalkerholder.posterImage;
            // getWidth and getHeight return 0 before layout, so Glide is then asked for a 300 by
            // 450 image instead.
            int width = posterView.getWidth();
            int height = posterView.getHeight();
            if (width <= 0)
            {
                width = 300;
            }
            if (height <= 0)
            {
                height = 450;
            }
            if (movieModel.getScreenshot_uri() == null || movieModel.getScreenshot_uri().isEmpty())
            {
                com.bumptech.glide.Glide.with(context).load(AppDrawables.default_bg).override(width, height).centerCrop().dontAnimate().into(posterView);
            } else
            {
                // A screenshot path starting with "/" is treated as relative to the portal and
                // gets server_url prepended, for example "S" plus "/img/a.jpg" gives
                // "S/img/a.jpg". Any other value is loaded as it is.
                boolean relative = movieModel.getScreenshot_uri().startsWith("/");
                com.bumptech.glide.load.engine.DiskCacheStrategy cachePolicy = com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC;
                if (relative)
                {
                    StringBuilder stringbuilder = new StringBuilder();
                    SharedPreferences sharedpreferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    String portalUrl = "";
                    try
                    {
                        String storedUrl = sharedpreferences.getString("server_url", "");
                        if (storedUrl != null)
                        {
                            portalUrl = storedUrl;
                        }
                    }
                    catch (Exception exception2) { }
                    String screenshotUrl = stringbuilder.append(portalUrl).append(movieModel.getScreenshot_uri()).toString();
                    com.bumptech.glide.Glide.with(context).load(screenshotUrl).override(width, height).centerCrop().placeholder(AppDrawables.default_bg).error(AppDrawables.default_bg).dontAnimate().diskCacheStrategy(cachePolicy).into(posterView);
                } else
                {
                    com.bumptech.glide.Glide.with(context).load(movieModel.getScreenshot_uri()).override(width, height).centerCrop().placeholder(AppDrawables.default_bg).error(AppDrawables.default_bg).dontAnimate().diskCacheStrategy(cachePolicy).into(posterView);
                }
            }
            int visibility;
            // Only fav == 1 shows the icon; any other value hides it.
            if (movieModel.getFav() == 1)
            {
                visibility = View.VISIBLE;
            } else
            {
                visibility = View.GONE;
            }
            vodstalkerholder.favImage.setVisibility(visibility);
            vodstalkerholder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, vodstalkerholder, movieModel, position, 5));
            vodstalkerholder.itemView.setOnClickListener(new ItemClickListener(this, position, movieModel, 7));
            // The name's selected state is set on the selected row and cleared on all others, so a
            // recycled view does not keep it from an earlier bind.
            if (selectedPosition == position)
            {
                vodstalkerholder.itemView.setBackgroundResource(AppDrawables.round_home_focused_bg);
                vodstalkerholder.nameText.setSelected(true);
                vodstalkerholder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.white));
                return;
            } else
            {
                vodstalkerholder.itemView.setBackgroundResource(AppDrawables.round_home_bg);
                vodstalkerholder.nameText.setSelected(false);
                vodstalkerholder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.text_color));
                return;
            }

        case 3:
            CatchupEpgHolder epgholder = (CatchupEpgHolder)holder;
            final CatchUpEpg epgModel = (CatchUpEpg)items.get(position);
            epgholder.nameText.setText(EpgTimeUtil.formatTitle(epgModel.getTitle()));
            // Start and end are parsed, shifted by PurpleApp.startMillis and formatted as HH:mm,
            // then joined with " ~ ", giving a string such as "20:00 ~ 21:00".
            String timeRange = EpgTimeUtil.formatTime("HH:mm", EpgTimeUtil.parseTime(epgModel.getStart()).getTime() + PurpleApp.startMillis) + " ~ " + EpgTimeUtil.formatTime("HH:mm", EpgTimeUtil.parseTime(epgModel.getEnd()).getTime() + PurpleApp.startMillis);
            epgholder.timeText.setText(timeRange);
            // The clock icon shows only when has_archive is exactly 1.
            if (epgModel.getHas_archive() == 1)
            {
                epgholder.clockImage.setVisibility(View.VISIBLE);
            } else
            {
                epgholder.clockImage.setVisibility(View.GONE);
            }
            epgholder.itemView.setOnFocusChangeListener(new EntryFocusListener(this, epgholder, epgModel, position, 1));
            epgholder.itemView.setOnClickListener(new AdapterClickListener(this, epgModel, position, 5));
            if (selectedPosition == position)
            {
                epgholder.timeText.setTextColor(ColorResolver.getColor(context, AppColors.yellow));
                epgholder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.yellow));
                return;
            } else
            {
                epgholder.timeText.setTextColor(ColorResolver.getColor(context, AppColors.white));
                epgholder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.white));
                return;
            }

        case 4:
            final SeasonViewHolder seasonviewholder = (SeasonViewHolder)holder;
            Season season = (Season)items.get(position);
            seasonviewholder.nameText.setText(season.getName());
            seasonviewholder.itemView.setOnFocusChangeListener(new AdapterFocusListener(this, seasonviewholder, position, 3));
            // Season rows take their look from highlightSeason rather than from a selectedPosition
            // check here, so binding a row that already holds focus also reports it to listener.
            highlightSeason(seasonviewholder, position, seasonviewholder.itemView.isFocused());
            seasonviewholder.itemView.setOnClickListener(new PositionClickListener(this, position, 1));
            return;
        }
        // Any viewType outside 0 to 4 binds SeriesModel rows.
        final SeriesViewHolder vodviewholder = (SeriesViewHolder)holder;
        final SeriesModel vodModel = (SeriesModel)items.get(position);
        vodviewholder.nameText.setText(vodModel.getName());
        String rating = String.valueOf(vodModel.getRating());
        vodviewholder.ratingText.setText(rating);
        if (vodModel.isIs_favorite())
        {
            vodviewholder.favImage.setVisibility(View.VISIBLE);
        } else
        {
            vodviewholder.favImage.setVisibility(View.GONE);
        }
        ImageView seriesPoster = vodviewholder.posterImage;
        int seriesWidth = seriesPoster.getWidth();
        int seriesHeight = seriesPoster.getHeight();
        if (seriesWidth <= 0)
        {
            seriesWidth = 300;
        }
        if (seriesHeight <= 0)
        {
            seriesHeight = 450;
        }
        // A null or empty stream_icon shows default_bg. Otherwise series icons are loaded as
        // given, without the portal prefix used for Movie screenshots.
        if (vodModel.getStream_icon() == null || vodModel.getStream_icon().equals(""))
        {
            com.bumptech.glide.Glide.with(context).load(AppDrawables.default_bg).override(seriesWidth, seriesHeight).centerCrop().dontAnimate().into(seriesPoster);
        } else
        {
            com.bumptech.glide.Glide.with(context).load(vodModel.getStream_icon()).override(seriesWidth, seriesHeight).centerCrop().placeholder(AppDrawables.default_bg).error(AppDrawables.default_bg).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).into(seriesPoster);
        }
        vodviewholder.itemView.setOnFocusChangeListener(new EntryFocusListener(this, vodviewholder, vodModel, position, 4));
        vodviewholder.itemView.setOnClickListener(new AdapterClickListener(this, position, vodModel, 8));
        if (selectedPosition == position)
        {
            vodviewholder.itemView.setBackgroundResource(AppDrawables.round_home_focused_bg);
            vodviewholder.nameText.setSelected(true);
            vodviewholder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.white));
            return;
        } else
        {
            vodviewholder.itemView.setBackgroundResource(AppDrawables.round_home_bg);
            vodviewholder.nameText.setSelected(false);
            vodviewholder.nameText.setTextColor(ColorResolver.getColor(context, AppColors.text_color));
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        // The layout comes from viewType, not from the i argument, and child views are looked up
        // once here so binding only has to fill them.
        switch (viewType)
        {
        // Series rows reuse the item_vod_stalker layout and view ids of case 2.
        default:
            View seriesView = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutIds.item_vod_stalker, viewgroup, false);
            SeriesViewHolder seriesviewholder = new SeriesViewHolder(seriesView);
            seriesviewholder.nameText = seriesView.findViewById(ViewIds.txt_name);
            seriesviewholder.posterImage = seriesView.findViewById(ViewIds.image_vod);
            seriesviewholder.ratingText = seriesView.findViewById(ViewIds.txt_rating);
            seriesviewholder.favImage = seriesView.findViewById(ViewIds.image_fav);
            return seriesviewholder;

        case 0:
            View dateView = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutIds.item_date, viewgroup, false);
            CatchupViewHolder catchupviewholder = new CatchupViewHolder(dateView);
            catchupviewholder.weekText = dateView.findViewById(ViewIds.txt_week);
            catchupviewholder.dateText = dateView.findViewById(ViewIds.txt_date);
            return catchupviewholder;

        case 1:
            View liveView = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutIds.item_home_live, viewgroup, false);
            // Unlike the other cases, this one looks up no child views here.
            return new LiveChannelHolder(liveView);

        case 2:
            View vodView = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutIds.item_vod_stalker, viewgroup, false);
            VodStalkerHolder vodstalkerholder = new VodStalkerHolder(vodView);
            vodstalkerholder.nameText = vodView.findViewById(ViewIds.txt_name);
            vodstalkerholder.ratingText = vodView.findViewById(ViewIds.txt_rating);
            vodstalkerholder.posterImage = vodView.findViewById(ViewIds.image_vod);
            vodstalkerholder.favImage = vodView.findViewById(ViewIds.image_fav);
            return vodstalkerholder;

        case 3:
            View epgView = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutIds.item_catch_detail, viewgroup, false);
            CatchupEpgHolder epgholder = new CatchupEpgHolder(epgView);
            epgholder.nameText = epgView.findViewById(ViewIds.txt_name);
            epgholder.timeText = epgView.findViewById(ViewIds.txt_time);
            epgholder.clockImage = epgView.findViewById(ViewIds.image_clock);
            return epgholder;

        case 4:
            View seasonView = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutIds.item_season, viewgroup, false);
            SeasonViewHolder seasonviewholder = new SeasonViewHolder(seasonView);
            seasonviewholder.nameText = seasonView.findViewById(ViewIds.txt_name);
            return seasonviewholder;
        }
    }
}
