/*
 * Reacts to ExoPlayer events for the catch-up player activity by releasing the player and calling
 * playStream again with the activity's streamUrl when the stream ends or fails. A retry counter on
 * the activity links the callbacks. onPlayerError raises it for each error it recovers from, and
 * onPlaybackStateChanged resets it to zero once the player reaches STATE_READY. Once the counter
 * passes 2, the player is released and an error dialog is shown instead of another retry.
 * Buffering while the overlay is visible refreshes the overlay straight away, and every other
 * callback is forwarded unchanged, with this listener, to PlayerEventDispatcher.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpPlayerActivity;
import com.welvonor.vu.player.player.parent.dialogfragment.PlayErrorDlgFragment;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;

public final class CatchUpPlayerListener implements Player.Listener {
    /**
     * Shared with the activity: this listener reads streamUrl, overlayLayout, handler, overlayTask
     * and languageStrings from it and writes retryCount. The activity therefore needs these set up
     * before the player starts reporting events.
     */
    public final XCCatchUpPlayerActivity activity;

    public CatchUpPlayerListener(XCCatchUpPlayerActivity xCCatchUpPlayerActivity) {
        this.activity = xCCatchUpPlayerActivity;
    }

    /**
     * Forwarders like this one keep no state in this class. Their only effect is whatever
     * PlayerEventDispatcher does with the event, so changing behaviour for these events means
     * changing the dispatcher, not this listener.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        PlayerEventDispatcher.onAudioAttributesChanged(this, audioAttributes);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAudioSessionIdChanged(int audioSessionId) {
        PlayerEventDispatcher.onAudioSessionIdChanged(this, audioSessionId);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        PlayerEventDispatcher.onAvailableCommandsChanged(this, commands);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onCues(CueGroup cueGroup) {
        PlayerEventDispatcher.onCues(this, cueGroup);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        PlayerEventDispatcher.onDeviceInfoChanged(this, deviceInfo);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        PlayerEventDispatcher.onDeviceVolumeChanged(this, volume, muted);
    }

    /**
     * ExoPlayer calls onEvents after the individual callbacks for the same batch of changes. A
     * handler reached from here therefore runs after any restart that onPlaybackStateChanged or
     * onPlayerError has already begun.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onEvents(Player player, Player.Events events) {
        PlayerEventDispatcher.onEvents(this, player, events);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsLoadingChanged(boolean isLoading) {
        PlayerEventDispatcher.onIsLoadingChanged(this, isLoading);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
        PlayerEventDispatcher.onIsPlayingChanged(this, isPlaying);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onLoadingChanged(boolean isLoading) {
        PlayerEventDispatcher.onLoadingChanged(this, isLoading);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        PlayerEventDispatcher.onMaxSeekToPreviousPositionChanged(this, maxSeekToPreviousPositionMs);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        PlayerEventDispatcher.onMediaItemTransition(this, mediaItem, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onMediaMetadataChanged(this, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMetadata(Metadata metadata) {
        PlayerEventDispatcher.onMetadata(this, metadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PlayerEventDispatcher.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        PlayerEventDispatcher.onPlaybackParametersChanged(this, playbackParameters);
    }

    /**
     * Only three states matter here. STATE_ENDED starts the same stream again. STATE_READY clears
     * retryCount, so each successful start gives the stream a fresh set of three error retries.
     * STATE_BUFFERING with the overlay on screen refreshes the overlay. STATE_IDLE falls through
     * every branch and does nothing.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        XCCatchUpPlayerActivity xCCatchUpPlayerActivity = this.activity;
        // The ended player is released before playStream receives streamUrl again, so reaching the
        // end leads to a new start of the same stream instead of leaving the player in its ended
        // state.
        if (playbackState == Player.STATE_ENDED) {
            xCCatchUpPlayerActivity.releasePlayer();
            xCCatchUpPlayerActivity.playStream(xCCatchUpPlayerActivity.streamUrl);
        } else {
            if (playbackState == Player.STATE_READY) {
                // The early return skips the buffering check. Reaching READY counts as proof the
                // stream works, so the error budget in onPlayerError starts again from zero.
                xCCatchUpPlayerActivity.retryCount = 0;
                return;
            }
            // The pending overlayTask is removed from the handler before refreshOverlay runs, so
            // the earlier scheduled run does not fire on top of the refresh. Nothing happens when
            // the overlay is not VISIBLE.
            if (playbackState == Player.STATE_BUFFERING && xCCatchUpPlayerActivity.overlayLayout.getVisibility() == View.VISIBLE) {
                xCCatchUpPlayerActivity.handler.removeCallbacks(xCCatchUpPlayerActivity.overlayTask);
                xCCatchUpPlayerActivity.refreshOverlay();
            }
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        PlayerEventDispatcher.onPlaybackSuppressionReasonChanged(this, playbackSuppressionReason);
    }

    /**
     * Recovery happens in order. A behind-live-window error always restarts and never uses up a
     * retry. Any other error restarts while retryCount is 0, 1 or 2. Beyond that, the player stays
     * released and an error dialog is shown. Example: starting from 0 with no READY in between,
     * errors one to three restart and leave the count at 1, 2 and 3; the fourth error sees 3 and
     * shows the dialog.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        int errorCode = playbackException.errorCode;
        XCCatchUpPlayerActivity xCCatchUpPlayerActivity = this.activity;
        // ERROR_CODE_BEHIND_LIVE_WINDOW means the playback position has fallen outside the window
        // the stream still offers. The player is rebuilt from streamUrl, and the counter is left
        // untouched, so this case can repeat any number of times.
        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            xCCatchUpPlayerActivity.releasePlayer();
            xCCatchUpPlayerActivity.playStream(xCCatchUpPlayerActivity.streamUrl);
            return;
        }
        int retryCount = xCCatchUpPlayerActivity.retryCount;
        if (retryCount <= 2) {
            xCCatchUpPlayerActivity.retryCount = retryCount + 1;
            xCCatchUpPlayerActivity.releasePlayer();
            xCCatchUpPlayerActivity.playStream(xCCatchUpPlayerActivity.streamUrl);
            return;
        }
        // Out of retries: the player is released without a new playStream call, so nothing plays
        // while the dialog is up.
        xCCatchUpPlayerActivity.releasePlayer();
        FragmentManager supportFragmentManager = xCCatchUpPlayerActivity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        supportFragmentManager.getFragmentFactory();
        FragmentHostCallback host = supportFragmentManager.getHost();
        if (host != null) {
            xCCatchUpPlayerActivity.getClassLoader();
        }
        ArrayList arrayList = new ArrayList();
        // The tag "fragment_error" keeps the error dialog single. If a fragment with that tag is
        // already in the manager, no new dialog is created.
        Fragment existingFragment = supportFragmentManager.findFragmentByTag("fragment_error");
        if (existingFragment != null) {
            FragmentManager fragmentManager = existingFragment.getFragmentManager();
            // A fragment found by this tag but owned by a different FragmentManager cannot be
            // removed through this one, so that case ends in an IllegalStateException.
            if (fragmentManager != null && fragmentManager != supportFragmentManager) {
                throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + existingFragment.toString() + " is already attached to a FragmentManager.");
            }
            FragmentOperation fragmentOperation = new FragmentOperation(3, existingFragment);
            arrayList.add(fragmentOperation);
            fragmentOperation.enterAnim = 0;
            fragmentOperation.exitAnim = 0;
            fragmentOperation.popEnterAnim = 0;
            fragmentOperation.popExitAnim = 0;
        } else {
            // Title and description are read from the activity's languageStrings, so the dialog
            // text follows whatever language those strings hold.
            String play_back_error = xCCatchUpPlayerActivity.languageStrings.getPlay_back_error();
            String play_back_error_description = xCCatchUpPlayerActivity.languageStrings.getPlay_back_error_description();
            PlayErrorDlgFragment playErrorDlgFragment = new PlayErrorDlgFragment();
            playErrorDlgFragment.title = play_back_error;
            playErrorDlgFragment.description = play_back_error_description;
            // playNextHidden false leaves the play-next control shown. The dialog's callback is an
            // ErrorRetryListener bound to the activity with the int 1, and that listener decides
            // what pressing a control does.
            playErrorDlgFragment.playNextHidden = false;
            playErrorDlgFragment.playerCallback = new ErrorRetryListener(xCCatchUpPlayerActivity, 1);
            // show adds the dialog under "fragment_error", the same tag the lookup above checks
            // when retries run out again.
            playErrorDlgFragment.show(supportFragmentManager, "fragment_error");
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        // Only forwarded: the retry logic lives in onPlayerError. ExoPlayer also calls
        // onPlayerErrorChanged with null when an error clears, which onPlayerError never receives.
        PlayerEventDispatcher.onPlayerErrorChanged(this, playbackException);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerEventDispatcher.onPlayerStateChanged(this, playWhenReady, playbackState);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(int reason) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRenderedFirstFrame() {
        PlayerEventDispatcher.onRenderedFirstFrame(this);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRepeatModeChanged(int repeatMode) {
        PlayerEventDispatcher.onRepeatModeChanged(this, repeatMode);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        PlayerEventDispatcher.onSeekBackIncrementChanged(this, seekBackIncrementMs);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        PlayerEventDispatcher.onSeekForwardIncrementChanged(this, seekForwardIncrementMs);
    }

    // com.google.android.exoplayer2.Player.Listener
    public final void onSeekProcessed() {
        PlayerEventDispatcher.onSeekProcessed(this);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        PlayerEventDispatcher.onShuffleModeEnabledChanged(this, shuffleModeEnabled);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        PlayerEventDispatcher.onSkipSilenceEnabledChanged(this, skipSilenceEnabled);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSurfaceSizeChanged(int width, int height) {
        PlayerEventDispatcher.onSurfaceSizeChanged(this, width, height);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTimelineChanged(Timeline timeline, int reason) {
        PlayerEventDispatcher.onTimelineChanged(this, timeline, reason);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        PlayerEventDispatcher.onTrackSelectionParametersChanged(this, trackSelectionParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTracksChanged(Tracks tracks) {
        PlayerEventDispatcher.onTracksChanged(this, tracks);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerEventDispatcher.onVideoSizeChanged(this, videoSize);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onVolumeChanged(float volume) {
        PlayerEventDispatcher.onVolumeChanged(this, volume);
    }

    /**
     * The List overload of onCues is forwarded alongside the CueGroup one above.
     * PlayerEventDispatcher has an onCues for each, so both forms reach it.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onCues(List list) {
        PlayerEventDispatcher.onCues(this, list);
    }

    /**
     * Likewise, the three-argument onPositionDiscontinuity, which carries the old and new
     * positions, is forwarded alongside the single-reason form.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, oldPosition, newPosition, reason);
    }
}
