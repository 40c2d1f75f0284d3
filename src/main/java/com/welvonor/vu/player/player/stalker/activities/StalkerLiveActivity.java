/*
 * Plays one live channel full screen. onCreate prepares the player view with zoom resizing and a
 * subtitle style read from preferences, then asks PortalLink for a playable link for the intent's
 * cmd extra. The ExoPlayer is created only when that link arrives, so the player field stays null
 * until the callback runs, and onDestroy releases it only if it was built.
 */
package com.welvonor.vu.player.player.stalker.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import unnamed.LayoutIds;
import unnamed.DeviceHelper;
import unnamed.AppBootstrap;
import unnamed.ActivityHelper;
import unnamed.LocaleProvider;
import unnamed.PortalLink;
import unnamed.ViewIds;

public class StalkerLiveActivity extends AppCompatActivity {
    public DeviceHelper preferences;
    public StyledPlayerView playerView;
    public ExoPlayer player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_stalker_live);
        ActivityHelper.setupActivity(this);
        preferences = new DeviceHelper(this);
        LocaleProvider.getWordModels(this);

        AppBootstrap.initialize(this);

        playerView = findViewById(ViewIds.player_view);
        // Zoom fills the view by cropping the video rather than letterboxing it.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        if (playerView.getSubtitleView() != null) {
            // Embedded stream styles are turned off so the colours and point size from preferences
            // take effect. Both colour strings must be parseable by Color.parseColor, such as
            // #FFFFFF, or it throws IllegalArgumentException.
            playerView.getSubtitleView().setApplyEmbeddedStyles(false);
            CaptionStyleCompat captionStyle = new CaptionStyleCompat(Color.parseColor(preferences.getSubtitleTextColor()),
                    Color.parseColor(preferences.getSubtitleBackgroundColor()),
                    Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_NONE,
                    Color.TRANSPARENT,
                    null);
            playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_PT, preferences.getSubtitleSize());
            playerView.getSubtitleView().setStyle(captionStyle);
        }
        // The channel (extra "cmd") plays from the link that the portal creates for it.
        PortalLink.channel(this, getIntent().getStringExtra("cmd"), link -> {
            // A link that arrives after the activity has started finishing is dropped, so no
            // player is built that onDestroy would not release.
            if (isFinishing()) return;
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(link));
            player.prepare();
            player.play();
        });
    }

    @Override
    public final void onDestroy() {
        if (player != null) {
            // The view is detached before release so it no longer holds the released player. The
            // field is cleared so a second call does nothing.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
