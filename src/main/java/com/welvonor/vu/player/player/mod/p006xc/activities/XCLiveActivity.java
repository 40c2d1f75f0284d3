/*
 * Runs the live TV screen: a category list, a channel list, a player with a program strip, and a
 * fullscreen mode with an overlay that hides itself. onCreate loads categories from
 * PurpleApp.liveCategoryList and the chosen category's channels from RealmRepository, picks a
 * start channel and hands it to selectChannel, which builds streamUrl, records a recent entry and
 * calls playStream; playStream builds a new ExoPlayer on each call. Program rows reach
 * setCatchUpList, which fills the short EPG list and the now/next labels. Shared state includes
 * categoryIndex, channelIndex, channels, currentChannel, streamId, streamUrl, fullScreen and
 * isCatchUpMode, and any change to fullScreen has to be followed by refreshLayout. The player is
 * released in onPause or onStop, depending on SDK level, and onResume rebuilds it from streamUrl.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.dialogfragment.AudioTrackDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.ExitDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.FullEpgDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.LockDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.SubtitleTrackDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.XCLiveSearchDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.remote.RetroClass;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityActionHandler;
import unnamed.AddRecentError;
import unnamed.AddRecentSuccess;
import unnamed.AddRecentTransaction;
import unnamed.LiveResultCallback;
import unnamed.AppBootstrap;
import unnamed.AppColors;
import unnamed.AppDrawables;
import unnamed.AppPreferences;
import unnamed.LiveCategoryAdapter;
import unnamed.CategoryFilters;
import unnamed.ChannelAdapter;
import unnamed.ChannelSelectionListener;
import unnamed.DelayedRunnable;
import unnamed.EpgTimeUtil;
import unnamed.ExitCallback;
import unnamed.FavoriteError;
import unnamed.FavoriteSuccess;
import unnamed.FavoriteTransaction;
import unnamed.ItemSelectionListener;
import unnamed.LayoutIds;
import unnamed.LivePlayerTicker;
import unnamed.LocaleProvider;
import unnamed.LockCallback;
import unnamed.PlayerAnalyticsListener;
import unnamed.PlayerEventListener;
import unnamed.PortalLink;
import unnamed.RealmRepository;
import unnamed.RenderersProvider;
import unnamed.ResultContract;
import unnamed.ResultHolder;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SearchTextWatcher;
import unnamed.ShortEpgAdapter;
import unnamed.SwitchRunnable;
import unnamed.TrackSelectionCallback;
import unnamed.TransactionRecord;
import unnamed.Utils;
import unnamed.ViewIds;

/**
 * Acts as the click, focus-change and seek-bar listener for its own views, so onClick,
 * onFocusChange and the SeekBar callbacks tell the source apart by view id.
 */
public class XCLiveActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, SeekBar.OnSeekBarChangeListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the live categories taken from PurpleApp.liveCategoryList in onCreate, and is indexed
     * by categoryIndex; each element is cast to CategoryModel where it is read.
     */
    public ArrayList categories;
    /**
     * Holds the Realm query result for the current category, indexed by channelIndex, with each
     * element cast to EPGChannel; an empty result makes channelIndex -1 in onCreate.
     */
    public RealmResults channels;
    /**
     * Is written into groupText by showChannelInfo, and is left empty here.
     */
    public String defaultGroup = "";
    public ChannelAdapter channelAdapter;
    public LiveCategoryAdapter categoryAdapter;

    /**
     * Is set to 1 each time scheduleEpgLoad starts a program load.
     */
    public int loadState;
    /**
     * Is replaced by restartHideTimer; callers remove the old instance from the handler before
     * replacing it.
     */
    public DelayedRunnable hideRunnable;
    /**
     * Is replaced on each accepted digit in dispatchKeyEvent, after the old one is removed from
     * the handler.
     */
    public DelayedRunnable numberRunnable;
    /**
     * Is built anew by scheduleEpgLoad for each channel; callers remove the previous one from the
     * handler first.
     */
    public SwitchRunnable epgRunnable;

    public ExitDlgFragment exitDialog;
    public AppPreferences prefs;
    public WordModels words;

    public boolean fullScreen = false;
    /**
     * Is true whenever the player-type preference is anything but "xc" (case-insensitive). It
     * switches the stream URL source, the lock rule in isAdultCategory and whether program data is
     * loaded.
     */
    public boolean isNonXtream = false;
    public int categoryIndex = 0;
    public int channelIndex = 0;
    /**
     * Is compared with 0 when D-pad up is pressed on the category list, to move focus into the
     * category search field.
     */
    public int categoryScrollPos = 0;
    /**
     * Selects the row that btn_fav acts on, and when it is 0 D-pad up on the channel list moves
     * focus into the channel search field.
     */
    public int channelFavPos = 0;
    /**
     * Is set only by selectChannel; the portal link callback compares it by identity to drop links
     * for a channel that is no longer current.
     */
    public EPGChannel currentChannel;
    /**
     * Holds the parsed value of typedDigits, reset to 0 when the number runs past the channel
     * count.
     */
    public int typedChannelNumber = 0;
    public int lastEvent = 0;

    /**
     * Stays empty until a channel is selected; the catch-up URL and the full EPG dialog both use
     * it.
     */
    public String streamId = "";
    public String channelName;
    /**
     * Holds the last URL handed to playStream, so onResume can rebuild the player for the same
     * stream.
     */
    public String streamUrl;
    /**
     * Collects the number keys pressed so far, for example "1" then "4" gives "14".
     */
    public String typedDigits = "";

    public Button searchButton;
    public Button favoriteButton;
    public Button catchUpButton;
    public ImageButton epgButton;
    public ImageButton vodButton;
    public ImageButton seriesButton;
    public ImageButton imageFavButton;
    public ImageButton searchImageButton;
    public ImageButton subtitleButton;
    public ImageButton audioButton;
    public ImageButton previousButton;
    public ImageButton rewindButton;
    public ImageButton playButton;
    public ImageButton forwardButton;
    public ImageButton nextButton;

    public EditText channelSearchField;
    public EditText categorySearchField;
    public TextView leftLabel;
    public TextView epgLabel;
    public TextView vodLabel;
    public TextView seriesLabel;
    public TextView groupLabel;
    public TextView favLabel;
    public TextView searchLabelText;
    public TextView subtitleLabel;
    public TextView audioLabel;
    public TextView nextChannelText;

    public TextView currentTimeText;
    public TextView currentProgramText;
    public TextView nextTimeText;
    public TextView nextProgramText;
    public TextView programNameText;
    public TextView startTimeText;
    public TextView endTimeText;

    public TextView channelNameTextView;
    public TextView resolutionText;
    public TextView channelNumberText;
    public TextView nameText;
    public TextView timeText;
    public TextView leftDescription;
    public TextView groupText;

    public ImageView leftImage;
    public ImageView defaultImage;
    public ImageView channelImage;

    public SeekBar progressSeekBar;
    public SeekBar programSeekBar;

    public ConstraintLayout fullContainer;
    public ConstraintLayout surfaceLayout;
    public ConstraintLayout controlLayout;
    public ConstraintLayout actionsLayout;
    public ConstraintLayout buttonsLayout;
    public ConstraintLayout mainSearchLayout;
    public ConstraintLayout categorySearchLayout;
    public ConstraintLayout catchUpControl;

    public LiveVerticalGridView categoryList;
    public LiveVerticalGridView channelList;

    public RecyclerView epgRecycler;

    public View divider;

    /**
     * Is set to 10 by restartHideTimer before the hide runnable starts.
     */
    public int hideCountdown;
    /**
     * Is set to 2 when a typed channel number is in range.
     */
    public int numberInputState;

    public StyledPlayerView playerView;
    public ExoPlayer player;
    /**
     * Is replaced with a new selector in each playStream call, so it always belongs to the current
     * player, or to the last released one.
     */
    public DefaultTrackSelector trackSelector;
    /**
     * Is built once in onCreate, and each new player and selector starts from it, so subtitle-off
     * stays in effect across channel changes.
     */
    public TrackSelectionParameters trackParams;
    /**
     * Is shared by every player that playStream builds.
     */
    public DefaultDataSource.Factory dataSourceFactory;

    /**
     * Is bound to the thread that creates the activity, which is the main thread, so the tickers
     * and runnables posted here touch views on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Starts empty, so nextCatchUp, previousCatchUp and playCatchUp do nothing until it is filled.
     */
    public List catchUpList = new ArrayList();

    public EPGChannel pendingChannel;

    /**
     * Changes how several keys behave: back asks for confirmation, number keys are ignored, and
     * media keys move through catch-up items.
     */
    public boolean isCatchUpMode = false;
    public int catchUpIndex = 0;
    /**
     * Starts at -1 and is handed to the subtitle dialog as its current choice.
     */
    public int subtitleIndex = -1;
    public int audioIndex = 0;
    /**
     * Is added to by fastForward and rewind and set back to 0 after every seek, so each press
     * moves by the same step.
     */
    public long seekOffsetMinutes = 0L;

    public List programs;
    public ShortEpgAdapter epgAdapter;

    /**
     * Is posted one second after catch-up playback starts or after a seek, and removed when the
     * user drags the program seek bar.
     */
    public final LivePlayerTicker progressTicker = new LivePlayerTicker(this, 0);
    /**
     * Is registered in a field initializer, which places registerForActivityResult before the
     * activity starts, as the API requires; results from the search and catch-up screens come back
     * to LiveResultCallback.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ResultContract(1), new LiveResultCallback(this));
    /**
     * Is posted in onCreate and onResume and removed in onPause, so it runs only while the
     * activity is in the foreground.
     */
    public final LivePlayerTicker clockTicker = new LivePlayerTicker(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Inflates the layout before any findViewById below; AppBootstrap and EpgTimeUtil are set
        // up with the activity before preferences are read.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_xclive);
        AppBootstrap.init(this);
        EpgTimeUtil.setupActivity(this);

        prefs = new AppPreferences(this);
        // Disables the text track type when subtitles are off in preferences; every player built
        // by playStream starts from this object.
        trackParams = new TrackSelectionParameters.Builder(this)
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !prefs.isSubtitlesEnabled())
                .build();

        words = LocaleProvider.loadWords(this);

        // Builds an HTTP source with a fixed user agent. DefaultDataSource.Factory wraps it, so
        // http and https URIs use it and local URI schemes are handled by the wrapper.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(this, "com.vupurple.player"));
        dataSourceFactory = new DefaultDataSource.Factory(this, httpFactory);

        fullContainer = findViewById(ViewIds.fullContainer);
        divider = findViewById(ViewIds.view3);

        playerView = findViewById(ViewIds.player_view);
        // RESIZE_MODE_FILL stretches the video to the view's bounds without keeping its aspect
        // ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        // The style is applied only when the view has a subtitle view; Color.parseColor throws if
        // a saved color string can't be parsed.
        if (playerView.getSubtitleView() != null) {
            // Turning embedded styles off lets the colors from preferences take effect over any
            // styling carried in the stream.
            playerView.getSubtitleView().setApplyEmbeddedStyles(false);
            int textColor = Color.parseColor(prefs.getSubtitleTextColor());
            int bgColor = Color.parseColor(prefs.getSubtitleBackgroundColor());
            // A null typeface keeps the default.
            CaptionStyleCompat style = new CaptionStyleCompat(textColor, bgColor, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT, null);
            // The size from preferences is taken in points, because of COMPLEX_UNIT_PT.
            playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_PT, prefs.getSubtitleSize());
            playerView.getSubtitleView().setStyle(style);
        }

        channelSearchField = findViewById(ViewIds.et_search);
        categorySearchField = findViewById(ViewIds.et_category_search);
        leftImage = findViewById(ViewIds.left_image);
        groupLabel = findViewById(ViewIds.str_group);
        groupText = findViewById(ViewIds.txt_group);
        leftDescription = findViewById(ViewIds.left_description);
        timeText = findViewById(ViewIds.txt_time);
        surfaceLayout = findViewById(ViewIds.ly_surface);
        defaultImage = findViewById(ViewIds.image_def);
        channelNumberText = findViewById(ViewIds.txt_num);
        nameText = findViewById(ViewIds.txt_name);
        searchButton = findViewById(ViewIds.btn_search);
        favoriteButton = findViewById(ViewIds.btn_fav);
        catchUpButton = findViewById(ViewIds.btn_catch_up);
        mainSearchLayout = findViewById(ViewIds.ly_main_search);
        categorySearchLayout = findViewById(ViewIds.ly_category_search);

        // A tap on the video toggles fullscreen only on touch devices; on TV, fullscreen is left
        // with the D-pad center or enter key.
        if (!LocaleProvider.isTv(this)) surfaceLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        // The catch-up button starts hidden, disabled and unfocusable, and refreshLayout keeps it
        // GONE in both modes.
        catchUpButton.setVisibility(View.GONE);
        catchUpButton.setEnabled(false);
        catchUpButton.setFocusable(false);

        controlLayout = findViewById(ViewIds.ly_control);
        actionsLayout = findViewById(ViewIds.ly_actions);
        buttonsLayout = findViewById(ViewIds.ly_buttons);
        epgButton = findViewById(ViewIds.image_epg);
        vodButton = findViewById(ViewIds.image_vod);
        seriesButton = findViewById(ViewIds.image_series);
        imageFavButton = findViewById(ViewIds.image_fav);
        searchImageButton = findViewById(ViewIds.image_search);
        subtitleButton = findViewById(ViewIds.image_subtitle);
        audioButton = findViewById(ViewIds.image_audio);

        epgButton.setOnClickListener(this);
        vodButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        imageFavButton.setOnClickListener(this);
        searchImageButton.setOnClickListener(this);
        subtitleButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        epgButton.setOnFocusChangeListener(this);
        vodButton.setOnFocusChangeListener(this);
        seriesButton.setOnFocusChangeListener(this);
        imageFavButton.setOnFocusChangeListener(this);
        searchImageButton.setOnFocusChangeListener(this);
        subtitleButton.setOnFocusChangeListener(this);
        audioButton.setOnFocusChangeListener(this);

        epgLabel = findViewById(ViewIds.txt_epg);
        vodLabel = findViewById(ViewIds.txt_vod);
        seriesLabel = findViewById(ViewIds.txt_series);
        favLabel = findViewById(ViewIds.txt_fav);
        searchLabelText = findViewById(ViewIds.txt_search);
        subtitleLabel = findViewById(ViewIds.txt_subtitle);
        audioLabel = findViewById(ViewIds.txt_audio);
        leftLabel = findViewById(ViewIds.txt_left);
        nextChannelText = findViewById(ViewIds.txt_right);

        progressSeekBar = findViewById(ViewIds.seekBar);
        progressSeekBar.setOnSeekBarChangeListener(this);
        progressSeekBar.setMax(100);

        currentTimeText = findViewById(ViewIds.txt_current_time);
        currentProgramText = findViewById(ViewIds.txt_current_program);
        nextTimeText = findViewById(ViewIds.txt_next_time);
        nextProgramText = findViewById(ViewIds.txt_next_program);
        channelNameTextView = findViewById(ViewIds.txt_channel_name);
        resolutionText = findViewById(ViewIds.txt_resolution);
        channelImage = findViewById(ViewIds.channel_image);
        categoryList = findViewById(ViewIds.category_list);
        channelList = findViewById(ViewIds.channel_list);

        // Fixes the D-pad focus chain: channel list down to favorite, favorite right to search,
        // both up to the channel list, and the two lists left and right of each other.
        channelList.setNextFocusDownId(ViewIds.btn_fav);
        favoriteButton.setNextFocusRightId(ViewIds.btn_search);
        searchButton.setNextFocusLeftId(ViewIds.btn_fav);
        favoriteButton.setNextFocusUpId(ViewIds.channel_list);
        searchButton.setNextFocusUpId(ViewIds.channel_list);
        channelList.setNextFocusLeftId(ViewIds.category_list);
        categoryList.setNextFocusRightId(ViewIds.channel_list);

        // On TV the lists are single-column grids that stop at their ends and keep focus across
        // relayouts; each ItemSelectionListener gets its own one-slot holder array.
        if (LocaleProvider.isTv(this)) {
            categoryList.setNumColumns(1);
            categoryList.setLoop(false);
            categoryList.setPreserveFocusAfterLayout(true);
            View[] categoryScrollRef = {null};
            categoryList.setOnChildViewHolderSelectedListener(new ItemSelectionListener(13,
                    categoryScrollRef));

            channelList.setNumColumns(1);
            channelList.setLoop(false);
            channelList.setPreserveFocusAfterLayout(true);
            View[] channelScrollRef = {null};
            channelList.setOnChildViewHolderSelectedListener(new ItemSelectionListener(14,
                    channelScrollRef));
        } else {
            leftDescription.setVisibility(View.GONE);
            // Touch devices use plain vertical linear layouts for both lists.
            categoryList.setLayoutManager(new LinearLayoutManager(this));
            channelList.setLayoutManager(new LinearLayoutManager(this));
        }

        epgRecycler = findViewById(ViewIds.recycler_epg);
        // Every visible label is taken from the loaded word set, so the screen follows the
        // language that LocaleProvider supplies.
        leftLabel.setText(words.getPrevious_channel());
        nextChannelText.setText(words.getNext_channel());
        seriesLabel.setText(words.getSeries());
        audioLabel.setText(words.getAudio_track());
        catchUpButton.setText(words.getCatch_up());
        searchButton.setText(words.getSearch());
        favoriteButton.setText(words.getAdd_to_favorite());
        epgLabel.setText(words.getEpg());
        vodLabel.setText(words.getMovies());
        searchLabelText.setText(words.getSearch());
        favLabel.setText(words.getFavorite());
        groupLabel.setText(words.getCategory());
        subtitleLabel.setText(words.getSubtitle());
        channelSearchField.setHint(words.getSearchChannels());
        categorySearchField.setHint(words.getSearchCategory());
        leftImage.setImageResource(AppDrawables.ic_left);
        leftDescription.setVisibility(View.GONE);

        handler.post(clockTicker);
        // Watcher 0 filters the channel field and watcher 1 the category field.
        channelSearchField.addTextChangedListener(new SearchTextWatcher(this, 0));
        categorySearchField.addTextChangedListener(new SearchTextWatcher(this, 1));

        catchUpControl = findViewById(ViewIds.ly_catch_control);
        programNameText = findViewById(ViewIds.txt_program_name);
        startTimeText = findViewById(ViewIds.txt_start_time);
        endTimeText = findViewById(ViewIds.txt_end_time);
        previousButton = findViewById(ViewIds.btn_previous);
        rewindButton = findViewById(ViewIds.btn_rewind);
        playButton = findViewById(ViewIds.btn_play);
        forwardButton = findViewById(ViewIds.btn_forward);
        nextButton = findViewById(ViewIds.btn_next);
        programSeekBar = findViewById(ViewIds.program_seekbar);
        // The program seek bar runs from 0 to 100, and onProgressChanged and onStopTrackingTouch
        // scale that percentage to the player duration.
        programSeekBar.setMax(100);
        programSeekBar.setOnSeekBarChangeListener(this);
        previousButton.setOnFocusChangeListener(this);
        rewindButton.setOnFocusChangeListener(this);
        playButton.setOnFocusChangeListener(this);
        forwardButton.setOnFocusChangeListener(this);
        nextButton.setOnFocusChangeListener(this);
        previousButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);

        // With the "is_full" extra the screen opens straight into fullscreen, since refreshLayout
        // reads this flag later in onCreate.
        fullScreen = getIntent().getBooleanExtra("is_full", false);
        isNonXtream = !prefs.getPlayerType().equalsIgnoreCase("xc");

        // Runs before any read of CategoryFilters.lockedIds below.
        CategoryFilters.init(this, prefs.getCategoryKey());
        categories = PurpleApp.liveCategoryList;
        // A missing "category_pos" extra yields -1, which triggers the search below; "channel_pos"
        // defaults to the first channel.
        categoryIndex = getIntent().getIntExtra("category_pos", -1);
        channelIndex = getIntent().getIntExtra("channel_pos", 0);
        // Each category is queried in turn until one has channels, for example [empty, 3 channels]
        // gives index 1. If none has any, the index stays 0 and channelIndex is reset.
        if (categoryIndex == -1) {
            // fall back to the first category that has channels
            int foundIndex = 0;
            for (int i = 0; i < categories.size(); i++) {
                if (RealmRepository.getInstance().queryChannels((CategoryModel) categories.get(i),
                        "", isNonXtream).size() > 0) {
                    foundIndex = i;
                    break;
                }
            }
            categoryIndex = foundIndex;
            channelIndex = 0;
        }
        // The adapter is given categoryIndex so the starting category shows as selected.
        categoryAdapter = new LiveCategoryAdapter(this, categories,
                false, isNonXtream, false, categoryIndex, new ActivityActionHandler(this, 0));
        categoryList.setAdapter(categoryAdapter);

        channels = RealmRepository.getInstance()
                .queryChannels((CategoryModel) categories.get(categoryIndex), "", isNonXtream);
        // Clamps the start channel: an empty category gives -1, and with 4 channels a position of
        // 7 falls back to 0.
        if (channels.size() <= 0) {
            channelIndex = -1;
        } else if (channelIndex > channels.size() - 1) {
            channelIndex = 0;
        }

        channelAdapter = new ChannelAdapter(this, channels,
                channelIndex, false, new ChannelSelectionListener(this));
        channelList.setAdapter(channelAdapter);

        // On TV both search fields start unfocusable so the D-pad skips them; dispatchKeyEvent
        // makes them focusable only when the user moves up from the top row.
        if (LocaleProvider.isTv(this)) {
            catchUpButton.setFocusable(false);
            catchUpButton.setEnabled(false);
            favoriteButton.setFocusable(true);
            searchButton.setFocusable(true);
            channelSearchField.setFocusable(false);
            categorySearchField.setFocusable(false);
        }

        // The EPG adapter starts with an empty list and gets the activity directly, before
        // setCatchUpList replaces its items.
        epgAdapter = new ShortEpgAdapter();
        epgAdapter.activity = this;
        epgAdapter.items = new ArrayList<>();
        epgRecycler.setLayoutManager(new LinearLayoutManager(this));
        epgRecycler.setAdapter(epgAdapter);
        epgRecycler.setFocusable(false);

        if (channels.size() <= 0) {
            categoryList.requestFocus();
            categoryList.setSelectedPosition(categoryIndex);
        }

        // Runs before playback starts, so the layout already matches fullScreen when the first
        // channel plays.
        refreshLayout();

        if (channels.size() > 0) {
            // Only the "all_id" category looks at each channel's own category for a lock, since
            // that list mixes channels from many categories.
            if (((CategoryModel) categories.get(categoryIndex)).getId().equalsIgnoreCase("all_id")) {
                boolean needsLock = isAdultCategory(((EPGChannel) channels.get(channelIndex)).getCategory_id(),
                        ((EPGChannel) channels.get(channelIndex)).getCategory_name());
                if (needsLock) {
                    channelName = ((EPGChannel) channels.get(channelIndex)).getName();
                    // Nothing plays on this path; the lock dialog gets the channel and its
                    // position with type 1.
                    showChannelLock((EPGChannel) channels.get(channelIndex), channelIndex, 1);
                } else {
                    selectChannel((EPGChannel) channels.get(channelIndex));
                    streamId = ((EPGChannel) channels.get(channelIndex)).getStream_id();
                    // Non-"xc" sources have no program data, so the strip is cleared; otherwise
                    // any pending load is dropped before a new one for streamId.
                    if (isNonXtream) {
                        setCatchUpList(null);
                    } else {
                        handler.removeCallbacks(epgRunnable);
                        scheduleEpgLoad(streamId);
                    }
                    channelName = ((EPGChannel) channels.get(channelIndex)).getName();
                    nameText.setText(channelName);
                    updateFavoriteState(((EPGChannel) channels.get(channelIndex)).isIs_favorite());
                    showChannelInfo(channelIndex);
                }
            } else {
                selectChannel((EPGChannel) channels.get(channelIndex));
                streamId = ((EPGChannel) channels.get(channelIndex)).getStream_id();
                if (isNonXtream) {
                    setCatchUpList(null);
                } else {
                    handler.removeCallbacks(epgRunnable);
                    scheduleEpgLoad(streamId);
                }
                channelName = ((EPGChannel) channels.get(channelIndex)).getName();
                nameText.setText(channelName);
                updateFavoriteState(((EPGChannel) channels.get(channelIndex)).isIs_favorite());
                showChannelInfo(channelIndex);
            }
            // Focuses and scrolls to the playing channel so D-pad input starts from it.
            channelList.requestFocus();
            channelList.setSelectedPosition(channelIndex);
            channelList.scrollToPosition(channelIndex);
        } else {
            categoryList.requestFocus();
            categoryList.setSelectedPosition(categoryIndex);
        }
    }

    /**
     * Fills the short EPG list and the now/next labels from the same rows; a null or empty list
     * gives the adapter a fresh empty list and shows the no-information text. The catchUpList
     * field is not touched.
     */
    public final void setCatchUpList(List list) {
        if (list == null || list.size() == 0) {
            if (epgAdapter != null) {
                epgAdapter.items = new ArrayList();
                epgAdapter.notifyDataSetChanged();
            }
            showCurrentPrograms(new ArrayList());
            return;
        }
        if (epgAdapter != null) {
            epgAdapter.items = list;
            epgAdapter.notifyDataSetChanged();
        }
        showCurrentPrograms(list);
    }

    /**
     * A favorite channel gets the remove label and a yellow heart; any other gets the add label
     * and the normal text color.
     */
    public final void updateFavoriteState(boolean isFavorite) {
        if (isFavorite) {
            favoriteButton.setText(words.getRemove_favorites());
            imageFavButton.setColorFilter(getResources().getColor(AppColors.yellow));
        } else {
            favoriteButton.setText(words.getAdd_to_favorite());
            imageFavButton.setColorFilter(getResources().getColor(AppColors.text_color));
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; key-up events and unmatched keys go to the
        // superclass at the end.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // Back works in order: it closes the control overlay, then the catch-up controls, then
            // asks before leaving catch-up, then leaves fullscreen, and only then closes the
            // screen.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (controlLayout.getVisibility() == View.VISIBLE) {
                    controlLayout.setVisibility(View.GONE);
                    return true;
                }
                if (catchUpControl.getVisibility() == View.VISIBLE) {
                    catchUpControl.setVisibility(View.GONE);
                    return true;
                }
                if (isCatchUpMode) {
                    // Any earlier exit dialog is removed before a new one is shown, so two never
                    // stack; ExitCallback receives the answer.
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    TransactionRecord fragmentTransaction = Utils.beginTransaction(fragmentManager, fragmentManager);
                    Fragment existing = fragmentManager.findFragmentByTag("fragment_exit");
                    if (existing != null) {
                        fragmentTransaction.remove(existing);
                        fragmentTransaction.commit(true);
                    }
                    exitDialog = ExitDlgFragment.newInstance(
                            words.getStop_playback(), words.getPlayback_description(),
                            words.getStr_yes(), words.getNo());
                    exitDialog.exitCallback = new ExitCallback(this);
                    exitDialog.show(fragmentManager, "fragment_exit");
                    return true;
                }
                if (fullScreen) {
                    fullScreen = false;
                    refreshLayout();
                    return true;
                }
                // The player is released before finishing, and the result carries type "live" for
                // the calling screen.
                releasePlayer();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("type", "live");
                setResult(RESULT_OK, resultIntent);
                finish();
                return true;
            }
            // List-mode D-pad handling moves focus between the two lists, their search fields and
            // the buttons, where the default focus search would not.
            if (!fullScreen) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Pressing up at the top row of a list makes its search field focusable
                        // and moves into it.
                        if (categoryList.hasFocus() && this.categoryScrollPos == 0) {
                            categorySearchField.setFocusable(true);
                            categorySearchField.requestFocus();
                            return true;
                        }
                        if (channelList.hasFocus() && this.channelFavPos == 0) {
                            channelSearchField.setFocusable(true);
                            channelSearchField.requestFocus();
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Pressing down from a search field makes it unfocusable again so later
                        // D-pad moves skip it, then returns to its list.
                        if (channelSearchField.hasFocus()) {
                            channelSearchField.setFocusable(false);
                            channelList.requestFocus();
                            return true;
                        }
                        if (categorySearchField.hasFocus()) {
                            categorySearchField.setFocusable(false);
                            categoryList.requestFocus();
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Pressing left from the channel side returns to the category list and
                        // reselects the current category.
                        if (channelList.hasFocus() || channelSearchField.hasFocus()) {
                            categoryList.requestFocus();
                            categoryList.setSelectedPosition(categoryIndex);
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (categoryList.hasFocus() || categorySearchField.hasFocus()) {
                            channelList.requestFocus();
                            return true;
                        }
                        if (channelList.hasFocus()) {
                            if (favoriteButton.getVisibility() == View.VISIBLE && favoriteButton.isFocusable()) {
                                // The favorite button takes precedence,
                                // and search is used only when favorite is hidden or unfocusable.
                                favoriteButton.requestFocus(View.FOCUS_RIGHT);
                                return true;
                            }
                            if (searchButton.getVisibility() == View.VISIBLE && searchButton.isFocusable()) {
                                searchButton.requestFocus(View.FOCUS_RIGHT);
                                return true;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // In fullscreen outside catch-up, left or channel-down and right or channel-up switch
            // channels in the current category.
            if (fullScreen && !isCatchUpMode) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_CHANNEL_DOWN:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (channels != null && !channels.isEmpty()) {
                            // Steps back with wraparound: with 5 channels, index 0 becomes 4.
                            if (channelIndex > 0) {
                                channelIndex--;
                            } else {
                                channelIndex = channels.size() - 1;
                            }
                            // In "all_id" a locked channel opens the lock dialog instead of
                            // playing, and the overlay is not refreshed.
                            if (((CategoryModel) categories.get(categoryIndex)).getId().equalsIgnoreCase("all_id")
                                    && isAdultCategory(((EPGChannel) channels.get(channelIndex)).getCategory_id(),
                                    ((EPGChannel) channels.get(channelIndex)).getCategory_name())) {
                                showChannelLock((EPGChannel) channels.get(channelIndex), channelIndex, 1);
                            } else {
                                // selectChannel updates streamId and channelName first, so the
                                // program load and the name label below use the new channel.
                                selectChannel((EPGChannel) channels.get(channelIndex));
                                if (isNonXtream) {
                                    setCatchUpList(null);
                                } else {
                                    handler.removeCallbacks(epgRunnable);
                                    scheduleEpgLoad(streamId);
                                }
                                showChannelInfo(channelIndex);
                                nameText.setText(channelName);
                                // The overlay is shown and its hide timer restarted so the new
                                // channel's info stays up for a while.
                                if (controlLayout.getVisibility() == View.GONE) {
                                    controlLayout.setVisibility(View.VISIBLE);
                                }
                                handler.removeCallbacks(hideRunnable);
                                restartHideTimer();
                                // Keeps the hidden list's selection on the playing channel, so
                                // leaving fullscreen lands on it.
                                channelList.setSelectedPosition(channelIndex);
                            }
                        }
                        return true;
                    case KeyEvent.KEYCODE_CHANNEL_UP:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (channels != null && !channels.isEmpty()) {
                            // Steps forward with wraparound: with 5 channels, index 4 becomes 0.
                            if (channelIndex < channels.size() - 1) {
                                channelIndex++;
                            } else {
                                channelIndex = 0;
                            }
                            if (((CategoryModel) categories.get(categoryIndex)).getId().equalsIgnoreCase("all_id")
                                    && isAdultCategory(((EPGChannel) channels.get(channelIndex)).getCategory_id(),
                                    ((EPGChannel) channels.get(channelIndex)).getCategory_name())) {
                                showChannelLock((EPGChannel) channels.get(channelIndex), channelIndex, 1);
                            } else {
                                selectChannel((EPGChannel) channels.get(channelIndex));
                                if (isNonXtream) {
                                    setCatchUpList(null);
                                } else {
                                    handler.removeCallbacks(epgRunnable);
                                    scheduleEpgLoad(streamId);
                                }
                                showChannelInfo(channelIndex);
                                if (controlLayout.getVisibility() == View.GONE) {
                                    controlLayout.setVisibility(View.VISIBLE);
                                }
                                handler.removeCallbacks(hideRunnable);
                                restartHideTimer();
                                nameText.setText(channelName);
                                channelList.setSelectedPosition(channelIndex);
                            }
                        }
                        return true;
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        // Enter or center leaves fullscreen only while the overlay is hidden; with
                        // the overlay up the key falls through to the focused view.
                        if (controlLayout.getVisibility() == View.GONE) {
                            fullScreen = false;
                            refreshLayout();
                            return true;
                        }
                        break;
                    default:
                        break;
                }
            }
            boolean inCatchUp = isCatchUpMode;
            // Digits are handled in both layouts but not in catch-up mode.
            if (!inCatchUp && keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                // digits build up a channel number to jump to
                if (channelNumberText.getVisibility() == View.GONE) {
                    channelNumberText.setVisibility(View.VISIBLE);
                }
                // Each key adds one digit: pressing 1 then 2 gives "12" and channel number 12.
                String digits = String.valueOf(keyCode - KeyEvent.KEYCODE_0);
                if (!typedDigits.isEmpty()) {
                    digits = new StringBuilder(typedDigits).append(digits).toString();
                }
                typedDigits = digits;
                typedChannelNumber = Integer.parseInt(digits);
                // The number is checked against the count of every EPGChannel in Realm, not just
                // this category. With 50 stored channels, 49 is accepted, while 50 clears the
                // input and cancels the pending runnable.
                if (typedChannelNumber <= RealmRepository.getInstance()
                        .realm.where(EPGChannel.class).findAll().size() - 1) {
                    channelNumberText.setText(typedDigits);
                    handler.removeCallbacks(numberRunnable);
                    numberInputState = 2;
                    numberRunnable = new DelayedRunnable(this, 0);
                    numberRunnable.run();
                } else {
                    channelNumberText.setText("");
                    typedDigits = "";
                    typedChannelNumber = 0;
                    handler.removeCallbacks(numberRunnable);
                }
                return true;
            }
            // In fullscreen the media keys are always consumed, but they only act in catch-up
            // mode.
            if (fullScreen) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        if (inCatchUp) nextCatchUp();
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        if (inCatchUp) previousCatchUp();
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_REWIND:
                        if (inCatchUp) rewind();
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                        if (inCatchUp) fastForward();
                        return true;
                    default:
                        break;
                }
            }
            // Top-menu jumps to the movie screen and green to the series screen; each releases the
            // player and finishes this activity first.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_TOP_MENU) {
                releasePlayer();
                startActivity(new Intent(this, XCMovieActivity.class));
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_PROG_GREEN) {
                releasePlayer();
                startActivity(new Intent(this, XCSeriesActivity.class));
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Pins one track of a renderer, or returns the renderer to automatic choice when group or
     * track is -1. The builder starts from the selector's current parameters, so the other
     * renderer's pick and the text-disabled flag set in onCreate stay; a pinned track's type is
     * enabled. Nothing is applied while no player has been built.
     */
    public final void setTrackOverride(TrackGroupArray trackGroupArray, int renderer, int group, int track) {
        DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector != null ? trackSelector.buildUponParameters() : new DefaultTrackSelector.Parameters.Builder(this);
        if (group == -1 || track == -1) {
            parametersBuilder.clearSelectionOverrides(renderer);
        } else {
            parametersBuilder.setSelectionOverride(renderer, trackGroupArray, new DefaultTrackSelector.SelectionOverride(group, track));
            parametersBuilder.setTrackTypeDisabled(trackGroupArray.get(group).type, false);
        }
        if (trackSelector != null) {
            trackSelector.setParameters(parametersBuilder.build());
        }
    }

    /**
     * Out-of-range indexes, including -1 for an empty category, change nothing. The title is
     * number then name, such as "12 News", and a missing or empty icon loads the no-logo drawable,
     * which is also the error image.
     */
    public final void showChannelInfo(int channelIndex) {
        if (channels == null || channelIndex < 0 || channelIndex >= channels.size()) {
            return;
        }
        groupText.setText(defaultGroup);
        channelNameTextView.setText(((EPGChannel) channels.get(channelIndex)).getNum() + " " + ((EPGChannel) channels.get(channelIndex)).getName());
        String streamIcon = ((EPGChannel) channels.get(channelIndex)).getStream_icon();
        if (streamIcon != null && !streamIcon.isEmpty()) {
            com.bumptech.glide.Glide.with(this)
                    .load(streamIcon)
                    .error(AppDrawables.no_tv_logo)
                    .into(channelImage);
        } else {
            com.bumptech.glide.Glide.with(this)
                    .load(AppDrawables.no_tv_logo)
                    .error(AppDrawables.no_tv_logo)
                    .into(channelImage);
        }
    }

    /**
     * Does nothing for a null channel or when the current category's id is in
     * CategoryFilters.lockedIds. The Realm write runs asynchronously, identifies the channel by
     * name, stores the inverse of the flag read here, and both callbacks share one ResultHolder.
     */
    public final void toggleFavorite(EPGChannel channel) {
        if (channel == null || CategoryFilters.lockedIds.contains(((CategoryModel) categories.get(categoryIndex)).getId())) {
            return;
        }
        RealmRepository repo = RealmRepository.getInstance();
        String id = channel.getName();
        boolean isFavorite = !channel.isIs_favorite();
        ResultHolder holder = new ResultHolder();
        FavoriteTransaction transaction = new FavoriteTransaction(id, isFavorite);
        FavoriteSuccess success = new FavoriteSuccess(holder);
        FavoriteError error = new FavoriteError(holder);
        repo.realm.executeTransactionAsync(transaction, success, error);
    }

    /**
     * Calls run directly instead of posting, so any delay is up to SwitchRunnable; callers remove
     * the previous epgRunnable from the handler before calling this.
     */
    public final void scheduleEpgLoad(String channelId) {
        loadState = 1;
        epgRunnable = new SwitchRunnable(this, 18, channelId);
        epgRunnable.run();
    }

    /**
     * Enqueues the short-EPG request with the stored credentials and channel id, and the reply
     * goes to the ExitCallback built here. The catch only covers exceptions thrown while building
     * or enqueuing, which clear the program strip.
     */
    public final void fetchShortEpg(String channelId) {
        try {
            RetroClass.getAPIService(prefs.getBaseUrl())
                    .get_short_epg(prefs.getUsername(), prefs.getPassword(), channelId)
                    .enqueue(new ExitCallback(this));
        } catch (Exception e) {
            setCatchUpList(null);
        }
    }

    /**
     * For non-"xc" sources the decision is by name, case-insensitive: "Adult Movies" or "XXX Live"
     * count and a null name does not. For "xc" sources it is membership of the id in
     * CategoryFilters.lockedIds.
     */
    public final boolean isAdultCategory(String id, String name) {
        if (isNonXtream) {
            if (name != null) {
                return name.toLowerCase().contains("adult") ||
                        name.toLowerCase().contains("xxx") ||
                        name.toLowerCase().contains("porn");
            }
            return false;
        }
        return CategoryFilters.lockedIds.contains(id);
    }

    /**
     * Resets the countdown to 10 and runs a new hide runnable directly; callers remove the old one
     * from the handler first so only one counts down.
     */
    public final void restartHideTimer() {
        hideCountdown = 10;
        hideRunnable = new DelayedRunnable(this, 1);
        hideRunnable.run();
    }

    /**
     * The index advances even when the next item has no archive, so nothing plays then and the
     * next press moves past it; at the last item nothing changes.
     */
    public final void nextCatchUp() {
        if (isCatchUpMode) {
            if (catchUpIndex < catchUpList.size() - 1) {
                catchUpIndex++;
                if (((CatchUpEpg) catchUpList.get(catchUpIndex)).getHas_archive() == 1) {
                    playCatchUp(catchUpIndex);
                }
            }
        }
    }

    /**
     * Mirrors nextCatchUp going backwards and stops at index 0.
     */
    public final void previousCatchUp() {
        if (isCatchUpMode && catchUpIndex > 0) {
            catchUpIndex--;
            if (((CatchUpEpg) catchUpList.get(catchUpIndex)).getHas_archive() == 1) {
                playCatchUp(catchUpIndex);
            }
        }
    }

    /**
     * Sets currentChannel, streamId and channelName before anything else reads them, and the
     * favorite state is refreshed for the new channel.
     */
    public final void selectChannel(EPGChannel channel) {
        if (channel == null) return;
        currentChannel = channel;
        streamId = channel.getStream_id();
        channelName = channel.getName();
        updateFavoriteState(channel.isIs_favorite());
        if (isNonXtream) {
            streamUrl = channel.getUrl();
        } else {
            // For "xc" sources the URL is the base URL, then "/live/", the username, the password
            // and the stream id, joined by slashes and ending in ".ts".
            StringBuilder urlBuilder = new StringBuilder(prefs.getBaseUrl());
            urlBuilder.append("/live/")
                    .append(prefs.getUsername())
                    .append("/")
                    .append(prefs.getPassword())
                    .append("/")
                    .append(streamId)
                    .append(".ts");
            streamUrl = urlBuilder.toString();
        }
        // A recent-channel entry is written asynchronously, keyed by name, unless the current
        // category is locked or the channel counts as adult.
        if (categories != null && categories.get(categoryIndex) != null &&
                !CategoryFilters.lockedIds.contains(((CategoryModel) categories.get(categoryIndex)).getId()) &&
                !isAdultCategory(channel.getCategory_id(), channel.getCategory_name())) {
            RealmRepository repo = RealmRepository.getInstance();
            String name = currentChannel.getName();
            ResultHolder holder = new ResultHolder();
            AddRecentTransaction transaction = new AddRecentTransaction(name);
            AddRecentSuccess success = new AddRecentSuccess(holder);
            AddRecentError error = new AddRecentError(holder);
            repo.realm.executeTransactionAsync(transaction, success, error);
        }
        // The old player is released before any new link is fetched, so nothing keeps playing
        // while a portal link is resolved.
        releasePlayer();
        // A portal channel's link is created by the portal from its cmd, and plays while the
        // channel is still the current one.
        if (prefs.getPlayerType().matches("(?i)portal|stalker")) {
            PortalLink.channel(this, channel.getCmd(), link -> {
                if (currentChannel == channel && !isFinishing()) playStream(streamUrl = link);
            });
            return;
        }
        playStream(streamUrl);
    }

    /**
     * Empty lists and out-of-range indexes are ignored. The archive URL is built from the stored
     * credentials and the live streamId, so streamId must still name the channel the list belongs
     * to.
     */
    public final void playCatchUp(int catchUpIndex) {
        if (catchUpList.size() <= 0) return;
        if (catchUpIndex >= catchUpList.size()) return;
        programNameText.setText(EpgTimeUtil.formatTitle(((CatchUpEpg) catchUpList.get(catchUpIndex)).getTitle()));
        streamUrl = ((CatchUpEpg) catchUpList.get(catchUpIndex)).getUrl(
                prefs.getBaseUrl(),
                prefs.getUsername(),
                prefs.getPassword(),
                streamId
        );
        releasePlayer();
        playStream(streamUrl);
        // Shows the catch-up controls, restarts their hide timer, focuses play, and restarts the
        // progress ticker one second later.
        catchUpControl.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideRunnable);
        restartHideTimer();
        playButton.requestFocus();
        handler.removeCallbacks(progressTicker);
        handler.postDelayed(progressTicker, 1000L);
    }

    /**
     * Builds a complete new player for each URL; a leftover player is released, though this method
     * does not null it.
     */
    public final void playStream(String url) {
        if (player != null) {
            player.release();
        }
        if (defaultImage.getVisibility() == View.VISIBLE) {
            defaultImage.setVisibility(View.GONE);
        }
        // The content type is inferred from the URI, so an .m3u8 or .mpd path gets the matching
        // adaptive MIME type and other paths, such as .ts, get none and play through progressive
        // extraction.
        MediaItem first = new MediaItem.Builder().setUri(Uri.parse(url))
                .setMediaMetadata(new MediaMetadata.Builder().setTitle("title")
                        .build())
                .setMimeType(Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(url), "")))
                .build();
        // A fresh selector starts from trackParams, so overrides set earlier through
        // setTrackOverride on the previous selector don't carry into a new stream.
        trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(trackParams);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        // DRM key requests use their own HTTP factory with the same user agent as media requests.
        DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        drmSessionManagerProvider.setDrmHttpDataSourceFactory(
                new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this, "com.vupurple.player")));
        builder.setMediaSourceFactory(
                new DefaultMediaSourceFactory(this)
                        .setDataSourceFactory(dataSourceFactory)
                        .setDrmSessionManagerProvider(drmSessionManagerProvider)
        );
        builder.setTrackSelector(trackSelector);
        // Renderers come from RenderersProvider with its flag set to true.
        builder.setRenderersFactory(RenderersProvider.createRenderersFactory(this, true));
        player = builder.build();
        player.setTrackSelectionParameters(trackParams);
        player.addAnalyticsListener(new PlayerAnalyticsListener(this));
        player.addListener(new PlayerEventListener(this));
        player.addAnalyticsListener(new EventLogger());
        // Passing true lets ExoPlayer request and handle audio focus itself.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        player.setPlayWhenReady(true);
        // The view is bound before prepare, so the first frame renders into it.
        playerView.setPlayer(player);
        player.setMediaItem(first);
        player.prepare();
        player.play();
    }

    /**
     * Stops and releases the player, then clears both the field and the view's reference; with no
     * player it returns at once, so repeated calls are harmless.
     */
    public final void releasePlayer() {
        if (player == null) return;
        player.stop();
        player.release();
        player = null;
        playerView.setPlayer(null);
    }

    /**
     * Each press adds 60 to seekOffsetMinutes and multiplies by 1000, a 60,000 ms step: from
     * 1,000,000 in a 3,600,000 ms program the seek goes to 1,060,000. When the whole duration is
     * shorter than the step, for example 45,000, it seeks to 44,990 instead.
     */
    public final void fastForward() {
        if (player == null) return;
        long currentPosition = player.getCurrentPosition();
        long duration = player.getDuration();
        seekOffsetMinutes += 60L;
        long offset = seekOffsetMinutes * 1000L;
        if (duration < offset) {
            player.seekTo(Math.max(0L, duration - 10L));
        } else {
            player.seekTo(offset + currentPosition);
        }
        seekOffsetMinutes = 0L;
        handler.postDelayed(progressTicker, 1000L);
    }

    /**
     * Steps back 60,000 ms: from 90,000 it goes to 30,000, and from 30,000 it goes to 1, since the
     * position is smaller than the step.
     */
    public final void rewind() {
        if (player == null) return;
        long currentPosition = player.getCurrentPosition();
        seekOffsetMinutes += 60L;
        long offset = seekOffsetMinutes * 1000L;
        if (currentPosition < offset) {
            player.seekTo(1L);
        } else {
            player.seekTo(currentPosition - offset);
        }
        seekOffsetMinutes = 0L;
        handler.postDelayed(progressTicker, 1000L);
    }

    /**
     * Row 0 is the current program and row 1 the next one; start times are parsed, shifted by
     * PurpleApp.startMillis and formatted in the device time format, and row 0's progress fills
     * the 0–100 bar.
     */
    public final void showCurrentPrograms(List epgList) {
        if (epgList != null && epgList.size() > 0) {
            currentProgramText.setText(EpgTimeUtil.formatTitle(((CatchUpEpg) epgList.get(0)).getTitle()));
            long startMillis = EpgTimeUtil.parseDate(((CatchUpEpg) epgList.get(0)).getStart()).getTime()
                    + PurpleApp.startMillis;
            currentTimeText.setText(
                    EpgTimeUtil.formatTime(LocaleProvider.getTimeFormat(this), startMillis)
            );
            progressSeekBar.setProgress(((CatchUpEpg) epgList.get(0)).getProgress());
            // With a single row, the next slot shows the no-information text and no time.
            if (epgList.size() > 1) {
                nextProgramText.setText(EpgTimeUtil.formatTitle(((CatchUpEpg) epgList.get(1)).getTitle()));
                long nextStartMillis = EpgTimeUtil.parseDate(((CatchUpEpg) epgList.get(1)).getStart()).getTime()
                        + PurpleApp.startMillis;
                nextTimeText.setText(
                        EpgTimeUtil.formatTime(LocaleProvider.getTimeFormat(this), nextStartMillis)
                );
            } else {
                nextTimeText.setText("");
                nextProgramText.setText(words.getNo_information());
            }
        } else {
            currentTimeText.setText(words.getNo_information());
            currentProgramText.setText("");
            progressSeekBar.setProgress(0);
            nextTimeText.setText("");
            nextProgramText.setText(words.getNo_information());
        }
    }

    /**
     * Switches every panel's visibility for the current fullScreen value, then moves the layout
     * guidelines; it has to run after each change to fullScreen.
     */
    public final void refreshLayout() {
        if (fullScreen) {
            catchUpButton.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.GONE);
            searchButton.setVisibility(View.GONE);
            channelList.setVisibility(View.GONE);
            categoryList.setVisibility(View.GONE);
            mainSearchLayout.setVisibility(View.GONE);
            categorySearchLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            leftDescription.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            groupLabel.setVisibility(View.GONE);
            // Entering fullscreen shows the overlay and starts its hide countdown.
            if (controlLayout.getVisibility() == View.GONE)
                controlLayout.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideRunnable);
            restartHideTimer();
        } else {
            catchUpButton.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            mainSearchLayout.setVisibility(View.VISIBLE);
            categorySearchLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            groupLabel.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideRunnable);
            controlLayout.setVisibility(View.GONE);
            showActions();
            channelList.setVisibility(View.VISIBLE);
            categoryList.setVisibility(View.VISIBLE);
            // Moves the adapter's highlight to channelIndex and redraws only the old and new rows;
            // a -1 on either side is skipped.
            if (channelAdapter != null) {
                int nextSel = channelIndex;
                int prevSel = channelAdapter.selectedPos;
                channelAdapter.selectedPos = nextSel;
                if (prevSel >= 0) channelAdapter.notifyItemChanged(prevSel);
                if (nextSel >= 0) channelAdapter.notifyItemChanged(nextSel);
            }
            channelList.requestFocus();
        }

        // Cloning the container's current constraints changes only the guideline percentages below
        // and keeps every other constraint.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(fullContainer);

        if (fullScreen) {
            // Fullscreen pushes the guidelines to the edges (0 and 1) so the player area covers
            // the screen.
            constraintSet.setGuidelinePercent(ViewIds.vertical_line0, 0.0f);
            constraintSet.setGuidelinePercent(ViewIds.vertical_line1, 0.0f);
            constraintSet.setGuidelinePercent(ViewIds.vertical_line2, 0.0f);
            constraintSet.setGuidelinePercent(ViewIds.vertical_line3, 1.0f);
            constraintSet.setGuidelinePercent(ViewIds.horizontal_line1, 0.0f);
            constraintSet.setGuidelinePercent(ViewIds.horizontal_line2, 1.0f);
        } else {
            // List mode splits the width at 23% and 55% and the height at 11% and 58%.
            constraintSet.setGuidelinePercent(ViewIds.vertical_line0, 0.0f);
            constraintSet.setGuidelinePercent(ViewIds.vertical_line1, 0.23f);
            constraintSet.setGuidelinePercent(ViewIds.vertical_line2, 0.55f);
            constraintSet.setGuidelinePercent(ViewIds.vertical_line3, 1.0f);
            constraintSet.setGuidelinePercent(ViewIds.horizontal_line1, 0.11f);
            constraintSet.setGuidelinePercent(ViewIds.horizontal_line2, 0.58f);
        }

        constraintSet.applyTo(fullContainer);
    }

    /**
     * Shows the action row and hides the button row.
     */
    public final void showActions() {
        buttonsLayout.setVisibility(View.GONE);
        actionsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Removes any lock dialog still showing, then opens one with the saved lock password.
     * LockCallback receives the type, position and channel, so this method plays nothing itself.
     */
    public final void showChannelLock(EPGChannel channel, int position, int type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        TransactionRecord fragmentTransaction = Utils.beginTransaction(fragmentManager, fragmentManager);
        Fragment existingLock = fragmentManager.findFragmentByTag("fragment_channel_lock");
        if (existingLock != null) {
            fragmentTransaction.remove(existingLock);
            fragmentTransaction.commit(true);
        }
        String lockPassword = prefs.getLockPassword();
        LockDlgFragment fragment = new LockDlgFragment();
        fragment.password = lockPassword;
        fragment.validator = new LockCallback(this, type, position, channel);
        fragment.show(fragmentManager, "fragment_channel_lock");
    }

    @Override
    public void onClick(View view) {
        // Acts on the playing channel. The async write is only queued here, so the label and toast
        // are chosen from the flag as read right after queuing: a flag still false shows "added".
        if (view.getId() == ViewIds.image_fav) {
            if (currentChannel != null) {
                toggleFavorite(currentChannel);
                updateFavoriteState(!currentChannel.isIs_favorite());
                if (!currentChannel.isIs_favorite()) {
                    Toast.makeText(this, words.getChannel_added_to_fav(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, words.getChannel_removed_from_fav(), Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        // Acts on the row at channelFavPos rather than the playing channel, and does nothing when
        // the category is empty.
        if (view.getId() == ViewIds.btn_fav) {
            if (channels.size() > 0) {
                if (channels.get(channelFavPos) != null) {
                    EPGChannel channel = (EPGChannel) channels.get(channelFavPos);
                    toggleFavorite(channel);
                    updateFavoriteState(!channel.isIs_favorite());
                    if (!channel.isIs_favorite()) {
                        Toast.makeText(this, words.getChannel_added_to_fav(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, words.getChannel_removed_from_fav(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return;
        }
        if (view.getId() == ViewIds.btn_catch_up) {
            // For "xc" sources the player is released and the channel name is stored in
            // PurpleApp.appKey before the catch-up screen opens; other sources only get the no-EPG
            // toast.
            if (!isNonXtream) {
                if (currentChannel == null) {
                    Toast.makeText(this, words.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
                    return;
                }
                releasePlayer();
                PurpleApp.appKey = currentChannel.getName();
                resultLauncher.launch(new Intent(this, XCCatchUpActivity.class));
                return;
            }
            Toast.makeText(this, words.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (view.getId() == ViewIds.image_epg) {
            // The full EPG needs an "xc" source and a selected channel; its dialog gets streamId
            // as the EPG id and reports back through LiveResultCallback.
            if (!isNonXtream && currentChannel != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                TransactionRecord fragmentTransaction = Utils.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = fragmentManager.findFragmentByTag("fragment_full_epg");
                if (existing != null) {
                    fragmentTransaction.remove(existing);
                    fragmentTransaction.commit(true);
                }
                showActions();
                controlLayout.setVisibility(View.GONE);
                FullEpgDlgFragment fullEpg = new FullEpgDlgFragment();
                fullEpg.context = this;
                fullEpg.epgId = streamId;
                fullEpg.channelName = currentChannel.getName();
                fullEpg.resultListener = new LiveResultCallback(this);
                fullEpg.show(fragmentManager, "fragment_full_epg");
            } else {
                Toast.makeText(this, words.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == ViewIds.image_vod) {
            // Leaving for movies or series releases the player and finishes this screen, so no
            // result is sent.
            releasePlayer();
            startActivity(new Intent(this, XCMovieActivity.class));
            finish();
        } else if (view.getId() == ViewIds.image_series) {
            releasePlayer();
            startActivity(new Intent(this, XCSeriesActivity.class));
            finish();
        } else if (view.getId() == ViewIds.image_search) {
            // The in-screen search dialog hides the overlay and searches within the current
            // category, using isNonXtream as its flag.
            controlLayout.setVisibility(View.GONE);
            showActions();
            FragmentManager fragmentManager = getSupportFragmentManager();
            TransactionRecord fragmentTransaction = new TransactionRecord(fragmentManager);
            Fragment existing = fragmentManager.findFragmentByTag("fragment_search");
            if (existing != null) {
                fragmentTransaction.remove(existing);
                fragmentTransaction.commit(true);
            }
            XCLiveSearchDlgFragment searchDialog = new XCLiveSearchDlgFragment();
            searchDialog.context = this;
            searchDialog.category = (CategoryModel) categories.get(categoryIndex);
            searchDialog.searchFlag = isNonXtream;
            searchDialog.resultListener = new LiveResultCallback(this);
            searchDialog.show(fragmentManager, "fragment_search");
        } else if (view.getId() == ViewIds.btn_search) {
            // The full search screen is opened for live items and its result comes back through
            // resultLauncher; the player is released first and onResume rebuilds it from
            // streamUrl.
            controlLayout.setVisibility(View.GONE);
            showActions();
            releasePlayer();
            Intent searchIntent = new Intent(this, XCSearchActivity.class);
            searchIntent.putExtra("is_live", true);
            resultLauncher.launch(searchIntent);
        } else if (view.getId() == ViewIds.image_audio) {
            // Only the first audio renderer is used. Each format of each group adds one entry, a
            // null language becomes "" before conversion, and "None" is appended last, so with two
            // tracks the dialog lists three entries.
            if (trackSelector == null) return;
            MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo == null) return;
            int rendererIndex = -1;
            for (int i = 0; i < currentMappedTrackInfo.getRendererCount(); i++) {
                if (currentMappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                    rendererIndex = i;
                    break;
                }
            }
            if (rendererIndex == -1) return;
            TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
            ArrayList languages = new ArrayList();
            for (int i = 0; i < trackGroups.length; i++) {
                TrackGroup group = trackGroups.get(i);
                for (int j = 0; j < group.length; j++) {
                    String language = group.getFormat(j).language == null ? "" : group.getFormat(j).language;
                    languages.add(EpgTimeUtil.languageName(language));
                }
            }
            languages.add("None");
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment existing = fragmentManager.findFragmentByTag("fragment_audio");
            if (existing != null) {
                TransactionRecord fragmentTransaction = new TransactionRecord(getSupportFragmentManager());
                fragmentTransaction.remove(existing);
                fragmentTransaction.commit(true);
            }
            TrackSelectionCallback callback = new TrackSelectionCallback(this,
                    languages, rendererIndex, trackGroups);
            AudioTrackDlgFragment track = new AudioTrackDlgFragment();
            track.context = this;
            track.tracks = languages;
            track.selectedIndex = audioIndex;
            track.selectionListener = callback;
            track.show(fragmentManager, "fragment_audio");
        } else if (view.getId() == ViewIds.image_subtitle) {
            // Builds the list the same way from the first text renderer; a missing mapping or
            // renderer shows the no-subtitle toast.
            if (trackSelector == null) return;
            MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo == null) {
                Toast.makeText(getApplicationContext(), words.getNo_subtitle(), Toast.LENGTH_LONG).show();
                return;
            }
            int rendererIndex = -1;
            for (int i = 0; i < currentMappedTrackInfo.getRendererCount(); i++) {
                if (currentMappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                    rendererIndex = i;
                    break;
                }
            }
            if (rendererIndex == -1) {
                Toast.makeText(getApplicationContext(), words.getNo_subtitle(), Toast.LENGTH_LONG).show();
                return;
            }
            TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
            ArrayList languages = new ArrayList();
            for (int i = 0; i < trackGroups.length; i++) {
                TrackGroup group = trackGroups.get(i);
                for (int j = 0; j < group.length; j++) {
                    languages.add(EpgTimeUtil.languageName(group.getFormat(j).language));
                }
            }
            languages.add("None");
            // A size of 1 means only "None" was added, so there are no subtitle tracks to offer.
            if (languages.size() <= 1) {
                Toast.makeText(getApplicationContext(), words.getNo_subtitle(), Toast.LENGTH_LONG).show();
                return;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            TransactionRecord fragmentTransaction = Utils.beginTransaction(fragmentManager, fragmentManager);
            Fragment existing = fragmentManager.findFragmentByTag("fragment_subtitle");
            if (existing != null) {
                fragmentTransaction.remove(existing);
                fragmentTransaction.commit(true);
            }
            SubtitleTrackDlgFragment subtitle = SubtitleTrackDlgFragment.newInstance(this,
                    languages, subtitleIndex, new TrackSelectionCallback(this, languages,
                            trackGroups, rendererIndex));
            subtitle.show(fragmentManager, "fragment_subtitle");
        } else if (view.getId() == ViewIds.btn_forward) {
            // Both seek buttons restart the hide timer first so the controls stay up while
            // seeking.
            handler.removeCallbacks(hideRunnable);
            restartHideTimer();
            fastForward();
        } else if (view.getId() == ViewIds.btn_rewind) {
            handler.removeCallbacks(hideRunnable);
            restartHideTimer();
            rewind();
        } else if (view.getId() == ViewIds.btn_previous) {
            previousCatchUp();
        } else if (view.getId() == ViewIds.btn_next) {
            nextCatchUp();
        } else if (view.getId() == ViewIds.btn_play) {
            // Play and pause work only in catch-up mode; the icon shows the action the next press
            // will take.
            if (isCatchUpMode) {
                if (player != null) {
                    if (player.getPlayWhenReady()) {
                        player.setPlayWhenReady(false);
                        playButton.setImageResource(AppDrawables.ic_play);
                    } else {
                        player.setPlayWhenReady(true);
                        playButton.setImageResource(AppDrawables.ic_pause);
                    }
                }
            }
        } else if (view.getId() == ViewIds.ly_surface) {
            // Tapping the video on a touch device flips between list mode and fullscreen.
            if (!LocaleProvider.isTv(this)) {
                fullScreen = !fullScreen;
                refreshLayout();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Removing every callback and message, with a null token, stops the tickers and delayed
        // runnables from running after the activity is destroyed.
        super.onDestroy();
        releasePlayer();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            handler.removeCallbacks(hideRunnable);
            restartHideTimer();
        }
    }

    @Override
    public final void onPause() {
        // On API 23 and below the player is released here; on later versions onStop does it, so
        // playback continues while the activity is visible but paused.
        super.onPause();
        handler.removeCallbacks(clockTicker);
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == ViewIds.program_seekbar && player != null && fromUser) {
            handler.removeCallbacks(progressTicker);
            seekBar.setProgress(progress);
            long progressMs = (int) (player.getDuration() * progress / 100L);
            player.seekTo(progressMs);
            startTimeText.setText(EpgTimeUtil.formatDuration(progressMs));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        handler.post(clockTicker);
        // The player released in onPause or onStop is built again for the stream that played.
        if (player == null && streamUrl != null) {
            // The view is resumed before playStream rebinds it to the new player.
            playerView.onResume();
            playStream(streamUrl);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // On API 24 and above the release happens here, matching the API 23 and below branch in
        // onPause.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    /**
     * Nothing happens when a drag starts; seeking is done in onProgressChanged and
     * onStopTrackingTouch.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to whole seconds: the duration becomes whole seconds, is scaled by the percentage
        // and goes back to milliseconds, so 25 of 3,600,000 ms gives 900 s and a seek to 900,000
        // ms.
        if (player != null && seekBar.getId() == ViewIds.program_seekbar) {
            handler.removeCallbacks(progressTicker);
            int progress = seekBar.getProgress();
            long duration = player.getDuration();
            long seekMs = (int) (progress / 100.0 * (int) (duration / 1000L)) * 1000;
            player.seekTo(seekMs);
            startTimeText.setText(EpgTimeUtil.formatDuration(seekMs));
        }
    }
}
