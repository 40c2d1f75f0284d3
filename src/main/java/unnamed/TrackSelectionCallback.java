/*
 * Maps a flat dialog index to a group and a track within that group for one renderer, then passes
 * them to the live activity's setTrackOverride. Before that it stores the index as the activity's
 * current audio or subtitle choice, so the dialog can show it next time.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;

import java.util.List;

/**
 * Applies the audio or subtitle track picked on the live screen. Entries are numbered across all
 * track groups of the renderer; the last one, "None", returns the renderer to its automatic
 * choice.
 */
public final class TrackSelectionCallback implements TrackSelectionListener {
    public final XCLiveActivity activity;
    public final List languages;
    public final int rendererIndex;
    public final TrackGroupArray trackGroups;
    /**
     * True for the audio dialog, false for the subtitle one.
     */
    public final boolean audio;

    /**
     * The order of the arguments chooses the dialog: rendererIndex before trackGroups means audio.
     */
    public TrackSelectionCallback(XCLiveActivity activity, List languages, int rendererIndex, TrackGroupArray trackGroups) {
        this.activity = activity;
        this.languages = languages;
        this.rendererIndex = rendererIndex;
        this.trackGroups = trackGroups;
        this.audio = true;
    }

    /**
     * Has the same fields as the audio constructor; only the order of rendererIndex and
     * trackGroups is swapped, and that order selects subtitles.
     */
    public TrackSelectionCallback(XCLiveActivity activity, List languages, TrackGroupArray trackGroups, int rendererIndex) {
        this.activity = activity;
        this.languages = languages;
        this.rendererIndex = rendererIndex;
        this.trackGroups = trackGroups;
        this.audio = false;
    }

    @Override
    public void onTrackSelected(int index) {
        if (audio) activity.audioIndex = index;
        else activity.subtitleIndex = index;
        int rest = index;
        // Walks the groups and subtracts each group's length. With groups of 2 and 3 tracks, index
        // 3 passes group 0 (rest becomes 1) and lands on group 1, track 1.
        for (int group = 0; group < trackGroups.length; group++) {
            if (rest < trackGroups.get(group).length) {
                activity.setTrackOverride(trackGroups, rendererIndex, group, rest);
                return;
            }
            rest -= trackGroups.get(group).length;
        }
        // An index past every track, 5 in that example, sends -1 and -1 to setTrackOverride.
        activity.setTrackOverride(trackGroups, rendererIndex, -1, -1);
    }
}
