/*
 * Builds the home screen of the portal player. The screen has a horizontal menu grid, a row of
 * recently played movies with a detail panel, a grid of favorite channels, and account, settings
 * and play buttons. onCreate does all setup in one pass: it calls each category loader with its
 * saved filter, builds the menu from the PurpleApp lists that are non-empty, then fills the movie
 * row from preferences and the channel grid from a Realm query. Focus routing between the grids
 * and buttons is rewired depending on which of them are shown. selectedMovie, chosen in onCreate,
 * feeds both the detail panel and the play button.
 */
package com.welvonor.vu.player.player.stalker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCMoviePlayerActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSettingActivity;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.dialogfragment.AccountDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.remote.RetroClass;
import com.welvonor.vu.player.player.parent.view.LiveHorizontalGridView;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;
import com.welvonor.vu.player.player.stalker.model.Movie;
import com.makeramen.roundedimageview.RoundedImageView;

import io.realm.Case;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryFilters;
import unnamed.LayoutIds;
import unnamed.PlaylistItem;
import unnamed.ItemSelectionListener;
import unnamed.ItemViewHolderOwner;
import unnamed.AppColors;
import unnamed.DeviceHelper;
import unnamed.AppBootstrap;
import unnamed.RealmRepository;
import unnamed.ActivityHelper;
import unnamed.AppDrawables;
import unnamed.TaggedWrapper;
import unnamed.LocaleProvider;
import unnamed.ViewIds;
import unnamed.ItemClickHandler;
import unnamed.TaggedRunnable;
import unnamed.MediaListAdapter;
import unnamed.PortalLink;

/**
 * The activity is the focus and click listener for its own buttons, so onClick and onFocusChange
 * decide what to do by view id.
 */
public class StalkerHomeActivity extends AppCompatActivity implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Position selected in the menu grid at start, and the index of the recent movie shown when no
     * last movie is saved.
     */
    public final static int DEFAULT_INDEX = 0;
    public ScrollView scrollView;
    public LiveHorizontalGridView homeGrid;
    /**
     * Menu entries as PlaylistItem objects, rebuilt on each onCreate; their order is the order
     * shown in homeGrid.
     */
    public ArrayList homeItems;
    public TextView txt_last_movies, txt_name, txt_year, txt_duration, txt_genre, txt_description;
    public RoundedImageView image_movie;
    public LiveHorizontalGridView movieGrid;
    /**
     * Recently played movies read from preferences in onCreate; the code allows for this being
     * null as well as empty.
     */
    public List movies = new ArrayList();
    public DeviceHelper preferences;
    public WordModels words = new WordModels();
    public LiveVerticalGridView channelsGrid;
    /**
     * Favorite channels; null until the Realm query near the end of onCreate assigns it.
     */
    public RealmResults favoriteChannels;
    /**
     * Movie shown in the detail panel and started by the play button; null when there is neither a
     * saved last movie nor any recent movie.
     */
    public Movie selectedMovie;
    public RelativeLayout btn_play;
    public ImageButton btn_account, btn_setting;

    /**
     * Looks the id up in PurpleApp.movieCategoryList, ignoring case, and returns "" when nothing
     * matches, so callers can always set the result as text.
     */
    public static String getCategoryName(String id) {
        // The first match in list order wins when ids repeat, and every element is cast to
        // CategoryModel; a null id never matches because equalsIgnoreCase returns false for null.
        for (CategoryModel category : (ArrayList<CategoryModel>) PurpleApp.movieCategoryList) {
            if (category.getId().equalsIgnoreCase(id)) return category.getName();
        }
        return "";
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of D-pad up counts, so the matching key-up falls through to the
        // default dispatch.
        boolean isDpadUp = event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP;
        // When the menu grid holds focus, the press is consumed: a TaggedRunnable is posted to the
        // scroll view's queue, and returning true stops the normal focus search from moving focus
        // up.
        if (isDpadUp && homeGrid.hasFocus()) {
            scrollView.post(new TaggedRunnable(24, this));
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Fills the detail panel from selectedMovie's own fields, so the caller must make sure
     * selectedMovie is non-null. getTime must yield an integer string; because Movie.getTime maps
     * null, n/a and null to 0, a missing duration is formatted from 0.
     */
    public final void showMovieDetails() {
        txt_duration.setText(ActivityHelper.formatDuration(Integer.parseInt(selectedMovie.getTime())));
        if (!selectedMovie.getYear().isEmpty()) {
            // The year field is read with the yyyy-MM-dd pattern, written back with yyyy, and
            // shown after a dash separator.
            String reformattedStr = ActivityHelper.reformatDate("yyyy-MM-dd", "yyyy", selectedMovie.getYear());
            txt_year.setText("-  " + reformattedStr);
        }
        if (!selectedMovie.getCategory_id().isEmpty()) {
            // The genre label is the category's display name, or an empty name after the dash when
            // the id is not in PurpleApp.movieCategoryList.
            String catName = getCategoryName(selectedMovie.getCategory_id());
            txt_genre.setText("-  " + catName);
        }
        txt_description.setText(selectedMovie.getDescription());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below.
        setContentView(LayoutIds.activity_stalker_home);
        // preferences is created before the category loaders and the recent-movie lookup, which
        // read filters and lists from it.
        preferences = new DeviceHelper(this);

        AppBootstrap.initialize(this);

        scrollView = findViewById(ViewIds.scrollView);
        homeGrid = findViewById(ViewIds.recycler_home);
        movieGrid = findViewById(ViewIds.recycler_movie);
        channelsGrid = findViewById(ViewIds.recycler_channels);
        txt_last_movies = findViewById(ViewIds.txt_last_movies);
        txt_name = findViewById(ViewIds.txt_name);
        txt_year = findViewById(ViewIds.txt_year);
        txt_duration = findViewById(ViewIds.txt_duration);
        txt_genre = findViewById(ViewIds.txt_genre);
        txt_description = findViewById(ViewIds.txt_description);
        image_movie = findViewById(ViewIds.image_movie);
        btn_play = findViewById(ViewIds.btn_play);
        btn_account = findViewById(ViewIds.btn_account);
        btn_setting = findViewById(ViewIds.btn_setting);
        btn_account.setOnFocusChangeListener(this);
        btn_setting.setOnFocusChangeListener(this);
        btn_account.setOnClickListener(this);
        btn_setting.setOnClickListener(this);
        btn_play.setOnClickListener(this);

        homeGrid.setSelectedPosition(DEFAULT_INDEX);
        homeGrid.setPreserveFocusAfterLayout(true);
        homeGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(2, new View[]{null}));
        movieGrid.setPreserveFocusAfterLayout(true);
        movieGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(3, new View[]{null}));
        // Favorite channels are laid out in three columns.
        channelsGrid.setNumColumns(3);
        channelsGrid.setLoop(false);
        channelsGrid.setPreserveFocusAfterLayout(true);
        channelsGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(4, new View[]{null}));
        // Words are loaded for the current locale, replacing the default WordModels, before any
        // label is set from them.
        words = LocaleProvider.getWordModels(this);
        txt_last_movies.setText(words.getLast_added_movies());

        // The menu is built in a fixed order, skipping entries whose lists are empty. For example,
        // with no live categories, some VOD categories and no series, the menu is Movies, Search,
        // Change playlist, Exit: four entries, with Movies at index 0.
        homeItems = new ArrayList();
        // Each loader runs with its saved filter before the matching PurpleApp list is checked, so
        // the size check sees the list as the loader leaves it.
        CategoryFilters.loadLiveCategories(this, preferences.getLiveCategoryFilter());
        if (PurpleApp.liveCategoryList.size() > 0)
            homeItems.add(new PlaylistItem(words.getLive_tv(), AppDrawables.tv_icon, "live"));
        CategoryFilters.loadVodCategories(this, preferences.getVodCategoryFilter());
        if (PurpleApp.movieCategoryList.size() > 0)
            homeItems.add(new PlaylistItem(words.getMovies(), AppDrawables.vod_icon, "vod"));
        CategoryFilters.loadSeriesCategories(this, preferences.getSeriesCategoryFilter());
        if (PurpleApp.seriesCategoryList.size() > 0)
            homeItems.add(new PlaylistItem(words.getSeries(), AppDrawables.series_icon, "series"));
        // Catch-up shares the live check, so it appears exactly when Live TV does.
        if (PurpleApp.liveCategoryList.size() > 0)
            homeItems.add(new PlaylistItem(words.getCatch_up(), AppDrawables.catchup_icon, "catch_up"));
        // Search, change playlist and exit are always added, so the menu never has fewer than
        // three entries.
        homeItems.add(new PlaylistItem(words.getSearch(), AppDrawables.ic_search, "search"));
        homeItems.add(new PlaylistItem(words.getChange_playlist(), AppDrawables.change_m3u_icon, "change_playlist"));
        homeItems.add(new PlaylistItem(words.getExit(), AppDrawables.ic_exit, "exit"));

        // The tag values 0, 1 and 2 separate the handlers for the menu, the movie row and the
        // channel grid, all built from ItemClickHandler.
        homeGrid.setAdapter(new ItemViewHolderOwner(this, homeItems, new ItemClickHandler(0, this)));
        // Focus starts on the menu grid; the position is set again after the adapter is attached
        // so the first entry is selected.
        homeGrid.requestFocus();
        homeGrid.setSelectedPosition(DEFAULT_INDEX);
        movies = preferences.getRecentMovies();
        ItemClickHandler movieClickHandler = new ItemClickHandler(1, this);
        MediaListAdapter movieAdapter = new MediaListAdapter(2);
        // The adapter fields are filled in before setAdapter, so the items and listener are in
        // place when the grid first binds its children.
        movieAdapter.selectedPosition = -1;
        movieAdapter.context = this;
        movieAdapter.items = movies;
        movieAdapter.listener = movieClickHandler;
        movieGrid.setAdapter(movieAdapter);
        // With no recent movies, the row and its title are hidden. The menu's down focus then
        // points back at itself, so D-pad down from the menu stays there, and the channel grid's
        // down target is the menu too.
        if (movies == null || movies.size() == 0) {
            movieGrid.setVisibility(View.GONE);
            txt_last_movies.setVisibility(View.GONE);
            homeGrid.setNextFocusDownId(ViewIds.recycler_home);
            channelsGrid.setNextFocusDownId(ViewIds.recycler_home);
            if (favoriteChannels != null && favoriteChannels.size() > 0) {
                homeGrid.setNextFocusUpId(ViewIds.recycler_channels);
            } else homeGrid.setNextFocusUpId(ViewIds.btn_setting);
        } else {
            // With recent movies, focus moves down from the menu into the movie row and back up
            // again.
            homeGrid.setNextFocusDownId(ViewIds.recycler_movie);
            movieGrid.setNextFocusUpId(ViewIds.recycler_home);
        }
        // A saved last movie takes priority; otherwise the first recent movie is shown. With
        // neither, selectedMovie is null and the play button is hidden.
        if (preferences.getLastMovie() == null) {
            if (movies != null && movies.size() > 0)
                selectedMovie = (Movie) movies.get(DEFAULT_INDEX);
            else selectedMovie = null;
        } else selectedMovie = preferences.getLastMovie();

        if (selectedMovie != null) {
            txt_name.setText(selectedMovie.getName());
            // With a non-empty tmdb id, details are requested from the tmdbUrl service in the
            // current language, and the call runs asynchronously with TaggedWrapper as its
            // callback. Without an id, the panel is filled at once from the Movie itself.
            if (selectedMovie.getTmdb_id() != null && !selectedMovie.getTmdb_id().isEmpty()) {
                RetroClass.getAPIService(CategoryFilters.tmdbUrl).getRSS(selectedMovie.getTmdb_id() +
                        "?api_key=YOUR_TMDB_API_KEY&language=" + preferences.getLanguage()).enqueue(new TaggedWrapper(14, this));
            } else showMovieDetails();
        } else btn_play.setVisibility(View.GONE);

        // Favorite channels are the EPGChannel rows whose is_favorite is true, read through the
        // Realm held by RealmRepository's instance.
        favoriteChannels = RealmRepository.getInstance().realm.where(EPGChannel.class)
                .equalTo("is_favorite", Boolean.TRUE)
                .contains("name", "".toLowerCase(), Case.INSENSITIVE).findAll();
        // With no favorites, the channel grid is hidden and its focus targets are replaced by the
        // play button. Account and settings go down to it, its right target is itself, and the
        // menu's up target, possibly set earlier, is overwritten to point at it.
        if (favoriteChannels.size() == 0) {
            channelsGrid.setVisibility(View.GONE);
            btn_account.setNextFocusDownId(ViewIds.btn_play);
            btn_setting.setNextFocusDownId(ViewIds.btn_play);
            btn_play.setNextFocusRightId(ViewIds.btn_play);
            homeGrid.setNextFocusUpId(ViewIds.btn_play);
        } else {
            // Otherwise, down from the top buttons and right from play lead into the channel grid.
            btn_account.setNextFocusDownId(ViewIds.recycler_channels);
            btn_setting.setNextFocusDownId(ViewIds.recycler_channels);
            btn_play.setNextFocusRightId(ViewIds.recycler_channels);
        }

        ItemClickHandler channelClickHandler = new ItemClickHandler(2, this);
        // Type 1 here against type 2 for the movie row; the adapter is bound to the same
        // RealmResults queried above.
        MediaListAdapter channelAdapter = new MediaListAdapter(1);
        channelAdapter.selectedPosition = -1;
        channelAdapter.context = this;
        channelAdapter.items = favoriteChannels;
        channelAdapter.listener = channelClickHandler;
        channelsGrid.setAdapter(channelAdapter);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, since this activity is the listener for all three buttons.
        if (v.getId() == ViewIds.btn_account) {
            AccountDlgFragment dialog = new AccountDlgFragment();
            dialog.context = this;
            // The dialog gets this activity as its context before show, under the tag
            // fragment_account.
            dialog.show(getSupportFragmentManager(), "fragment_account");
        } else if (v.getId() == ViewIds.btn_setting) {
            startActivity(new Intent(this, XCSettingActivity.class));
        } else if (v.getId() == ViewIds.btn_play && selectedMovie != null) {
            // The selected movie plays from the link that the portal creates for its cmd.
            String name = selectedMovie.getName();
            // The name is copied before the asynchronous link request, so the player gets the
            // title of the movie that was clicked even if selectedMovie changes before the link
            // arrives; the url extra is the link passed back.
            PortalLink.movie(this, selectedMovie.getCmd(), link ->
                    startActivity(new Intent(this, XCMoviePlayerActivity.class).putExtra("name", name).putExtra("url", link)));
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // A focused button is shown at full size with a white tint; an unfocused one shrinks to
        // 0.9 and takes the text colour. Each button is handled by its own id check.
        if (v.getId() == ViewIds.btn_account) {
            if (hasFocus) {
                btn_account.setScaleX(1.0f);
                btn_account.setScaleY(1.0f);
                btn_account.setColorFilter(this.getResources().getColor(AppColors.white));
            } else {
                btn_account.setScaleY(0.9f);
                btn_account.setScaleX(0.9f);
                btn_account.setColorFilter(this.getResources().getColor(AppColors.text_color));
            }
        }
        if (v.getId() == ViewIds.btn_setting) {
            if (hasFocus) {
                btn_setting.setScaleX(1.0f);
                btn_setting.setScaleY(1.0f);
                btn_setting.setColorFilter(this.getResources().getColor(AppColors.white));
            } else {
                btn_setting.setScaleY(0.9f);
                btn_setting.setScaleX(0.9f);
                btn_setting.setColorFilter(this.getResources().getColor(AppColors.text_color));
            }
        }
    }
}
