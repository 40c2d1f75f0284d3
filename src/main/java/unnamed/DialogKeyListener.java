/*
 * Handles key events for one dialog fragment, picked by kind: 0 ExitDlgFragment, 1
 * NoConnectionDlgFragment, 2 ParentControlDlgFragment, 3 SelectColorDlgFragment, and any other
 * value XCLiveSearchDlgFragment. The fragment is cast to the type that matches kind, so the two
 * must agree or the first key throws ClassCastException. The first three kinds dismiss on Back.
 * The colour picker repaints its parent's swatches on Back, and the search dialog moves focus
 * between its input and grid with Up and Down. Returning true consumes the key, and false leaves
 * it to the dialog's own handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.parent.dialogfragment.ExitDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.NoConnectionDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.ParentControlDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.SelectColorDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.SubtitleSettingDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.XCLiveSearchDlgFragment;

public final class DialogKeyListener implements android.content.DialogInterface.OnKeyListener
{
    public final int kind;
    public final DialogFragment dialog;

    public DialogKeyListener(DialogFragment fragment, int kind)
    {
        this.kind = kind;
        dialog = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
    {
        if (kind != 0)
        {
            if (kind != 1)
            {
                if (kind != 2)
                {
                    if (kind != 3)
                    {
                        // For the search dialog only key-down is acted on; key-up and other
                        // actions fall through to the final false.
                        if (event.getAction() == KeyEvent.ACTION_DOWN)
                        {
                            int pressedKey = event.getKeyCode();
                            XCLiveSearchDlgFragment searchDialog = (XCLiveSearchDlgFragment)dialog;
                            if (pressedKey == KeyEvent.KEYCODE_DPAD_UP)
                            {
                                // Up moves focus into the search field only when the grid holds
                                // focus and selectedIndex is 0. Otherwise the key is left to
                                // normal focus search.
                                if (searchDialog.channelGrid.hasFocus() && searchDialog.selectedIndex == 0)
                                {
                                    searchDialog.searchInput.setFocusable(true);
                                    searchDialog.searchInput.requestFocus();
                                } else
                                {
                                    return false;
                                }
                            } else
                            if (pressedKey == KeyEvent.KEYCODE_DPAD_DOWN)
                            {
                                // Down from the search field makes it unfocusable before focusing
                                // the grid, so it can be reached again only through the Up branch
                                // above, which restores its focusability.
                                if (searchDialog.searchInput.hasFocus())
                                {
                                    searchDialog.searchInput.setFocusable(false);
                                    searchDialog.channelGrid.requestFocus();
                                } else
                                {
                                    return false;
                                }
                            } else
                            {
                                return false;
                            }
                            // Both handled focus moves consume the key.
                            return true;
                        }
                    } else
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                    {
                        // Back in the colour picker repaints the SubtitleSettingDlgFragment text
                        // and background swatches from the saved subtitle colours, then returns
                        // false so the key still reaches the dialog. If the listener or prefs are
                        // null, nothing is repainted. If Color.parseColor rejects a stored colour,
                        // the catch swallows it, leaving either no swatch or only the text swatch
                        // updated, and the method ends at the final false.
                        TaggedWrapper colorListener = ((SelectColorDlgFragment)dialog).listener;
                        if (colorListener != null)
                        {
                            SubtitleSettingDlgFragment settings = (SubtitleSettingDlgFragment)colorListener.target;
                            DeviceHelper prefs = settings.subtitlePrefs;
                            if (prefs != null)
                            {
                                try
                                {
                                    settings.textColorImage.setBackgroundColor(Color.parseColor(prefs.getTextColor()));
                                    settings.bgColorImage.setBackgroundColor(Color.parseColor(settings.subtitlePrefs.getBackgroundColor()));
                                    return false;
                                }
                                catch (Exception exception) { }
                            }
                        }
                    }
                } else
                {
                    // Back on key-down closes the dialog and is consumed so the default
                    // handling does not also run.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                    {
                        ((ParentControlDlgFragment)dialog).dismiss();
                        return true;
                    }
                }
            } else
            {
                // Back on key-down dismisses the dialog and consumes the event.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    ((NoConnectionDlgFragment)dialog).dismiss();
                    return true;
                }
            }
        } else
        {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
            {
                ((ExitDlgFragment)dialog).dismiss();
                return true;
            }
        }
        // Anything not handled above, including every key-up, is left to the dialog.
        return false;
    }
}
