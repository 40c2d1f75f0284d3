/*
 * Drawable resource ids from the generated R as public int constants, so other classes can name
 * them without R. The field names copy the resource names exactly, spelling included, so renaming
 * or removing a drawable breaks compilation here first.
 */
package unnamed;

import com.welvonor.vu.player.player.R;

/**
 * Drawables the app shows, taken from the generated R.
 */
public final class AppDrawables {
    /**
     * AppBootstrap.init and loadBackground fall back to this one when the saved background URL is
     * empty.
     */
    public static final int background_gradient = R.drawable.background_gradient;
    public static final int btn_secondary_selector = R.drawable.btn_secondary_selector;
    public static final int catchup_icon = R.drawable.catchup_icon;
    public static final int change_m3u_icon = R.drawable.change_m3u_icon;
    public static final int default_bg = R.drawable.default_bg;
    public static final int home_logo = R.drawable.home_logo;
    public static final int ic_exit = R.drawable.ic_exit;
    public static final int ic_heart = R.drawable.ic_heart;
    public static final int ic_left = R.drawable.ic_left;
    public static final int ic_pause = R.drawable.ic_pause;
    public static final int ic_play = R.drawable.ic_play;
    public static final int ic_search = R.drawable.ic_search;
    public static final int image_auto = R.drawable.image_auto;
    public static final int image_delete = R.drawable.image_delete;
    public static final int image_external_player = R.drawable.image_external_player;
    public static final int image_hiding = R.drawable.image_hiding;
    public static final int image_languange = R.drawable.image_languange;
    public static final int image_lock = R.drawable.image_lock;
    public static final int image_playlist = R.drawable.image_playlist;
    public static final int image_qrcode = R.drawable.image_qrcode;
    public static final int image_subtitle = R.drawable.image_subtitle;
    public static final int image_timmer = R.drawable.image_timmer;
    public static final int item_channel_grid_bg = R.drawable.item_channel_grid_bg;
    public static final int item_season_bg = R.drawable.item_season_bg;
    public static final int item_season_selected_bg = R.drawable.item_season_selected_bg;
    /**
     * Each value equals the R field it copies, so comparing it with an R.drawable id gives the
     * same result.
     */
    public static final int no_tv_logo = R.drawable.no_tv_logo;
    public static final int round_home_bg = R.drawable.round_home_bg;
    public static final int round_home_focused_bg = R.drawable.round_home_focused_bg;
    public static final int series_icon = R.drawable.series_icon;
    public static final int tv_icon = R.drawable.tv_icon;
    public static final int vod_icon = R.drawable.vod_icon;
    /**
     * These come after the alphabetical run; the order carries no meaning, only the values do.
     */
    public static final int item_vod_bg = R.drawable.item_vod_bg;
    public static final int item_vod_selected_bg = R.drawable.item_vod_selected_bg;
    public static final int item_channel_bg = R.drawable.item_channel_bg;
}
