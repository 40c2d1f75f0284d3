/*
 * onCreate looks up one SeriesModel in Realm, fills the header views from it and attaches season
 * and episode adapters on empty lists, which later loading fills. The fields seasons, episodes and
 * the saved positions are shared by that loading, by the play button and by the two
 * MediaItemListener instances, built with 0 for the season row and 1 for episodes. onClick toggles
 * the favorite, opens a trailer in a YouTube player or offers to install one, and starts playback
 * through the episode listener. loadBackdrop chooses a background image from a JSON string.
 * dispatchKeyEvent routes D-pad focus between the buttons, the season row and the episode list.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvonor.vu.player.player.mod.p006xc.model.EpisodeModel;
import com.welvonor.vu.player.player.mod.p006xc.model.Season;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.remote.RetroClass;
import com.welvonor.vu.player.player.parent.view.LiveHorizontalGridView;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.AppDrawables;
import unnamed.AppColors;
import unnamed.DeviceHelper;
import unnamed.DialogCloseListener;
import unnamed.EpisodeAdapter;
import unnamed.ExternalPlayerListener;
import unnamed.InstallClickListener;
import unnamed.ItemSelectionListener;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.MediaItemListener;
import unnamed.MediaListAdapter;
import unnamed.PortalSeasons;
import unnamed.RealmRepository;
import unnamed.ResultCallback;
import unnamed.SeriesInfoCallback;
import unnamed.ViewIds;

/**
 * Detail screen for one series: info, favorite toggle, trailer, and a season row above an episode
 * list. Non-XC logins build the seasons from locally stored episodes. XC logins fetch series info
 * from the server.
 * A portal series (one with a cmd) asks the portal for its seasons (PortalSeasons).
 */
public class XCSeriesInfoActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INT = 0;
    public TextView nameText;
    public TextView playText;
    public TextView trailerText;
    public TextView yearText;
    public RelativeLayout favLayout;
    public RelativeLayout playLayout;
    public RelativeLayout trailerLayout;
    public ImageView backgroundImage;
    public ImageView favImage;
    public RoundedImageView logoImage;
    public SimpleRatingBar ratingBar;
    public LiveVerticalGridView episodeGrid;
    public LiveHorizontalGridView seasonGrid;
    public ImageView seriesBackground;
    public TextView addedLabel;
    public TextView castLabel;
    public TextView addedText;
    public TextView castText;
    public TextView descriptionText;
    public TextView genreText;
    /**
     * The Realm object found in onCreate; the favorite, trailer and play handlers read it
     * directly.
     */
    public SeriesModel series;
    public EpisodeAdapter episodeAdapter;
    /**
     * Episodes of the shown season; while empty, the play button does nothing.
     */
    public List<EpisodeModel> episodes = new ArrayList<>();
    public MediaListAdapter seasonAdapter;
    public DeviceHelper settings;
    public WordModels words;
    /**
     * Season list behind the season row; for non-XC logins it is built from episodesBySeason in
     * onCreate.
     */
    public ArrayList<Season> seasons = new ArrayList<>();
    /**
     * Starts as the series_id extra and is overwritten with the stored model's id once the model
     * is found.
     */
    public String seriesId = "";
    /**
     * Season index restored from the model's season_pos, reset to 0 when it is past the last
     * season.
     */
    public int savedSeasonPos = 0;
    /**
     * Episode index restored from episode_pos with the same reset; used only to scroll the episode
     * list.
     */
    public int savedEpisodePos = 0;
    /**
     * Mirrors the heart tint: yellow when true, white when false.
     */
    public boolean isFavorite = false;
    public String seriesName = "";
    /**
     * Set by loadBackdrop; left unchanged when the JSON has no backdrop_path key.
     */
    public String backdropUrl;
    public boolean isNonXc = false;
    public String filterText = "";
    public String extraLabel = "";
    /**
     * Compared against 0 by the key handler, so LEFT stops at the first season.
     */
    public int seasonIndex = 0;
    /**
     * Compared against 0 by the key handler, so UP from the first episode moves to the season row.
     */
    public int episodeIndex = 0;

    @Override
    public void onClick(View view) {
        // Each tap flips isFavorite. The heart drawable stays the same and only its tint changes;
        // the new state is stored by series name.
        if (view.getId() == ViewIds.btn_fav) {
            if (this.isFavorite) {
                this.isFavorite = false;
                this.favImage.setImageResource(AppDrawables.ic_heart);
                this.favImage.setColorFilter(getResources().getColor(AppColors.white));
                RealmRepository.getInstance().setFavorite(this.series.getName(), false, new ResultCallback());
            } else {
                this.isFavorite = true;
                this.favImage.setImageResource(AppDrawables.ic_heart);
                this.favImage.setColorFilter(getResources().getColor(AppColors.yellow));
                RealmRepository.getInstance().setFavorite(this.series.getName(), true, new ResultCallback());
            }
        } else if (view.getId() == ViewIds.btn_trailer) {
            // A missing or empty trailer id only shows a toast; onCreate also hides this button in
            // that case.
            if (this.series.getYoutube() == null || this.series.getYoutube().isEmpty()) {
                Toast.makeText(this, this.words.getNo_trailer(), Toast.LENGTH_SHORT).show();
                return;
            }
            String youtube = this.series.getYoutube();
            // When an installed YouTube player is found, a view intent for the watch page of the
            // id is pinned to that package; otherwise a dialog offers to install one.
            ApplicationInfo youtubePlayer = ActivityHelper.findYoutubePlayer(this);
            if (youtubePlayer == null) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("Install Youtube Player");
                alertBuilder.setMessage("Do you want to install Youtube Player?");
                alertBuilder.setCancelable(false);
                String ok = this.words.getOk();
                InstallClickListener installClickListener = new InstallClickListener(this);
                alertBuilder.setPositiveButton(ok, installClickListener);
                String cancel = this.words.getCancel();
                DialogCloseListener dialogCloseListener = new DialogCloseListener(1);
                alertBuilder.setNegativeButton(cancel, dialogCloseListener);
                alertBuilder.create().show();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + youtube));
                intent.setPackage(youtubePlayer.packageName);
                startActivity(intent);
            }
        } else if (view.getId() == ViewIds.btn_play) {
            // Plays the saved episode when its season is shown, else the first episode of the shown
            // season, as a tap on that episode row does. Nothing happens before episodes load.
            if (!this.episodes.isEmpty()) {
                // E.g. saved season 1 is shown and episode_pos is 3 with 5 episodes: pos is 3. If
                // episode_pos were 7, or another season were shown, pos would be 0.
                int pos = this.savedSeasonPos == this.series.getSeason_pos() && this.series.getEpisode_pos() < this.episodes.size() ? this.series.getEpisode_pos() : 0;
                new MediaItemListener(this, 1).onResult(this.episodes.get(pos), pos, true);
            }
        }
    }

    /**
     * Asks whether to install an external player; the episode position is handed to the
     * positive-button listener.
     */
    public final void showExternalPlayerDialog(int position) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(this.words.getInstall_external_player());
        alertBuilder.setMessage(this.words.getWant_external_player());
        alertBuilder.setCancelable(false);
        String ok = this.words.getOk();
        ExternalPlayerListener externalPlayerListener = new ExternalPlayerListener(this, position, 1);
        alertBuilder.setPositiveButton(ok, externalPlayerListener);
        String cancel = this.words.getCancel();
        DialogCloseListener dialogCloseListener = new DialogCloseListener(2);
        alertBuilder.setNegativeButton(cancel, dialogCloseListener);
        alertBuilder.create().show();
    }

    /**
     * Resolves backdropUrl from a JSON string, then loads the first available of that URL, the
     * app's img_bg or the bundled gradient into seriesBackground.
     */
    public final void loadBackdrop(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("backdrop_path")) {
                // backdrop_path may be an array or a plain string
                try {
                    // The array form is tried first: ["a.jpg","b.jpg"] gives a.jpg. For "c.jpg",
                    // getJSONArray throws and getString returns c.jpg; any other failure leaves an
                    // empty URL.
                    this.backdropUrl = jsonObject.getJSONArray("backdrop_path").getString(0);
                } catch (Exception notArray) {
                    try {
                        this.backdropUrl = jsonObject.getString("backdrop_path");
                    } catch (Exception notString) {
                        this.backdropUrl = "";
                    }
                }
            }
        } catch (Exception e) {
            // Unparseable JSON also yields an empty URL, which falls through to the fallbacks
            // below.
            this.backdropUrl = "";
        }
        String url = this.backdropUrl;
        // An absent key leaves backdropUrl as it was, so a null value from before also reaches the
        // fallbacks.
        if (url == null || url.isEmpty()) {
            AppInfoModel appInfo = this.settings.getAppInfo();
            if (appInfo == null || appInfo.getImg_bg() == null || appInfo.getImg_bg().isEmpty()) {
                // backgroundImage is made visible in all three branches, while the picture itself
                // is loaded into seriesBackground.
                this.backgroundImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(AppDrawables.background_gradient).into(this.seriesBackground);
                return;
            }
            this.backgroundImage.setVisibility(View.VISIBLE);
            // The gradient is both placeholder and error image, so a failed download still leaves
            // a background.
            Glide.with(this).load(appInfo.getImg_bg()).placeholder(AppDrawables.background_gradient).error(AppDrawables.background_gradient).into(this.seriesBackground);
            return;
        }
        this.backgroundImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(this.backdropUrl).placeholder(AppDrawables.background_gradient).error(AppDrawables.background_gradient).into(this.seriesBackground);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Key-up and other actions go straight to super. Below, handled D-pad cases return true
        // and unhandled ones return false without calling super.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(keyEvent);
        }
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // UP leaves the episode list only from index 0 and lands on the season row.
                if (!this.episodeGrid.hasFocus() || this.episodeIndex != 0) {
                    return false;
                }
                this.seasonGrid.requestFocus();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // DOWN steps from the buttons to the season row, then to the episode list,
                // matching the next-focus ids set in onCreate.
                if (this.playLayout.hasFocus() || this.trailerLayout.hasFocus() || this.favLayout.hasFocus()) {
                    this.seasonGrid.requestFocus();
                    return true;
                } else if (this.seasonGrid.hasFocus()) {
                    this.episodeGrid.requestFocus();
                    return true;
                } else {
                    return false;
                }
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // LEFT is swallowed on the favorite button and on the first season, so focus stays
                // in place.
                if (this.favLayout.hasFocus()) {
                    return true;
                }
                if (this.seasonGrid.hasFocus() && this.seasonIndex == 0) {
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // RIGHT is swallowed on the trailer button.
                if (this.trailerLayout.hasFocus()) {
                    return true;
                }
                return false;
            default:
                return super.dispatchKeyEvent(keyEvent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_xcseries_info);
        ActivityHelper.setupWindow(this);
        this.settings = new DeviceHelper(this);
        this.words = LocaleProvider.getWords(this);
        // Any login type other than xc, ignoring case, takes the local-episode path below.
        this.isNonXc = !this.settings.getLoginType().equalsIgnoreCase("xc");
        this.seriesBackground = findViewById(ViewIds.series_bg);
        this.backgroundImage = findViewById(ViewIds.image_bg);
        this.favImage = findViewById(ViewIds.image_fav);
        this.logoImage = findViewById(ViewIds.image_logo);
        this.nameText = findViewById(ViewIds.txt_name);
        this.yearText = findViewById(ViewIds.txt_year);
        this.genreText = findViewById(ViewIds.txt_genre);
        this.castText = findViewById(ViewIds.txt_cast);
        this.addedText = findViewById(ViewIds.txt_added);
        this.descriptionText = findViewById(ViewIds.txt_description);
        this.playText = findViewById(ViewIds.txt_play);
        this.trailerText = findViewById(ViewIds.txt_trailer);
        this.castLabel = findViewById(ViewIds.str_cast);
        this.addedLabel = findViewById(ViewIds.str_added);
        this.ratingBar = findViewById(ViewIds.rating_bar);
        this.playLayout = findViewById(ViewIds.btn_play);
        this.favLayout = findViewById(ViewIds.btn_fav);
        this.trailerLayout = findViewById(ViewIds.btn_trailer);
        this.seasonGrid = findViewById(ViewIds.recycler_seasons);
        this.episodeGrid = findViewById(ViewIds.recycler_episodes);
        // Next-focus ids give default focus search the same routes the key handler uses: the three
        // buttons lead down to the season row, and the row leads up to play and down to episodes.
        this.playLayout.setNextFocusDownId(ViewIds.recycler_seasons);
        this.trailerLayout.setNextFocusDownId(ViewIds.recycler_seasons);
        this.favLayout.setNextFocusDownId(ViewIds.recycler_seasons);
        this.seasonGrid.setNextFocusUpId(ViewIds.btn_play);
        this.seasonGrid.setNextFocusDownId(ViewIds.recycler_episodes);
        // On TV both grids get looping off and focus kept across relayouts, with a single episode
        // column; elsewhere plain layout managers give a horizontal season row and a vertical
        // episode list.
        if (LocaleProvider.isTvDevice(this)) {
            this.seasonGrid.setLoop(false);
            this.seasonGrid.setPreserveFocusAfterLayout(true);
            View[] selectedView = {null};
            this.seasonGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(0, selectedView));
            this.episodeGrid.setNumColumns(1);
            this.episodeGrid.setLoop(false);
            this.episodeGrid.setPreserveFocusAfterLayout(true);
            this.episodeGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(0, new View[]{null}));
        } else {
            this.seasonGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.episodeGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        this.addedLabel.setText(this.words.getDate_added());
        this.castLabel.setText(this.words.getCast());
        this.playText.setText(this.words.getPlay());
        this.trailerText.setText(this.words.getTrailer());
        this.playLayout.setOnClickListener(this);
        this.trailerLayout.setOnClickListener(this);
        this.favLayout.setOnClickListener(this);
        this.seriesId = getIntent().getStringExtra("series_id");
        // Non-XC logins always look up by the name extra; XC logins use series_id when that extra
        // is non-empty and fall back to the name otherwise.
        if (this.isNonXc) {
            this.series = (SeriesModel) RealmRepository.findFirstByField(RealmRepository.getInstance().realm, SeriesModel.class, "name", getIntent().getStringExtra("name"));
        } else if (this.seriesId != null && !this.seriesId.isEmpty()) {
            this.series = (SeriesModel) RealmRepository.findFirstByField(RealmRepository.getInstance().realm, SeriesModel.class, "series_id", this.seriesId);
        } else {
            this.series = (SeriesModel) RealmRepository.findFirstByField(RealmRepository.getInstance().realm, SeriesModel.class, "name", getIntent().getStringExtra("name"));
        }
        // Id and name are re-read from the found model, so later code uses the stored values even
        // when the lookup went by name.
        this.seriesId = this.series.getSeries_id();
        this.seriesName = this.series.getName();
        ArrayList<Season> initialSeasons = new ArrayList<>();
        MediaItemListener mediaItemListener = new MediaItemListener(this, 0);
        // Both adapters start on empty lists, so the grids are attached before any seasons or
        // episodes arrive; the season highlight starts at 0.
        this.seasonAdapter = new MediaListAdapter(4);
        this.seasonAdapter.selectedPosition = 0;
        this.seasonAdapter.context = this;
        this.seasonAdapter.items = initialSeasons;
        this.seasonAdapter.listener = mediaItemListener;
        this.seasonGrid.setAdapter(this.seasonAdapter);
        ArrayList<EpisodeModel> initialEpisodes = new ArrayList<>();
        // Built with 1, the same kind of listener the play button creates.
        MediaItemListener episodeItemListener = new MediaItemListener(this, 1);
        this.episodeAdapter = new EpisodeAdapter();
        this.episodeAdapter.context = this;
        this.episodeAdapter.items = initialEpisodes;
        this.episodeAdapter.seriesName = this.seriesName;
        this.episodeAdapter.extraLabel = this.extraLabel;
        this.episodeAdapter.listener = episodeItemListener;
        this.episodeAdapter.settings = new DeviceHelper(this);
        this.episodeGrid.setAdapter(this.episodeAdapter);
        // The heart tint follows the stored flag, as in the click handler.
        if (this.series.isIs_favorite()) {
            this.isFavorite = true;
            this.favImage.setImageResource(AppDrawables.ic_heart);
            this.favImage.setColorFilter(getResources().getColor(AppColors.yellow));
        } else {
            this.isFavorite = false;
            this.favImage.setImageResource(AppDrawables.ic_heart);
            this.favImage.setColorFilter(getResources().getColor(AppColors.white));
        }
        this.nameText.setText(this.seriesName);
        // The release date goes through formatDate with the patterns yyyy-MM-dd and yyyy; a comma
        // and the genre are appended only when the genre is non-empty.
        this.yearText.setText(ActivityHelper.formatDate("yyyy-MM-dd", "yyyy", this.series.getReleaseDate()) + (this.series.getGenre().isEmpty() ? "" : ", " + this.series.getGenre()));
        try {
            // last_modified is read as seconds: "1600000000" becomes 1600000000000 ms before it is
            // formatted as dd/MM/yyyy. A non-numeric value is shown as is.
            long parseLong = Long.parseLong(this.series.getLast_modified());
            Calendar calendar = Calendar.getInstance(Locale.FRANCE);
            calendar.setTimeInMillis(1000 * parseLong);
            this.addedText.setText(DateFormat.format("dd/MM/yyyy", calendar).toString());
        } catch (Exception e) {
            this.addedText.setText(this.series.getLast_modified());
        }
        try {
            Glide.with(this).load(this.series.getStream_icon()).error(AppDrawables.default_bg).placeholder(AppDrawables.default_bg).into(this.logoImage);
        } catch (Exception e) {
            Glide.with(this).load(AppDrawables.default_bg).error(AppDrawables.default_bg).into(this.logoImage);
        }
        this.descriptionText.setText(this.series.getPlot());
        this.genreText.setText(this.series.getGenre());
        this.castText.setText(this.series.getCast());
        try {
            // Any exception from the rating falls back to zero stars.
            this.ratingBar.setRating(this.series.getRating());
        } catch (Exception e) {
            this.ratingBar.setRating(0.0f);
        }
        // Hidden when there is no trailer id, matching the toast check in onClick.
        this.trailerLayout.setVisibility((this.series.getYoutube() == null || this.series.getYoutube().isEmpty()) ? View.GONE : View.VISIBLE);
        if (this.isNonXc) {
            // group the locally stored episodes by season name
            RealmRepository repository = RealmRepository.getInstance();
            RealmResults results = repository.realm.where(EpisodeModel.class).equalTo("series_name", this.seriesName).findAll();
            ArrayList<EpisodeModel> episodeModels = new ArrayList<>(results);
            // The static map is replaced on every non-XC open, dropping entries from earlier
            // series. Episodes are appended per season_name in the order Realm returns them.
            RealmRepository.episodesBySeason = new HashMap<>();
            for (EpisodeModel episodeModel : episodeModels) {
                String season_name = episodeModel.getSeason_name();
                List list = (List) RealmRepository.episodesBySeason.get(season_name);
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(episodeModel);
                RealmRepository.episodesBySeason.put(season_name, list);
            }
            Set keySet = RealmRepository.episodesBySeason.keySet();
            // TreeSet orders season names as strings, so Season 1, Season 10 and Season 2 come out
            // in that order.
            TreeSet<String> seasonNames = new TreeSet<>(keySet);
            ArrayList<Season> seasonList = new ArrayList<>();
            for (String seasonName : seasonNames) {
                List seasonEpisodes = (List) RealmRepository.episodesBySeason.get(seasonName);
                if (seasonEpisodes != null && !seasonEpisodes.isEmpty()) {
                    Season season = new Season();
                    season.setName(seasonName);
                    // Each season takes its category name from its first episode.
                    season.setCategory_name(((EpisodeModel) seasonEpisodes.get(0)).getCategory_name());
                    season.setEpisodeModels(seasonEpisodes);
                    seasonList.add(season);
                }
            }
            this.seasons = seasonList;
            if (!seasonList.isEmpty()) {
                this.savedSeasonPos = this.series.getSeason_pos();
                // E.g. season_pos 4 with 3 seasons resets to 0.
                if (this.savedSeasonPos > this.seasons.size() - 1) {
                    this.savedSeasonPos = 0;
                }
                this.seasonAdapter.items = this.seasons;
                this.seasonAdapter.notifyDataSetChanged();
                // Once episodes holds the chosen season's list, the play button can start
                // playback.
                this.episodes = this.seasons.get(this.savedSeasonPos).getEpisodeModels();
                this.episodeAdapter.setEpisodes(this.seasons.get(this.savedSeasonPos).getName(), this.episodes);
                this.savedEpisodePos = this.series.getEpisode_pos();
                if (this.savedEpisodePos > this.episodes.size() - 1) {
                    this.savedEpisodePos = 0;
                }
                // The saved episode is only scrolled into view; selection and focus go to the
                // season row.
                this.episodeGrid.scrollToPosition(this.savedEpisodePos);
                this.seasonAdapter.setSelectedPosition(this.savedSeasonPos);
                this.seasonGrid.setSelectedPosition(this.savedSeasonPos);
                this.seasonGrid.requestFocus();
            }
        } else {
            // Asynchronous: onCreate returns before the response arrives, and SeriesInfoCallback
            // receives it.
            RetroClass.getAPIService(this.settings.getServerUrl()).get_series_info(this.settings.getUsername(), this.settings.getPassword(), this.seriesId).enqueue(new SeriesInfoCallback(this));
        }
        // Runs for both login types whenever cmd is non-null.
        if (this.series.getCmd() != null) {
            new PortalSeasons(this).load();
        }
        // Runs last, so the play button ends up focused even after the non-XC branch has focused
        // the season row.
        this.playLayout.requestFocus();
    }
}
