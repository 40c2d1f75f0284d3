/*
 * A Callbacks implementation for the audio track list that ignores focus events.
 */
package unnamed;

import com.welvonor.vu.player.player.parent.dialogfragment.AudioTrackDlgFragment;

/**
 * A click on a row of the audio track dialog applies that track and closes the dialog.
 */
public final class AudioTrackClickListener implements Callbacks {
    public final AudioTrackDlgFragment fragment;

    public AudioTrackClickListener(AudioTrackDlgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object onResult(Object item, Object position, Object clicked) {
        // Only clicks act. The fragment closes first, then the listener, if set, gets the row
        // position as the track index. A position that is not an Integer throws.
        if ((Boolean) clicked) {
            fragment.dismiss();
            if (fragment.selectionListener != null) fragment.selectionListener.onTrackSelected((Integer) position);
        }
        return null;
    }
}
