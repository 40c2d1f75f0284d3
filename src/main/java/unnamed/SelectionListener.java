/*
 * One Callbacks class serves every list dialog. kind picks the branch and owner is cast to that
 * dialog's fragment type, so owner and kind must match or the cast throws. Focus reports return at
 * once, which is why kind 2 needs no branch. Each branch writes straight into the fragment's
 * public fields.
 */
package unnamed;

import com.welvonor.vu.player.player.parent.adapter.LiveSortDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.ClearHistoryDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.ExternalPlayerDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.HideCategoryDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.LanguageDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.SelectColorDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.SubtitleTrackDlgFragment;

/**
 * The rows of the list dialogs. kind names the dialog: 0 clear history and 3 hide categories (a
 * click ticks or unticks the row), 1 pick list and 4 language (a click marks the row that ok
 * applies), 6 subtitle colour (a click stores the colour), 2 the full EPG (its rows only take
 * focus), 5 the sort dialog (a click marks the row that ok stores), 7 the subtitle track dialog
 * (a click applies the track and closes it).
 */
public final class SelectionListener implements Callbacks {
    public final Object owner;
    public final int kind;

    public SelectionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object onResult(Object item, Object position, Object clicked) {
        // Unboxing happens before the click check, so position must be a non-null Integer even for
        // focus reports.
        int pos = (Integer) position;
        if (!(Boolean) clicked) return null;
        switch (kind) {
            case 0: {
                // Clear history: a click moves the name in or out of the kept names.
                ClearHistoryDlgFragment fragment = (ClearHistoryDlgFragment) owner;
                // remove returns false only when the name was absent, and only then is it added,
                // so each click flips membership. Clicking row 2 twice leaves selectedNames as it
                // started.
                if (!fragment.selectedNames.remove(fragment.names[pos])) fragment.selectedNames.add(fragment.names[pos]);
                break;
            }
            case 3: {
                // Hide categories: a click moves the category id in or out of the hidden ids.
                HideCategoryDlgFragment fragment = (HideCategoryDlgFragment) owner;
                // This is the same toggle as clear history, keyed by category id instead of name.
                if (!fragment.hiddenIds.remove(fragment.categoryIds[pos])) fragment.hiddenIds.add(fragment.categoryIds[pos]);
                break;
            }
            case 1: {
                ExternalPlayerDlgFragment fragment = (ExternalPlayerDlgFragment) owner;
                // The chained assignment keeps the fragment's choice and the adapter's highlight
                // equal. A full refresh is used because the previously highlighted row is not
                // known here.
                fragment.selectedItemIndex = fragment.itemAdapter.selectedIndex = pos;
                fragment.itemAdapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                LanguageDlgFragment fragment = (LanguageDlgFragment) owner;
                fragment.selectedLanguage = fragment.languageAdapter.selectedIndex = pos;
                fragment.languageAdapter.notifyDataSetChanged();
                break;
            }
            case 6: {
                // Colour picker: the colour is stored, shown on the settings dialog and the picker
                // closes.
                SelectColorDlgFragment fragment = (SelectColorDlgFragment) owner;
                // The editingTextColor flag picks which preference key receives the colour. item
                // is the swatch's colour string from SettingsAdapter kind 1.
                fragment.settingsHelper.preferences.edit().putString(fragment.editingTextColor ? "subtitle_color" : "subtitle_bg_color", (String) item).apply();
                // apply has already updated the in-memory preferences, so refreshColors reads the
                // new colour even though the disk write may still be pending.
                fragment.dismiss();
                if (fragment.listener != null) fragment.listener.refreshColors();
                break;
            }
            case 5: {
                LiveSortDlgFragment fragment = (LiveSortDlgFragment) owner;
                // The old index is read before the assignment, so only the old and new rows are
                // redrawn instead of the whole list.
                int previous = fragment.adapter.selectedIndex;
                fragment.selectedIndex = fragment.adapter.selectedIndex = pos;
                fragment.adapter.notifyItemChanged(previous);
                fragment.adapter.notifyItemChanged(pos);
                break;
            }
            case 7: {
                SubtitleTrackDlgFragment fragment = (SubtitleTrackDlgFragment) owner;
                // The dialog is dismissed first and then the track index is passed on; with no
                // listener, a click only closes the dialog.
                fragment.dismiss();
                if (fragment.listener != null) fragment.listener.onTrackSelected(pos);
                break;
            }
        }
        return null;
    }
}
