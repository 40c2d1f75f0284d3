/*
 * Resolves the movie and its stream URL in onCreate, looks up a saved position by name, and then
 * either asks through ExitDlgFragment or plays from 0. This activity is the dialog's callback.
 * play builds the player through the static buildPlayer, which XCSeriesPlayActivity also uses, and
 * starts at the given position. When playback ends the screen finishes. onDestroy is the only
 * place the position is written, through saveResume, before the player is released.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ResumeModel;
import com.welvonor.vu.player.player.parent.dialogfragment.ExitDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.DeviceHelper;
import unnamed.DialogCallback;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.RealmRepository;
import unnamed.ViewIds;

/**
 * Plays one movie (extras name, stream_id, description): the XC VOD URL, or the stored URL of an
 * M3U movie, or the link of a portal movie (extra url). A saved position is offered for resuming
 * (ok resumes, cancel starts over). Leaving saves the position; a movie watched to the end is no
 * longer offered. A portal movie saves its position when it is stored under its name.
 */
public class XCMoviePlayerActivity extends AppCompatActivity implements DialogCallback, Player.Listener {
    public StyledPlayerView playerView;
    public ExoPlayer player;
    public TextView nameText;
    public DeviceHelper settings;
    public WordModels words;
    public MovieModel movie;
    public String name;
    public String streamUrl;
    /**
     * Milliseconds taken from the stored resume list; 0 means there is nothing to resume.
     */
    public long resumePosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_vod_player);
        ActivityHelper.setup(this);
        settings = new DeviceHelper(this);
        words = LocaleProvider.getWordModels(this);
        playerView = findViewById(ViewIds.player_view);
        nameText = findViewById(ViewIds.txt_name);
        name = getIntent().getStringExtra("name");
        nameText.setText(name);
        boolean isXc = settings.getServerType().equalsIgnoreCase("xc");
        movie = (MovieModel) RealmRepository.findFirstByField(RealmRepository.getInstance().realm, MovieModel.class, isXc ? "stream_id" : "name", isXc ? getIntent().getStringExtra("stream_id") : name);
        // The order of precedence is an explicit "url" extra (portal), then the XC VOD URL, then
        // the stored M3U URL.
        streamUrl = getIntent().hasExtra("url") ? getIntent().getStringExtra("url") : isXc ? LocaleProvider.buildVodUrl(settings.getServerUrl(), settings.getUsername(), settings.getPassword(), movie.getStream_id(), movie.getExtension()) : movie.getUrl();
        resumePosition = 0;
        // Matching ignores case and does not stop at a match, so if several entries share a name,
        // the last one in the list wins.
        for (ResumeModel resume : settings.getVodResumeModels()) {
            if (name.equalsIgnoreCase(resume.getName())) resumePosition = resume.getLast_position();
        }
        // Playback waits for the dialog: onOkClick plays from resumePosition and onCancelClick
        // plays from 0.
        if (resumePosition > 0) {
            ExitDlgFragment dialog = ExitDlgFragment.newInstance(words.getResume(), words.getResume_plyaback_from_ast_position(), words.getResume(), words.getSkip());
            dialog.exitCallback = this;
            dialog.show(getSupportFragmentManager(), "fragment_resume");
        } else {
            play(0L);
        }
    }

    /**
     * A player with the subtitle settings: text tracks off unless subtitles are enabled, and the
     * stored size and colours.
     */
    public static ExoPlayer buildPlayer(Context context, StyledPlayerView view, DeviceHelper settings) {
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        // The text track type is disabled when subtitles are off, so no subtitle track is selected
        // at all.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !settings.isSubtitlesEnabled()).build());
        // Without a subtitle view, only the track setting applies.
        if (view.getSubtitleView() != null) {
            view.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, settings.getSubtitleSize());
            // Color.parseColor throws IllegalArgumentException if a stored colour string is not in
            // a form it recognises.
            view.getSubtitleView().setStyle(new CaptionStyleCompat(Color.parseColor(settings.getSubtitleTextColor()), Color.parseColor(settings.getSubtitleBackgroundColor()), Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT, null));
        }
        view.setPlayer(player);
        return player;
    }

    public final void play(long position) {
        player = buildPlayer(this, playerView, settings);
        player.addListener(this);
        // The position in milliseconds becomes the start point of the item.
        player.setMediaItem(MediaItem.fromUri(streamUrl), position);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public final void onOkClick() {
        play(resumePosition);
    }

    @Override
    public final void onCancelClick() {
        play(0L);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Finishing here leads to onDestroy, which sees STATE_ENDED and saves position 0.
        if (state == Player.STATE_ENDED) finish();
    }

    /**
     * Stores where the movie stopped: first in "vod_resume_model" and recent in Realm with its
     * position and progress. Position 0 (not started, or watched to the end) removes it from both.
     */
    public static void saveResume(DeviceHelper settings, MovieModel movie, long position, long duration) {
        String name = movie.getName();
        int pro = ActivityHelper.progressPercent(position, duration);
        // Copied into a new ArrayList so removeIf and add work whatever kind of list
        // getVodResumeModels returns.
        List<ResumeModel> list = new ArrayList<>(settings.getVodResumeModels());
        // Drops any earlier entry for this name, ignoring case, so the list holds at most one
        // entry per movie.
        list.removeIf(resume -> name.equalsIgnoreCase(resume.getName()));
        if (position > 0) {
            ResumeModel resume = new ResumeModel();
            resume.setName(name);
            resume.setLast_position(position);
            resume.setPro(pro);
            resume.setTmdb_id(movie.getTmdb_id());
            // Inserted at index 0, so the newest entry comes first.
            list.add(0, resume);
        }
        // The key suffix separates the stored list per key suffix, so lists saved under different
        // suffixes do not mix.
        settings.prefs.edit().putString("vod_resume_model" + settings.getKeySuffix(), settings.gson.toJson(list)).apply();
        RealmRepository.getInstance().saveProgressAsync(name, movie.getTmdb_id(), position > 0, position, pro, null);
    }

    @Override
    public final void onDestroy() {
        if (player != null) {
            // An ended movie is saved as 0, which removes it. getDuration returns C.TIME_UNSET
            // while the duration is unknown, and that value goes to progressPercent unchanged.
            if (movie != null) saveResume(settings, movie, player.getPlaybackState() == Player.STATE_ENDED ? 0 : player.getCurrentPosition(), player.getDuration());
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
