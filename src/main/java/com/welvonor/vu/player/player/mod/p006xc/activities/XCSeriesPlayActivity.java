/*
 * Plays a season as a chain. playEpisode records the series as recent and resolves the episode's
 * URL: its own URL, one built from the server login, or one from PortalLink for portal episodes.
 * playUrl then asks whether to resume or calls startPlayback. One ExoPlayer is reused while it
 * lives. releasePlayer saves the current episode's position under a key built from its URI and
 * drops the player, so the next startPlayback builds a new one. Dialog answers return through
 * SeriesPlayDialogListener instances created with 1 for resume, 0 for the error dialog and 2 for
 * exit. episodeIndex and currentItem are the shared state these steps read.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.welvonor.vu.player.player.mod.p006xc.model.EpisodeModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ResumeSeriesModel;
import com.welvonor.vu.player.player.parent.dialogfragment.ExitDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.PlayErrorDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.DeviceHelper;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.PortalLink;
import unnamed.RealmRepository;
import unnamed.RealmTransaction;
import unnamed.SeriesPlayDialogListener;
import unnamed.ViewIds;

/**
 * Plays the episodes of one season (extras episodes, episode_index, series_name, season_pos). An
 * episode with a saved position asks whether to resume; at the end of an episode the next one
 * starts, and after the last one the screen closes. Back asks before leaving.
 */
public class XCSeriesPlayActivity extends AppCompatActivity implements Player.Listener {
    /**
     * Taken from a Serializable extra; it must be non-null and contain the starting index.
     */
    public List<EpisodeModel> episodes;
    public int episodeIndex;
    public String seriesName;
    public int seasonPos;
    public StyledPlayerView playerView;
    public ExoPlayer player;
    public MediaItem currentItem;
    public long resumePosition;
    public View controlsLayout;
    public View overlayView;
    public TextView nameText;
    public DeviceHelper settings;
    public WordModels words;
    public ExitDlgFragment resumeDialog;
    public ExitDlgFragment exitDialog;
    /**
     * Tied to the main looper, so the hide always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideControlsRunnable = () -> controlsLayout.setVisibility(View.GONE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_vod_player);
        ActivityHelper.setup(this);
        settings = new DeviceHelper(this);
        words = LocaleProvider.getWordModels(this);
        playerView = findViewById(ViewIds.player_view);
        controlsLayout = findViewById(ViewIds.ly_control);
        overlayView = findViewById(ViewIds.ly_surface);
        nameText = findViewById(ViewIds.txt_name);
        // Unchecked cast; an extra of another type fails only when an element is read.
        episodes = (List<EpisodeModel>) getIntent().getSerializableExtra("episodes");
        seriesName = getIntent().getStringExtra("series_name");
        seasonPos = getIntent().getIntExtra("season_pos", 0);
        playEpisode(getIntent().getIntExtra("episode_index", 0));
    }

    /**
     * The stream of an episode: its own URL (M3U), or server/series/user/password/id.extension.
     */
    public static String episodeUrl(DeviceHelper settings, EpisodeModel episode) {
        if (episode.getUrl() != null && !episode.getUrl().isEmpty()) {
            return episode.getUrl();
        }
        // Trailing slashes are stripped so a server URL ending in / gives no double slash. For
        // example, server S/, user u, password p, id 12 and extension mp4 give
        // S/series/u/p/12.mp4.
        return settings.getServerUrl().replaceAll("/+$", "") + "/series/" + settings.getUsername() + "/" + settings.getPassword() + "/" + episode.getStream_id() + "." + episode.getContainer_extension();
    }

    /**
     * Marks the series recent with this season and episode, in Realm and in the stored
     * "series_recent_models" list (most recent first, one entry per series).
     */
    public static void saveRecent(Context context, String name, int seasonPos, int episodePos) {
        ResumeSeriesModel recent = new ResumeSeriesModel();
        recent.setName(name);
        recent.setSeason_pos(seasonPos);
        recent.setEpisode_pos(episodePos);
        // The Realm write is asynchronous, so it may finish after this method returns; the
        // preference write below does not wait for it.
        RealmRepository.getInstance().realm.executeTransactionAsync(new RealmTransaction(recent, 1));
        DeviceHelper settings = new DeviceHelper(context);
        List<ResumeSeriesModel> list = new ArrayList<>(settings.getSeriesRecentModels());
        // Removes any earlier entry for the series, ignoring case, so the list keeps one entry per
        // series with the newest at index 0.
        list.removeIf(model -> name.equalsIgnoreCase(model.getName()));
        list.add(0, recent);
        settings.prefs.edit().putString("series_recent_models" + settings.getKeySuffix(), settings.gson.toJson(list)).apply();
    }

    public final void playEpisode(int index) {
        episodeIndex = index;
        EpisodeModel episode = episodes.get(index);
        nameText.setText(episode.getName());
        // Recorded before playback starts, so an episode counts as recent even if its stream then
        // fails.
        saveRecent(this, seriesName, seasonPos, index);
        if (episode.getCmd() != null) {
            // A portal episode plays the link that the portal creates for its season's cmd and number.
            PortalLink.episode(this, episode.getCmd(), Integer.parseInt(episode.getStream_id()), this::playUrl);
            return;
        }
        playUrl(episodeUrl(settings, episode));
    }

    /**
     * Plays the current episode's stream, offering its saved position first.
     */
    public final void playUrl(String url) {
        currentItem = MediaItem.fromUri(url);
        // The key is built from the stream URI, so the same URL shares one saved position; a
        // missing key gives 0 and plays directly.
        resumePosition = settings.prefs.getLong("position_" + currentItem.localConfiguration.uri, 0);
        if (resumePosition > 0) {
            resumeDialog = ExitDlgFragment.newInstance(words.getResume(), words.getResume_plyaback_from_ast_position(), words.getResume(), words.getSkip());
            resumeDialog.exitCallback = new SeriesPlayDialogListener(this, 1);
            resumeDialog.show(getSupportFragmentManager(), "fragment_resume");
        } else {
            startPlayback(currentItem, 0L);
        }
    }

    public final void startPlayback(MediaItem item, long position) {
        // Built on the first episode and again after releasePlayer; otherwise the existing player
        // takes the new item.
        if (player == null) {
            player = XCMoviePlayerActivity.buildPlayer(this, playerView, settings);
            player.addListener(this);
        }
        player.setMediaItem(item, position);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    /**
     * Stores the position of the current episode (0 once it has ended) and frees the player.
     */
    public final void releasePlayer() {
        if (player == null) return;
        // An ended episode saves 0, so it will not ask to resume next time. In this class
        // startPlayback is only reached from playUrl after currentItem is set, so currentItem is
        // non-null whenever player is.
        long position = player.getPlaybackState() == Player.STATE_ENDED ? 0 : player.getCurrentPosition();
        settings.prefs.edit().putLong("position_" + currentItem.localConfiguration.uri, position).apply();
        playerView.setPlayer(null);
        player.release();
        player = null;
    }

    public final void scheduleHideControls() {
        handler.postDelayed(hideControlsRunnable, 5000L);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state != Player.STATE_ENDED) return;
        // Released before moving on, so the ended episode stores 0 and the next episode gets a
        // freshly built player.
        releasePlayer();
        // With 8 episodes, indexes 0 to 6 advance, and index 7 closes the screen.
        if (episodeIndex < episodes.size() - 1) {
            playEpisode(episodeIndex + 1);
        } else {
            finish();
        }
    }

    /**
     * Offers the next episode (none after the last) or leaving.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        PlayErrorDlgFragment dialog = new PlayErrorDlgFragment();
        dialog.title = words.getPlay_back_error();
        dialog.description = words.getPlay_back_error_description();
        // The play-next option is hidden on the last episode, for example at index 7 of 8.
        dialog.playNextHidden = episodeIndex >= episodes.size() - 1;
        dialog.playerCallback = new SeriesPlayDialogListener(this, 0);
        dialog.show(getSupportFragmentManager(), "fragment_play_error");
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Consumes back and asks first; the listener created with 2 handles the answer.
            exitDialog = ExitDlgFragment.newInstance(words.getStop_playback(), "", words.getOk(), words.getCancel());
            exitDialog.exitCallback = new SeriesPlayDialogListener(this, 2);
            exitDialog.show(getSupportFragmentManager(), "fragment_exit");
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onDestroy() {
        // The pending hide is cancelled so it cannot run after destruction, and releasePlayer
        // stores the position of an unfinished episode.
        handler.removeCallbacks(hideControlsRunnable);
        releasePlayer();
        super.onDestroy();
    }
}
