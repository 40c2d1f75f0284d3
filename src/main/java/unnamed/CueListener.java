/*
 * Receives subtitle cues as an ExoPlayer TextOutput: CueGroup updates are ignored, and the list
 * form is passed to TextOutputDefaults.onCues together with this instance.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

public final class CueListener implements TextOutput
{

    @Override
    public final void onCues(CueGroup cueGroup)
    {
    }

    @Override
    public final void onCues(List list)
    {
        TextOutputDefaults.onCues(this, list);
    }
}
