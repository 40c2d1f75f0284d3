/*
 * Runs the home screen for a logged-in playlist. It shows a menu row of the content sections the
 * stored categories allow, a grid of up to nine favorite channels, a row of up to twenty movies
 * and a details panel for one movie. onCreate reads the playlist type into is_m3u, which then
 * steers every repository query, stream URL build and category lookup, binds the three lists and
 * runs the two expiry checks. Private click and result handlers are exposed as static call*
 * methods for the helper objects built with this activity, and sub-activities are started through
 * resultLauncher so handleActivityResult can refresh only the part that changed. dispatchKeyEvent
 * overrides D-pad travel between the top buttons, the channel grid, the menu row and the movie
 * row, using focus_channel_pos to know where in the three-column grid focus sits.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvonor.vu.player.player.MainActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.LoginModel;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieInfoResponse;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ServerModel;
import com.welvonor.vu.player.player.parent.ClerarFragment;
import com.welvonor.vu.player.player.parent.apps.BaseActivity;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.dialogfragment.AccountDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.ExitDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.ExpirationWarningDialogFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.PlaylistExpiredDialogFragment;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.remote.RetroClass;
import com.welvonor.vu.player.player.parent.view.LiveHorizontalGridView;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppDrawables;
import unnamed.CategoryLoader;
import unnamed.AppColors;
import unnamed.DeviceHelper;
import unnamed.DialogClickListener;
import unnamed.DismissClickListener;
import unnamed.EpgChannelAdapter;
import unnamed.EpgTimeUtil;
import unnamed.FragmentHelper;
import unnamed.HomeCallback;
import unnamed.HomeClickCallback;
import unnamed.ItemSelectionListener;
import unnamed.ItemViewHolderOwner;
import unnamed.Layouts;
import unnamed.LocaleProvider;
import unnamed.MovieAdapter;
import unnamed.PlaylistItem;
import unnamed.RealmRepository;
import unnamed.Result;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TaskRunnable;
import unnamed.TransactionRecord;
import unnamed.UnitValue;
import unnamed.UpdateDialogListener;
import unnamed.ViewIds;

/**
 * Handles clicks and focus changes on the three top buttons and clicks on the play panel, and
 * receives onUpdateClick and onReturnToLoginClick through UpdateDialogListener.
 */
public class XCHomeActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, UpdateDialogListener {

    public RoundedImageView image_movie;
    public ImageButton btn_setting, btn_account, btn_reload;
    public RelativeLayout btn_play;
    public TextView txt_last_movie, txt_fav_channels, txt_time, txt_name, txt_year, txt_duration, txt_genre,
            txt_description, txt_play;
    public LiveHorizontalGridView recycler_movie, recycler_home;
    public LiveVerticalGridView recycler_channels;
    /**
     * Adapter of the menu row; handleActivityResult swaps its items for a rebuilt list after the
     * settings screen returns a setting result.
     */
    public ItemViewHolderOwner menuRecyclerAdapter;
    public MovieAdapter vodRecyclerAdapter;
    public EpgChannelAdapter liveRecyclerAdapter;
    public GifImageView progress_bar;

    /**
     * setHomeMenuList reassigns this in turn to the live, movie and series lists and leaves it on
     * the live categories, which getCategoryPosition and getChannelPosition index into.
     */
    public List<CategoryModel> categoryModels;
    /**
     * Holds at most nine favorites, three rows of the three-column grid; dispatchKeyEvent uses its
     * size for the bottom-row test and to decide whether the grid can take focus.
     */
    public List<EPGChannel> homeChannels = new ArrayList<>();
    /**
     * Full favorites query result; the up key from the menu row checks its size, while the down
     * key from the buttons checks the trimmed homeChannels.
     */
    public RealmResults<EPGChannel> favoriteChannels;
    public List<PlaylistItem> homeMenuList;
    public List<MovieModel> homeMovies;
    /**
     * Starts as a default instance so texts can be read before setHomeMenuList replaces it with
     * the localized words.
     */
    public WordModels wordModels = new WordModels();
    public DeviceHelper preferenceHelper;
    /**
     * Not assigned in this class; setModelInfo reads it, so it must hold a fetched response before
     * callSetModelInfo runs.
     */
    public MovieInfoResponse movieInfoResponse;
    public ExitDlgFragment exitDlgFragment;

    /**
     * Index in homeChannels of the channel last reported by the grid callback; with three columns
     * its column is pos % 3 and its row pos / 3, so 7 is row 2, column 1.
     */
    public int focus_channel_pos = 0;
    /**
     * True for any stored playlist type other than xc, compared ignoring case; chooses name-based
     * or id-based lookups and local or built stream URLs, and is passed to every repository query.
     */
    public boolean is_m3u = false;
    /**
     * Movie shown in the details panel; null when neither the resume list nor the home movie row
     * has an entry.
     */
    public MovieModel last_watched_movie;
    /**
     * Rebuilt on each playLastMovie call, either from the movie's own URL or from server and
     * credentials.
     */
    public String vod_url = "";
    /**
     * Created while the activity is constructed, so it posts to the thread that builds the
     * activity; initView posts the clock task through it.
     */
    public Handler handler = new Handler();
    public ScrollView scrollView;
    public ActivityResultLauncher<Intent> resultLauncher;

    private PlaylistExpiredDialogFragment playlistExpiredDialogFragment;
    private ExpirationWarningDialogFragment expirationWarningDialogFragment;

    /**
     * Tag under which the warning dialog is shown, so the fragment manager can find it.
     */
    private static final String TAG_EXPIRATION_WARNING = "fragment_expiration_warning";

    /**
     * Order matters here: is_m3u must be set before any query, initView must bind the views before
     * setHomeMenuList writes their texts, and liveRecyclerAdapter must exist before
     * setFavoriteChannels assigns its channels.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_xchome);
        EpgTimeUtil.setupActivity(this);
        preferenceHelper = new DeviceHelper(this);
        // Requires a non-null stored playlist type, since its result is dereferenced directly.
        is_m3u = !preferenceHelper.getPlaylistType().equalsIgnoreCase("xc");
        // Clearing the flag on each creation lets checkAndShowExpirationWarning show its dialog
        // once per activity instance rather than once for the install.
        preferenceHelper.sharedPreferences.edit().putBoolean("expiration_warning_shown", false).apply();
        applyDynamicImages();

        // Registered in onCreate, before the activity is started, as the activity result API
        // requires; results of sub-activities launched through it go to a ResultCallback bound to
        // this activity.
        resultLauncher = registerForActivityResult(new ResultContract(1), new ResultCallback(14, this));

        initView();
        setHomeMenuList();
        menuRecyclerAdapter = new ItemViewHolderOwner(this, homeMenuList, new HomeClickCallback(this, 0));
        recycler_home.setAdapter(menuRecyclerAdapter);
        recycler_home.setSelectedPosition(0);

        homeMovies = getHomeMovies();
        vodRecyclerAdapter = new MovieAdapter(this, homeMovies, new HomeClickCallback(this, 1));
        recycler_movie.setAdapter(vodRecyclerAdapter);

        // With no movies the movie row and its title are hidden and down focus from the menu row
        // points back at the menu row itself, so D-pad down cannot land on a hidden view.
        if (homeMovies == null || homeMovies.size() == 0) {
            recycler_movie.setVisibility(View.GONE);
            txt_last_movie.setVisibility(View.GONE);
            recycler_home.setNextFocusDownId(ViewIds.recycler_home);
            recycler_channels.setNextFocusDownId(ViewIds.recycler_home);
        }
        else {
            recycler_home.setNextFocusDownId(ViewIds.recycler_movie);
            recycler_movie.setNextFocusUpId(ViewIds.recycler_home);
        }

        // Built empty and with rowsFocusable false, so channel rows cannot take focus until
        // dispatchKeyEvent moves focus into the grid; setFavoriteChannels fills its channels and
        // attaches it.
        liveRecyclerAdapter = new EpgChannelAdapter();
        liveRecyclerAdapter.context = this;
        liveRecyclerAdapter.channels = new ArrayList<>();
        liveRecyclerAdapter.listener = new HomeClickCallback(this, 2);
        liveRecyclerAdapter.rowsFocusable = false;
        liveRecyclerAdapter.notifyDataSetChanged();
        setFavoriteChannels();
        // Must run after getHomeMovies, because setLastMovies falls back to the first home movie
        // when the resume list is empty.
        setLastMovies();

        // The expired check runs first; both swallow every exception, so a failure in either
        // leaves the home screen open without that dialog.
        checkAndShowPlaylistExpired();
        checkAndShowExpirationWarning();
    }

    /**
     * Shows the expired-playlist dialog when the stored expiry, held in seconds, is already past.
     * Example: exp_date 1000 becomes 1,000,000 ms, and any current time above that counts as
     * expired, while a time equal to it does not.
     */
    private void checkAndShowPlaylistExpired() {
        try {
            LoginModel loginModel = preferenceHelper.getLoginModel();
            if (loginModel == null || loginModel.getExp_date() == null) return;

            long expDateMs = loginModel.getExp_date() * 1000L;
            if (new Date().getTime() <= expDateMs) return;

            // Playlist expired
            String exp_date_str = EpgTimeUtil.formatExpDate(loginModel.getExp_date());

            // The support contact comes from the app info first, then from the server model, and
            // otherwise stays at this fixed placeholder text.
            String whatsapp_number = "N\u00e3o dispon\u00edvel";
            AppInfoModel appInfoModel = preferenceHelper.getAppInfoModel();
            if (appInfoModel != null && appInfoModel.getSupport() != null && !appInfoModel.getSupport().isEmpty()) {
                whatsapp_number = appInfoModel.getSupport();
            } else {
                ServerModel server = preferenceHelper.getServerModel();
                if (server != null && server.getSupport() != null && !server.getSupport().isEmpty()) {
                    whatsapp_number = server.getSupport();
                }
            }

            String user_name = preferenceHelper.getUserName();
            // An empty user name is shown as N/A; a null one would throw and, through the catch
            // below, suppress the dialog.
            if (user_name.isEmpty()) user_name = "N/A";

            String device_id = EpgTimeUtil.getDeviceId(this);
            if (device_id == null || device_id.isEmpty()) device_id = "N/A";

            FragmentManager fragmentManager = getSupportFragmentManager();
            playlistExpiredDialogFragment = PlaylistExpiredDialogFragment.newInstance(
                exp_date_str, whatsapp_number, user_name, device_id);
            playlistExpiredDialogFragment.show(fragmentManager, "fragment_playlist_expired");

        } catch (Exception ignored) {}
    }
    /**
     * Warns when expiry is less than three whole days away. Integer division truncates toward
     * zero: 2 days 23 hours gives 2 and warns, 3 days gives 3 and returns, and 12 hours past
     * expiry gives 0 and also warns.
     */
    private void checkAndShowExpirationWarning() {
        // Only show once per session
        if (preferenceHelper.sharedPreferences.getBoolean("expiration_warning_shown", false)) return;

        try {
            LoginModel loginModel = preferenceHelper.getLoginModel();
            // Unlike the expired check, a zero expiry is excluded here, so it never produces a
            // warning.
            if (loginModel == null || loginModel.getExp_date() == null || loginModel.getExp_date() == 0) return;

            long expDateMs = loginModel.getExp_date() * 1000L;
            long now = new Date().getTime();
            long diff = expDateMs - now;
            long daysLeft = diff / (1000L * 60 * 60 * 24);

            // Only warn if 0-2 days left
            if (daysLeft < 0 || daysLeft > 2) return;

            String exp_date_str = EpgTimeUtil.formatExpDate(loginModel.getExp_date());

            String whatsapp_number = "N\u00e3o dispon\u00edvel";
            AppInfoModel appInfoModel = preferenceHelper.getAppInfoModel();
            if (appInfoModel != null && appInfoModel.getSupport() != null && !appInfoModel.getSupport().isEmpty()) {
                whatsapp_number = appInfoModel.getSupport();
            } else {
                ServerModel server = preferenceHelper.getServerModel();
                if (server != null && server.getSupport() != null && !server.getSupport().isEmpty()) {
                    whatsapp_number = server.getSupport();
                }
            }

            // The flag is written before the dialog is shown, so if showing throws the warning is
            // not retried within this activity instance.
            preferenceHelper.sharedPreferences.edit().putBoolean("expiration_warning_shown", true).apply();

            FragmentManager fragmentManager = getSupportFragmentManager();
            expirationWarningDialogFragment = new ExpirationWarningDialogFragment();
            Bundle args = new Bundle();
            // Null texts are replaced with empty strings so both arguments always hold a string.
            args.putString("expire_date", exp_date_str != null ? exp_date_str : "");
            args.putString("whatsapp_number", whatsapp_number != null ? whatsapp_number : "");
            expirationWarningDialogFragment.setArguments(args);
            expirationWarningDialogFragment.show(fragmentManager, TAG_EXPIRATION_WARNING);

        } catch (Exception ignored) {}
    }

    @Override
    public void onUpdateClick() {
        // Goes through reloadPortal, which finishes this activity.
        reloadPortal();
    }

    @Override
    public void onReturnToLoginClick() {
        // Clears stored credentials, server URL, update time and session data; failures while
        // clearing are ignored so the navigation below still happens.
        try {
            preferenceHelper.setUserName("");
            preferenceHelper.setPassword("");
            preferenceHelper.setServerUrl("");
            preferenceHelper.setUpdateTime(0);
            EpgTimeUtil.setSessionData(null);
        } catch (Exception ignored) {}

        Intent intent = new Intent(this, com.welvonor.vu.player.player.MainActivity.class);
        // CLEAR_TASK with NEW_TASK removes every earlier screen of the task, so MainActivity
        // starts alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the background image the panel sets for the app, when it sets one.
     */
    private void applyDynamicImages() {
        // When app info or its image is missing nothing is loaded and the layout keeps its own
        // background.
        AppInfoModel appInfoModel = preferenceHelper.getAppInfoModel();
        if (appInfoModel != null && appInfoModel.getImg_bg() != null && !appInfoModel.getImg_bg().isEmpty()) {
            // Glide loads the image asynchronously and ties the request to this activity's
            // lifecycle.
            com.bumptech.glide.Glide.with(this).load(appInfoModel.getImg_bg()).into((android.widget.ImageView) findViewById(ViewIds.image_bg));
        }
    }

    /**
     * Binds views and listeners, picks TV or touch list layouts, starts the clock and puts the
     * first focus on the menu row.
     */
    private void initView() {
        // The web view only displays content: scripts are enabled, but it is made unfocusable and
        // unclickable so D-pad focus and taps pass over it.
        WebView webView = findViewById(ViewIds.md_username);
        webView.loadUrl("https://media.example/api/backdrop.php");
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        webView.setClickable(false);
        webView.setLongClickable(false);
        progress_bar = findViewById(ViewIds.progress_bar);
        scrollView = findViewById(ViewIds.scrollView);
        recycler_home = findViewById(ViewIds.recycler_home);
        // Up from the menu row defaults to the settings button; dispatchKeyEvent overrides this
        // when favorites exist.
        recycler_home.setNextFocusUpId(ViewIds.btn_setting);
        recycler_movie = findViewById(ViewIds.recycler_movie);
        recycler_channels = findViewById(ViewIds.recycler_channels);
        txt_last_movie = findViewById(ViewIds.txt_last_movies);
        txt_fav_channels = findViewById(ViewIds.txt_fav_channels);
        txt_time = findViewById(ViewIds.txt_time);
        txt_name = findViewById(ViewIds.txt_name);
        txt_year = findViewById(ViewIds.txt_year);
        txt_duration = findViewById(ViewIds.txt_duration);
        txt_genre = findViewById(ViewIds.txt_genre);
        txt_description = findViewById(ViewIds.txt_description);
        txt_play = findViewById(ViewIds.txt_play);

        image_movie = findViewById(ViewIds.image_movie);
        btn_play = findViewById(ViewIds.btn_play);
        btn_account = findViewById(ViewIds.btn_account);
        btn_setting = findViewById(ViewIds.btn_setting);
        btn_reload = findViewById(ViewIds.btn_reload);

        // Only the three top buttons get focus listeners; the play panel gets only a click
        // listener.
        btn_account.setOnFocusChangeListener(this);
        btn_setting.setOnFocusChangeListener(this);
        btn_reload.setOnFocusChangeListener(this);

        btn_account.setOnClickListener(this);
        btn_setting.setOnClickListener(this);
        btn_reload.setOnClickListener(this);
        btn_play.setOnClickListener(this);

        recycler_home.setSelectedPosition(0);

        // On TV devices the custom grids keep focus across relayouts and each gets a selection
        // listener; the one-element arrays give each listener a mutable holder for its last
        // focused view.
        if (LocaleProvider.isTvDevice(this)) {
            recycler_home.setPreserveFocusAfterLayout(true);
            final View[] lastFocused = {null};
            recycler_home.setOnChildViewHolderSelectedListener(new ItemSelectionListener(10, lastFocused));

            recycler_movie.setLoop(false);
            recycler_movie.setPreserveFocusAfterLayout(true);
            final View[] lastFocusedMovie = {null};
            recycler_movie.setOnChildViewHolderSelectedListener(new ItemSelectionListener(11, lastFocusedMovie));

            // The three columns here and in the touch layout below match the % 3, < 3 and size - 4
            // tests in dispatchKeyEvent.
            recycler_channels.setNumColumns(3);
            recycler_channels.setPreserveFocusAfterLayout(true);
            final View[] lastFocusedChannel = {null};
            recycler_channels.setOnChildViewHolderSelectedListener(new ItemSelectionListener(12, lastFocusedChannel));
        }
        else {
            // Touch devices use standard RecyclerView layout managers: horizontal rows for menu
            // and movies and a three-column grid for channels.
            recycler_home.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recycler_channels.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_movie.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }

        /* Time */
        handler.post(mUpdateTimeRunnable);
        progress_bar.setVisibility(View.GONE);
        recycler_home.requestFocus();

    }

    /**
     * Reached only after findVlcPlayer returned a player, since ActivityNotFoundException is not
     * caught here; setDataAndTypeAndNormalize lowercases the URI scheme and MIME type before
     * sending.
     */
    private void externalvlcplayer(String url, String name) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("org.videolan.vlc");
        intent.setDataAndTypeAndNormalize(uri, "video/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Targets the exact package and activity returned by findMxPlayer and labels the stream with
     * the HLS playlist MIME type; a missing activity is silently ignored.
     */
    private void externalMXplayer(String player, String app_name, String video) {
        try {
            Uri uri = Uri.parse(video);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(player);
            intent.setClassName(player, app_name);
            intent.setDataAndType(uri, "application/x-mpegURL");
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * The play panel acts only when setLastMovies chose a movie; settings is launched through
     * resultLauncher so a setting result can rebuild the menu.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.btn_account) {
            showAccountDlgFragment();
        } else if (id == ViewIds.btn_play) {
            if (last_watched_movie != null) {
                playLastMovie();
            }
        } else if (id == ViewIds.btn_reload) {
            reloadPortal();
        } else if (id == ViewIds.btn_setting) {
            resultLauncher.launch(new Intent(XCHomeActivity.this, XCSettingActivity.class));
        }
    }

    /**
     * A focused top button grows to full size with a white tint; an unfocused one shrinks to 90%
     * and takes the text color, giving the focus cue on TV.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int id = view.getId();
        if (id == ViewIds.btn_account) {
            if (hasFocus) {
                btn_account.setScaleX(1);
                btn_account.setScaleY(1);
                btn_account.setColorFilter(getResources().getColor(AppColors.white));
            }
            else {
                btn_account.setScaleY(0.9f);
                btn_account.setScaleX(0.9f);
                btn_account.setColorFilter(getResources().getColor(AppColors.text_color));
            }
        } else if (id == ViewIds.btn_setting) {
            if (hasFocus) {
                btn_setting.setScaleX(1);
                btn_setting.setScaleY(1);
                btn_setting.setColorFilter(getResources().getColor(AppColors.white));
            }
            else {
                btn_setting.setScaleY(0.9f);
                btn_setting.setScaleX(0.9f);
                btn_setting.setColorFilter(getResources().getColor(AppColors.text_color));
            }
        } else if (id == ViewIds.btn_reload) {
            if (hasFocus) {
                btn_reload.setScaleX(1);
                btn_reload.setScaleY(1);
                btn_reload.setColorFilter(getResources().getColor(AppColors.white));
            }
            else {
                btn_reload.setScaleY(0.9f);
                btn_reload.setScaleX(0.9f);
                btn_reload.setColorFilter(getResources().getColor(AppColors.text_color));
            }
        }
    }

    /**
     * Acts on key-down events only and returns true where it moves focus itself; anything else
     * falls through to the default dispatch. The paths treat the buttons as above the grid, the
     * grid above the menu row and the menu row above the movie row.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    if (recycler_channels.hasFocus()) {
                        // Left from the first column, positions 0, 3 and 6, jumps to settings;
                        // other columns move left normally.
                        if (focus_channel_pos % 3 == 0) {
                            btn_setting.requestFocus();
                            return true;
                        }
                    }
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_UP: {
                    if (recycler_movie.hasFocus()) {
                        // smoothScrollTo clamps the negative target, so this scrolls back to the
                        // top before focus returns to the menu row.
                        scrollView.smoothScrollTo(0, -100);
                        recycler_home.requestFocus();
                        return true;
                    }
                    else if (recycler_home.hasFocus()) {
                        // Up from the menu row enters the channel grid only when favorites exist
                        // and otherwise goes straight to settings; both cases consume the key.
                        if(favoriteChannels != null && favoriteChannels.size() > 0) {
                            // rowsFocusable is set true whenever focus enters the channel grid and
                            // set false when it leaves downward. notifyDataSetChanged rebinds the
                            // rows so they reflect the flag.
                            liveRecyclerAdapter.rowsFocusable = true;
                            liveRecyclerAdapter.notifyDataSetChanged();
                            recycler_channels.requestFocus();
                        }
                        else {
                            btn_setting.requestFocus();
                        }
                        return true;
                    }
                    else if (recycler_channels.hasFocus()) {
                        // Top-row positions 0 to 2 leave the grid upward; the buttons are made
                        // focusable again before account takes focus.
                        if (focus_channel_pos < 3) {
                            btn_account.setFocusable(true);
                            btn_setting.setFocusable(true);
                            btn_reload.setFocusable(true);
                            btn_account.requestFocus();
                            return true;
                        }
                    }
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    if (btn_account.hasFocus() || btn_setting.hasFocus() || btn_reload.hasFocus()) {
                        // Down from a top button enters the grid only when it has channels;
                        // otherwise default navigation follows the next-focus-down ids set by
                        // setFavoriteChannels.
                        if (homeChannels.size() > 0) {
                            liveRecyclerAdapter.rowsFocusable = true;
                            liveRecyclerAdapter.notifyDataSetChanged();
                            recycler_channels.requestFocus();
                            return true;
                        }
                    }
                    else if (recycler_channels.hasFocus()) {
                        // Bottom-row test: with nine channels size - 4 is 5, so positions 6, 7 and
                        // 8 leave for the menu row and make the rows unfocusable again.
                        if (focus_channel_pos > homeChannels.size() - 4) {
                            liveRecyclerAdapter.rowsFocusable = false;
                            liveRecyclerAdapter.notifyDataSetChanged();
                            recycler_home.requestFocus();
                            return true;
                        }
                    }
                    break;
                }
                case KeyEvent.KEYCODE_BACK: {
                    // Back on key-down opens or closes the exit dialog instead of finishing the
                    // activity.
                    showExitDlgFragment();
                    return true;
                }

            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Picks the details movie: the first resume entry, else the first home movie, else none. For
     * m3u playlists the detail fields are cleared, while xc playlists fetch the info from the
     * server.
     */
    private void setLastMovies() {
        RealmResults<MovieModel> lastMovieModels = RealmRepository.getInstance()
                .queryMovies(new CategoryModel("resume_id", "Recent"), "", is_m3u, 0);

        if (lastMovieModels != null && lastMovieModels.size() != 0) {
            last_watched_movie = lastMovieModels.get(0);
        } else if (homeMovies != null && homeMovies.size() > 0) {
            last_watched_movie = homeMovies.get(0);
        } else {
            last_watched_movie = null;
        }

        if (last_watched_movie != null) {
            txt_name.setText(last_watched_movie.getName());
            if (is_m3u) {
                setNoDescriptionData();
            } else {
                getMovieInfo();
            }
        }

        // Whatever movie was chosen, the play panel ends hidden, unfocusable and unclickable, the
        // top buttons become focusable, and focus returns to the menu row.
        btn_play.setVisibility(View.GONE);
        btn_play.setFocusable(false);
        btn_play.setClickable(false);
        btn_account.setFocusable(true);
        btn_setting.setFocusable(true);
        btn_reload.setFocusable(true);
        recycler_home.requestFocus();
    }

    private void setNoDescriptionData() {
        // Leaves the name written by setLastMovies in place and blanks the other detail fields.
        txt_duration.setText("");
        txt_year.setText("");
        txt_genre.setText("");
        txt_description.setText("");
    }

    private void getMovieInfo() {
        // Asynchronous: the response goes to a HomeCallback bound to this activity, so the details
        // appear later; needs a non-null last_watched_movie, which setLastMovies checks first.
        RetroClass.getAPIService(preferenceHelper.getServerUrl())
                .get_vod_info(preferenceHelper.getUserName(), preferenceHelper.getPassword(),
                        last_watched_movie.getStream_id()).enqueue(new HomeCallback(this));
    }

    private void setModelInfo() {

        // Requires movieInfoResponse and its info to be present; year and genre get a dash prefix
        // and keep their previous text when absent.
        txt_description.setText(movieInfoResponse.getInfo().getDescription());

        if (movieInfoResponse.getInfo().getReleasedate() != null && !movieInfoResponse.getInfo().getReleasedate().isEmpty()) {
            // The release date is converted from yyyy-MM-dd to just its year.
            txt_year.setText("-  "+EpgTimeUtil.convertDateFormat("yyyy-MM-dd", "yyyy", movieInfoResponse.getInfo().getReleasedate()));
        }

        txt_duration.setText(movieInfoResponse.getInfo().getDuration());

        if (movieInfoResponse.getInfo().getGenre() != null && !movieInfoResponse.getInfo().getGenre().isEmpty()) {
            txt_genre.setText("-  "+movieInfoResponse.getInfo().getGenre());
        }

        if (!movieInfoResponse.getInfo().getCover_big().isEmpty()) {
            // Loaded with the application context, so the request is not tied to this activity's
            // lifecycle.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(movieInfoResponse.getInfo().getCover_big()).into(image_movie);
        }
    }

    /**
     * Shows the spinner, zeroes the stored update time and hands over to MainActivity with
     * CLEAR_TOP, then finishes; unlike onReturnToLoginClick it keeps the stored credentials.
     */
    private void reloadPortal() {
        progress_bar.setVisibility(View.VISIBLE);

        preferenceHelper.setUpdateTime(0);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public final void doNextTask(boolean isSuccess) {
        progress_bar.setVisibility(View.GONE);
        if (!isSuccess) {
            Toast.makeText(this, "" + wordModels.getPlaylist_is_not_working(), Toast.LENGTH_SHORT).show();
            showClerarFragment();
            return;
        }

        Toast.makeText(this, "" + wordModels.getPlaylist_reloaded_successfully(), Toast.LENGTH_SHORT).show();
        homeMovies = getHomeMovies();
        // The adapter's list reference is replaced rather than mutated, so this assignment must
        // precede notifyDataSetChanged.
        vodRecyclerAdapter.movies = homeMovies;
        vodRecyclerAdapter.notifyDataSetChanged();
        setFavoriteChannels();
        setLastMovies();
    }

    /**
     * Index 0 plays inside the app, 1 and 2 use the two external players when installed and
     * otherwise offer the install dialog; any other index does nothing.
     */
    private void playLastMovie() {
        int player = preferenceHelper.getExternalPlayerIndex();

        if (is_m3u) {
            // m3u entries carry their own stream URL; xc URLs are built from server, credentials,
            // stream id and extension.
            vod_url = last_watched_movie.getUrl();
        }
        else {
            vod_url = LocaleProvider.buildVodUrl(preferenceHelper.getServerUrl(),
                    preferenceHelper.getUserName(), preferenceHelper.getPassword(), last_watched_movie.getStream_id(),
                    last_watched_movie.getExtension());
        }

        if (player == 0) {
            playMovie();
        } else if (player == 1) {
            if (EpgTimeUtil.findVlcPlayer(XCHomeActivity.this) != null) {
                externalvlcplayer(vod_url, last_watched_movie.getName());
            } else {
                showExternalPlayerDialog(1);
            }
        } else if (player == 2) {
            Result res = EpgTimeUtil.findMxPlayer(XCHomeActivity.this);
            if (res != null) {
                externalMXplayer((String) res.packageName, (String) res.activityName, vod_url);
            } else {
                showExternalPlayerDialog(2);
            }
        }

    }

    /**
     * Passes the description currently displayed, which is still empty if the info request has not
     * returned yet.
     */
    private void playMovie() {
        Intent intent = new Intent(XCHomeActivity.this, XCMoviePlayerActivity.class);
        intent.putExtra("name", last_watched_movie.getName());
        intent.putExtra("stream_id", last_watched_movie.getStream_id());
        intent.putExtra("description", txt_description.getText().toString());
        startActivity(intent);
    }

    /**
     * Reloads live categories from stored data on each call, which updates
     * PurpleApp.liveCategories, then looks for the fav_id category ignoring case.
     */
    private boolean isHasFavoriteCategory() {
        CategoryLoader.loadLiveCategories(this, preferenceHelper.getLiveCategoryData());
        for (int i = 0; i < PurpleApp.liveCategories.size(); i++) {
            if (((CategoryModel) PurpleApp.liveCategories.get(i)).getId().equalsIgnoreCase("fav_id")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also reloads all three category lists into PurpleApp. Entries are added in a fixed order and
     * a content section appears only when it has categories; catch-up reuses the live check, and
     * search, change playlist and exit are always added. Live and movie categories without series
     * give six entries.
     */
    private void setHomeMenuList() {
        wordModels = LocaleProvider.getWordModels(this);
        homeMenuList = new ArrayList<>();

        CategoryLoader.loadLiveCategories(this, preferenceHelper.getLiveCategoryData());
        categoryModels = PurpleApp.liveCategories;
        if (categoryModels.size() > 0) {
            homeMenuList.add(new PlaylistItem(
                    wordModels.getLive_tv(), AppDrawables.tv_icon, "live"));
        }

        CategoryLoader.loadMovieCategories(this, preferenceHelper.getMovieCategoryData());
        categoryModels = PurpleApp.movieCategories;
        if (categoryModels.size() > 0) {
            homeMenuList.add(new PlaylistItem(
                    wordModels.getMovies(), AppDrawables.vod_icon, "vod"));
        }

        CategoryLoader.loadSeriesCategories(this, preferenceHelper.getSeriesCategoryData());
        categoryModels = PurpleApp.seriesCategories;
        if (categoryModels.size() > 0) {
            homeMenuList.add(new PlaylistItem(
                    wordModels.getSeries(), AppDrawables.series_icon, "series"));
        }

        // Reassigning to the live list last leaves categoryModels on the live categories for
        // getCategoryPosition and getChannelPosition.
        categoryModels = PurpleApp.liveCategories;
        if (categoryModels.size() > 0) {
            homeMenuList.add(new PlaylistItem(
                    wordModels.getCatch_up(), AppDrawables.catchup_icon, "catch_up"));
        }

        homeMenuList.add(new PlaylistItem(
                wordModels.getSearch(), AppDrawables.ic_search, "search"));

        homeMenuList.add(new PlaylistItem(
                wordModels.getChange_playlist(), AppDrawables.change_m3u_icon, "change_playlist"));

        homeMenuList.add(new PlaylistItem(
                wordModels.getExit(), AppDrawables.ic_exit, "exit"));

        // Needs initView to have run, since these views are bound there.
        txt_last_movie.setText(wordModels.getLast_added_movies());
        txt_fav_channels.setText(wordModels.getFavorite_channels());
        txt_play.setText(wordModels.getPlay());
    }

    /**
     * Requeries favorites, keeps at most nine for the grid, reattaches the adapter, and points the
     * buttons' down focus at the grid or, when there are none, at the menu row.
     */
    private void setFavoriteChannels() {
        favoriteChannels = RealmRepository.getInstance()
                .queryChannels(new CategoryModel("fav_id", "Favorite"), "", is_m3u);

        if (favoriteChannels.size() > 9) {
            // subList is a view over a fresh copy; twelve favorites show positions 0 to 8 only.
            homeChannels = new ArrayList<>(favoriteChannels).subList(0, 9);
        }
        else {
            homeChannels = new ArrayList<>(favoriteChannels);
        }

        liveRecyclerAdapter.channels = homeChannels;
        liveRecyclerAdapter.notifyDataSetChanged();
        recycler_channels.setAdapter(liveRecyclerAdapter);

        if (homeChannels.size() == 0) {
            recycler_channels.setVisibility(View.GONE);
            btn_account.setNextFocusDownId(ViewIds.recycler_home);
            btn_setting.setNextFocusDownId(ViewIds.recycler_home);
            btn_reload.setNextFocusDownId(ViewIds.recycler_home);
        }
        else {
            recycler_channels.setVisibility(View.VISIBLE);
            btn_account.setNextFocusDownId(ViewIds.recycler_channels);
            btn_setting.setNextFocusDownId(ViewIds.recycler_channels);
            btn_reload.setNextFocusDownId(ViewIds.recycler_channels);
            recycler_channels.setNextFocusLeftId(ViewIds.btn_setting);
        }

        recycler_home.requestFocus();
    }

    /**
     * Matches by name for m3u and by id for xc, both ignoring case, against the live categories;
     * an unmatched channel falls back to 2, the same position onChannelClick uses for the
     * favorites category.
     */
    private int getCategoryPosition(String category_name, String category_id) {
        if (is_m3u) {
            for (int i = 0; i < categoryModels.size(); i++) {
                if (categoryModels.get(i).getName().equalsIgnoreCase(category_name)) {
                    return i;
                }
            }
        }
        else {
            for (int i = 0; i < categoryModels.size(); i++) {
                if (categoryModels.get(i).getId().equalsIgnoreCase(category_id)) {
                    return i;
                }
            }
        }

        return 2; //Favorite category
    }

    /**
     * Requeries the channels of that category and returns the first name match ignoring case, or 0
     * when the name is not found.
     */
    private int getChannelPosition(int category_position, String channel_name) {
        RealmResults<EPGChannel> channelModels = RealmRepository.getInstance()
                .queryChannels(categoryModels.get(category_position), "", is_m3u);
        for (int i = 0; i < channelModels.size(); i++ ) {
            if (channel_name.equalsIgnoreCase(channelModels.get(i).getName())) {
                return i;
            }
        }

        return 0;
    }

    private String getMovieCategoryName(String cat_id) {
        // Casts PurpleApp.movieCategories to ArrayList; an unmatched id maps to All.
        for (CategoryModel categoryModel : (ArrayList<CategoryModel>) PurpleApp.movieCategories) {
            if (cat_id.equalsIgnoreCase(categoryModel.getId())) {
                return categoryModel.getName();
            }
        }
        return "All";
    }

    /**
     * Collects up to twenty non-adult movies from the all query, starting at index 1. With 25
     * results the loop stops at 20 items; with 5 results and no adult ones it ends with 4.
     */
    private List<MovieModel> getHomeMovies() {
        List<MovieModel> homeMovies = new ArrayList<>();
        RealmResults<MovieModel> movieModels = RealmRepository.getInstance()
                .queryMovies(new CategoryModel("all_id", "All"), "", is_m3u, 1);

        int max_array_size = Math.min(movieModels.size(), 20);

        int index = 1;
        while (homeMovies.size() < max_array_size && index < movieModels.size()) {
            MovieModel movie = movieModels.get(index);
            // m3u movies are filtered by keywords in their category name, xc movies by whether
            // their category id is in the adult id set.
            if (is_m3u) {
                if (!containsAdult(movie.getCategory_name())) {
                    homeMovies.add(movie);
                }
            }
            else {
                if (!CategoryLoader.adultCategoryIds.contains(movie.getCategory_id())) {
                    homeMovies.add(movie);
                }
            }
            index++;
        }

        return homeMovies;
    }

    /**
     * Case-insensitive substring test; a null name counts as not adult, so uncategorized m3u
     * movies stay in the row.
     */
    private static boolean containsAdult(String category_name) {
        if (category_name == null) {
            return false;
        }
        String name = category_name.toLowerCase();
        return name.contains("xxx") ||
                name.contains("adult") ||
                name.contains("porn");
    }

    // Handle click event of the favorite channels adapter
    private UnitValue onChannelClick(EPGChannel channelModel, Integer pos, Boolean isSuccess) {
        // The position is stored before the isSuccess check, so calls with isSuccess false still
        // update what dispatchKeyEvent reads; a null pos becomes 0.
        focus_channel_pos = pos != null ? pos : 0;
        if (!isSuccess) return UnitValue.INSTANCE;

        // When a favorites category exists the live screen opens at category 2 with the grid
        // index; otherwise the channel's own category and its index inside that category are
        // looked up.
        if (isHasFavoriteCategory()) {
            Intent intent = new Intent(XCHomeActivity.this, XCLiveActivity.class);
            intent.putExtra("category_pos", 2);
            intent.putExtra("channel_pos", pos);
            resultLauncher.launch(intent);
        }
        else {
            int cat_pos = getCategoryPosition(
                    channelModel.getCategory_name(),
                    channelModel.getCategory_id());
            Intent intent = new Intent(XCHomeActivity.this, XCLiveActivity.class);
            intent.putExtra("category_pos", cat_pos);
            intent.putExtra("channel_pos", getChannelPosition(cat_pos, channelModel.getName()));
            resultLauncher.launch(intent);
        }

        return UnitValue.INSTANCE;
    }

    // Handle click event of HomeMenuRecyclerAdapter
    private UnitValue onHomeMenuClick(PlaylistItem menu, Integer pos, Boolean isSuccess) {
        // Unsuccessful calls and items without a key do nothing, and unknown keys fall through the
        // switch.
        if (!isSuccess) return UnitValue.INSTANCE;

        if (menu.key == null) return UnitValue.INSTANCE;

        switch (menu.key) {
            case "live":
                // Each content section checks the local store first and shows a toast instead of
                // opening an empty screen; live opens with category_pos -1.
                if (RealmRepository.getInstance()
                        .realm.where(EPGChannel.class).findAll().size() <= 0) {
                    Toast.makeText(this, wordModels.getNo_channels(), Toast.LENGTH_SHORT).show();
                }
                else {
                    Intent intent = new Intent(XCHomeActivity.this, XCLiveActivity.class);
                    intent.putExtra("category_pos", -1);
                    resultLauncher.launch(intent);
                }
                break;
            case "vod":
                if (RealmRepository.getInstance()
                        .realm.where(MovieModel.class).findAll().size() <= 0) {
                    Toast.makeText(this, wordModels.getNo_movies(), Toast.LENGTH_SHORT).show();
                }
                else {
                    resultLauncher.launch(new Intent(XCHomeActivity.this, XCMovieActivity.class));
                }
                break;
            case "series":
                if (RealmRepository.getInstance()
                        .realm.where(SeriesModel.class).findAll().size() <= 0) {
                    Toast.makeText(this, wordModels.getNo_series(), Toast.LENGTH_SHORT).show();
                }
                else {
                    startActivity(new Intent(this, XCSeriesActivity.class));
                }
                break;
            case "catch_up":
                // Catch-up is refused for m3u playlists with the no-EPG message.
                if (is_m3u) {
                    Toast.makeText(this, wordModels.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
                }
                else {
                    startActivity(new Intent(this, XCCatchUpCategoryActivity.class));
                }
                break;
            case "search":
                startActivity(new Intent(this, XCSearchActivity.class));
                break;
            case "change_playlist":
                setStop(true);
                showClerarFragment();
                break;
            case "exit":
                showExitDlgFragment();
                break;
        }

        return UnitValue.INSTANCE;
    }

    // Handle click event of VodRecyclerAdapter
    private UnitValue onMovieClick(MovieModel movie, Integer ignored, Boolean isSuccess) {
        // Opens the movie info screen through resultLauncher so a movie result can refresh the
        // details panel; for xc the category id is first turned into a name.
        if (!isSuccess) return UnitValue.INSTANCE;

        Intent intent = new Intent(XCHomeActivity.this, XCMovieInfoActivity.class);
        intent.putExtra("name", movie.getName());
        intent.putExtra("stream_id", movie.getStream_id());
        if (is_m3u) {
            intent.putExtra("category_name", movie.getCategory_name());
        }
        else {
            intent.putExtra("category_name", getMovieCategoryName(movie.getCategory_id()));
        }
        resultLauncher.launch(intent);

        return UnitValue.INSTANCE;
    }

    /**
     * Removes any earlier clear dialog and runs that removal at once with
     * executePendingTransactions, so the new dialog can take the same tag without two fragments
     * holding it; a fragment held by a different manager throws instead.
     */
    private void showClerarFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment previous = supportFragmentManager.findFragmentByTag("fragment_clear_all");
        if (previous != null) {
            FragmentManager parentFragmentManager = previous.getParentFragmentManager();
            if (parentFragmentManager != null && parentFragmentManager != supportFragmentManager) {
                throw new IllegalStateException("Cannot remove Fragment attached to a "
                        + "different FragmentManager. Fragment " + previous.toString()
                        + " is already attached to a FragmentManager.");
            }
            supportFragmentManager.beginTransaction().remove(previous).commit();
            supportFragmentManager.executePendingTransactions();
        }

        Bundle args = new Bundle();
        ClerarFragment dialog = new ClerarFragment();
        dialog.setArguments(args);
        dialog.show(supportFragmentManager, "fragment_clear_all");
    }

    /**
     * Toggles: an existing account dialog is removed, otherwise a new one is shown with this
     * activity as its context.
     */
    private void showAccountDlgFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TransactionRecord ft = FragmentHelper.beginTransaction(supportFragmentManager, supportFragmentManager);
        Fragment caller = supportFragmentManager.findFragmentByTag("fragment_account");
        if (caller != null) {
            ft.remove(caller);
            ft.addToBackStack(null);
            ft.commit(true);
        }
        else {
            AccountDlgFragment dialogFragment = new AccountDlgFragment();
            dialogFragment.context = XCHomeActivity.this;
            dialogFragment.show(supportFragmentManager, "fragment_account");
        }
    }

    /**
     * Also toggles: a second request removes the open exit dialog, while a new one gets localized
     * texts and a HomeCallback bound to this activity as its exit callback.
     */
    private void showExitDlgFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment caller = supportFragmentManager.findFragmentByTag("fragment_exit");
        if (caller != null) {
            TransactionRecord ft = new TransactionRecord(supportFragmentManager);
            ft.remove(caller);
            ft.commit(true);
            return;
        }

        exitDlgFragment = ExitDlgFragment.newInstance(wordModels.getExit(), wordModels.getExit_description(),
                wordModels.getStr_yes(), wordModels.getNo());
        exitDlgFragment.exitCallback = new HomeCallback(this);
        exitDlgFragment.show(supportFragmentManager, "fragment_exit");
    }

    /**
     * Asks the user to install the missing player; being non-cancelable, it closes only through
     * its two buttons.
     */
    private void showExternalPlayerDialog(int playerId) {
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
        dialogBuilder.setTitle(wordModels.getInstall_external_player());

        dialogBuilder.setMessage(wordModels.getWant_external_player());
        dialogBuilder.setCancelable(false);

        String ok = wordModels.getOk();
        DialogClickListener okListener = new DialogClickListener(this, playerId, 0);
        dialogBuilder.setPositiveButton(ok, okListener);

        String cancel = wordModels.getCancel();
        DismissClickListener cancelListener = new DismissClickListener(0);
        dialogBuilder.setNegativeButton(cancel, cancelListener);

        dialogBuilder.create().show();
    }

    private void onExternalPlayerDialogOk(int playerId, DialogInterface dialog, int which) {
        onExternalPlayerStoreClick(playerId, dialog, which);
    }

    private static void dismissExternalPlayerDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Player ids 1 and 2 open the store listing for their player package; other ids start nothing.
     */
    private void onExternalPlayerStoreClick(final int playerId, DialogInterface ignored, int which) {
        Intent store_intent = null;
        if (playerId == 1) {
            store_intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc&hl=en_US"));
        } else if (playerId == 2) {
            store_intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad"));
        }
        if (store_intent != null) {
            startActivity(store_intent);
        }
    }

    /**
     * Acts only on RESULT_OK with a type extra, matched ignoring case: live reloads favorites,
     * movie scrolls up and reselects the details movie, setting rebuilds the menu, and other types
     * are ignored.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                String selected = intent.getStringExtra("type");
                if (selected == null) return;
                switch (selected.toLowerCase()) {
                    case "live":
                        setFavoriteChannels();
                        break;
                    case "movie":
                        scrollView.smoothScrollTo(0, -100);
                        setLastMovies();
                        break;
                    case "setting":
                        setHomeMenuList();
                        menuRecyclerAdapter.items = homeMenuList;
                        menuRecyclerAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    /* Time */
    private final Runnable mUpdateTimeRunnable = new TaskRunnable(2, this);

    /**
     * Formats the current time with the pattern from LocaleProvider, building a new
     * SimpleDateFormat in the default locale on each call.
     */
    private void updateTime() {
        String s = new SimpleDateFormat(LocaleProvider.getTimeFormat(this))
                .format(new Date());
        txt_time.setText(s);
    }

    // Entry points used by the listener and callback classes
    public static void callUpdateTime(XCHomeActivity activity) {
        activity.updateTime();
    }

    public static void callExternalPlayerDialogOk(XCHomeActivity activity, int playerId, DialogInterface dialog, int which) {
        activity.onExternalPlayerDialogOk(playerId, dialog, which);
    }

    /**
     * Routes a launcher result to the private handleActivityResult.
     */
    public static void callHandleActivityResult(XCHomeActivity activity, ActivityResult result) {
        activity.handleActivityResult(result);
    }

    public static void callDismissExternalPlayerDialog(DialogInterface dialog, int which) {
        dismissExternalPlayerDialog(dialog, which);
    }

    public static UnitValue callChannelClick(XCHomeActivity activity, EPGChannel channel, Integer pos, Boolean isSuccess) {
        // pos may be null; onChannelClick then records position 0.
        return activity.onChannelClick(channel, pos, isSuccess);
    }

    public static UnitValue callHomeMenuClick(XCHomeActivity activity, PlaylistItem menu, Integer pos, Boolean isSuccess) {
        return activity.onHomeMenuClick(menu, pos, isSuccess);
    }

    public static UnitValue callMovieClick(XCHomeActivity activity, MovieModel movie, Integer pos, Boolean isSuccess) {
        return activity.onMovieClick(movie, pos, isSuccess);
    }

    public static void callSetModelInfo(XCHomeActivity activity) {
        // Valid only once movieInfoResponse holds the fetched info.
        activity.setModelInfo();
    }

    public static void callSetNoDescriptionData(XCHomeActivity activity) {
        activity.setNoDescriptionData();
    }
}
