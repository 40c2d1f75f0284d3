/*
 * Handles clicks on the language dialog's buttons. Every click closes the dialog first, and only
 * kind 0 then passes the dialog's selected language to its selector.
 */
package unnamed;

import android.view.View;

import com.welvonor.vu.player.player.parent.dialogfragment.LanguageDlgFragment;

/**
 * The buttons of the language dialog: 0 ok applies the picked language, 1 cancel. Both close the
 * dialog.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageDlgFragment fragment;
    public final int kind;

    public LanguageClickListener(LanguageDlgFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
        // A null selector skips applying the language, but the dialog has still been closed.
        if (kind == 0 && fragment.languageSelector != null) {
            fragment.languageSelector.select(fragment.selectedLanguage);
        }
    }
}
