/*
 * Reads the title and archive URL from the launching intent, shows the title over the video, and
 * passes the URL to playStream. playStream builds a fresh ExoPlayer, binds it to the view and
 * attaches a CatchUpPlayerListener. Every key press other than back calls refreshOverlay, which
 * cancels and reposts the single overlayTask on the shared handler, so the overlay stays up while
 * the user is active. playStream and releasePlayer together keep at most one live player, and
 * onDestroy cancels the pending hide before releasing it.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import unnamed.ActivityHelper;
import unnamed.CatchUpPlayerListener;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.ViewIds;

/**
 * Plays one past programme from its archive URL (extra "stream_url"), named by extra "name". A
 * programme that ends starts again; errors retry three times before the play-error dialog.
 */
public class XCCatchUpPlayerActivity extends AppCompatActivity {

    public StyledPlayerView playerView;
    public ExoPlayer player;
    public String streamUrl;
    public int retryCount = 0;
    public View overlayLayout;
    public TextView nameText;
    public WordModels languageStrings = new WordModels();
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the activity, and overlayTask runs on that same thread.
     */
    public final Handler handler = new Handler();
    /**
     * Hides the title overlay five seconds after it was last shown.
     */
    public final Runnable overlayTask = () -> overlayLayout.setVisibility(View.GONE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_xccatch_up_player);
        ActivityHelper.setup(this);
        // Replaces the default instance built at field initialisation with the words for the
        // current locale.
        languageStrings = LocaleProvider.getWordModels(this);
        playerView = findViewById(ViewIds.player_view);
        overlayLayout = findViewById(ViewIds.ly_control);
        nameText = findViewById(ViewIds.txt_name);
        // A missing "name" extra gives null, which leaves the title empty.
        nameText.setText(getIntent().getStringExtra("name"));
        streamUrl = getIntent().getStringExtra("stream_url");
        playStream(streamUrl);
        refreshOverlay();
    }

    /**
     * A new player for every start; any previous one is released first.
     */
    public final void playStream(String url) {
        // Releasing first means a repeated call never leaves the old player decoding alongside the
        // new one.
        releasePlayer();
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new CatchUpPlayerListener(this));
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.setPlayWhenReady(true);
        player.prepare();
    }

    public final void releasePlayer() {
        if (player == null) return;
        // The view is detached before release so it stops drawing from a released player; setting
        // the field to null makes later calls return at once.
        playerView.setPlayer(null);
        player.release();
        player = null;
    }

    /**
     * Shows the overlay and restarts its hide timer.
     */
    public final void refreshOverlay() {
        overlayLayout.setVisibility(View.VISIBLE);
        // Removing first keeps only one pending hide. Without it, every key press would queue
        // another, and the overlay would vanish five seconds after the earliest press.
        handler.removeCallbacks(overlayTask);
        handler.postDelayed(overlayTask, 5000L);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Back is excluded so leaving the screen does not flash the overlay. The event is always
        // passed on to super, so every key keeps its normal effect.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            refreshOverlay();
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void onDestroy() {
        // Cancelled before teardown so overlayTask cannot run after the activity is destroyed.
        handler.removeCallbacks(overlayTask);
        releasePlayer();
        super.onDestroy();
    }
}
