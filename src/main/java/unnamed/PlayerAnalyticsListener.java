/*
 * An analytics listener that writes width x height, for example 1920x1080, into the live screen's
 * resolution text whenever the player reports a new video size. All other analytics callbacks keep
 * their empty defaults.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;

/**
 * Shows the video size of the playing channel on the live screen.
 */
public final class PlayerAnalyticsListener implements AnalyticsListener {
    public final XCLiveActivity activity;

    public PlayerAnalyticsListener(XCLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        activity.resolutionText.setText(videoSize.width + "x" + videoSize.height);
    }
}
