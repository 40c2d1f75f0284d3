/*
 * A single-method callback, so a lambda can implement it; TrackSelectionCallback is one
 * implementation.
 */
package unnamed;

/**
 * Told the index of the track picked in a track dialog; the last index is "None".
 */
public interface TrackSelectionListener {

    void onTrackSelected(int index);
}
