/*
 * Gathers the layout resource ids that the app's screens, dialogs and list rows inflate, each
 * copied unchanged from the generated R class. Code in this package can then name them through one
 * class. Each value is an id for a LayoutInflater or a similar resource lookup in this app. The
 * numbers are assigned at build time, so they must not be persisted or compared across builds. The
 * fields are grouped loosely: activity layouts, then fragment and dialog layouts, then list item
 * rows, with a few activity and item layouts appended at the end.
 */
package unnamed;

import com.welvonor.vu.player.player.R;

/**
 * Layouts the app inflates, taken from the generated R.
 */
public final class LayoutIds {
    /**
     * Whole-screen activity layouts, one field per screen layout.
     */
    public static final int activity_catch_up = R.layout.activity_catch_up;
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_stalker_home = R.layout.activity_stalker_home;
    public static final int activity_stalker_live = R.layout.activity_stalker_live;
    public static final int activity_xccatch_up_category = R.layout.activity_xccatch_up_category;
    public static final int activity_xccatch_up_detail = R.layout.activity_xccatch_up_detail;
    public static final int activity_xccatch_up_player = R.layout.activity_xccatch_up_player;
    public static final int activity_xclive = R.layout.activity_xclive;
    public static final int activity_xcmovie = R.layout.activity_xcmovie;
    public static final int activity_xcseries = R.layout.activity_xcseries;
    public static final int activity_xcseries_info = R.layout.activity_xcseries_info;
    public static final int activity_xcchange_playlist = R.layout.activity_xcchange_playlist;
    public static final int activity_xcsearch = R.layout.activity_xcsearch;
    public static final int activity_xcsetting = R.layout.activity_xcsetting;
    public static final int dlg_movie_info = R.layout.dlg_movie_info;
    /**
     * Fragment layouts, kept in alphabetical order from fragment_account to fragment_whatsapp.
     */
    public static final int fragment_account = R.layout.fragment_account;
    public static final int fragment_audio_track = R.layout.fragment_audio_track;
    public static final int fragment_catch_up_detail = R.layout.fragment_catch_up_detail;
    public static final int fragment_description = R.layout.fragment_description;
    public static final int fragment_exit = R.layout.fragment_exit;
    public static final int fragment_expiration_warning = R.layout.fragment_expiration_warning;
    public static final int fragment_external_player = R.layout.fragment_external_player;
    public static final int fragment_full_epg = R.layout.fragment_full_epg;
    public static final int fragment_hide_categories = R.layout.fragment_hide_categories;
    public static final int fragment_language = R.layout.fragment_language;
    public static final int fragment_live_sort = R.layout.fragment_live_sort;
    public static final int fragment_lock = R.layout.fragment_lock;
    public static final int fragment_no_connection = R.layout.fragment_no_connection;
    public static final int fragment_parent = R.layout.fragment_parent;
    public static final int fragment_playlist_expired = R.layout.fragment_playlist_expired;
    public static final int fragment_search = R.layout.fragment_search;
    public static final int fragment_select_color = R.layout.fragment_select_color;
    public static final int fragment_subtitle = R.layout.fragment_subtitle;
    public static final int fragment_subtitle_track = R.layout.fragment_subtitle_track;
    public static final int fragment_update = R.layout.fragment_update;
    public static final int fragment_whatsapp = R.layout.fragment_whatsapp;
    /**
     * Row layouts for list adapters; item_live_category is the row LiveCategoryAdapter inflates
     * for every category.
     */
    public static final int item_catch_detail = R.layout.item_catch_detail;
    public static final int item_date = R.layout.item_date;
    public static final int item_epg = R.layout.item_epg;
    public static final int item_home_live = R.layout.item_home_live;
    public static final int item_live_category = R.layout.item_live_category;
    public static final int item_live_category_grid = R.layout.item_live_category_grid;
    public static final int item_season = R.layout.item_season;
    public static final int item_vod_stalker = R.layout.item_vod_stalker;
    /**
     * These trail the item rows instead of sitting in their groups, so search the whole class
     * before adding an id. A second field with the same name would not compile.
     */
    public static final int activity_vod_player = R.layout.activity_vod_player;
    public static final int activity_xcmovie_info = R.layout.activity_xcmovie_info;
    public static final int item_episode = R.layout.item_episode;
    public static final int item_setting = R.layout.item_setting;
    public static final int item_color = R.layout.item_color;
    public static final int item_check = R.layout.item_check;
}
