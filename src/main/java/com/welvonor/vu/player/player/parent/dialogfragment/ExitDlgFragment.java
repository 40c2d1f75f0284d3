/*
 * Shows a full-screen confirmation dialog with a title, a description and two buttons. All four
 * texts are supplied through newInstance before the fragment is shown. onCreate picks the
 * full-screen style. onCreateView then inflates the layout, copies the four stored strings into
 * their views, and wires both buttons and the dialog's key events to listener objects that receive
 * this fragment plus an integer selector. The texts live only in plain fields, not in arguments,
 * so an instance recreated by the system shows empty labels.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import unnamed.DialogCallback;
import unnamed.DialogClickListener;
import unnamed.DialogKeyListener;
import unnamed.LayoutIds;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class ExitDlgFragment extends DialogFragment {


    public TextView label_exit;
    public TextView description;
    public Button cancel_button;
    public Button ok_button;

    /**
     * Callback slot for outside code to read; this class never assigns or calls it.
     */
    public DialogCallback exitCallback;

    public String titleText;
    public String descriptionText;
    public String okButtonText;
    public String cancelButtonText;

    /**
     * Copies the four texts onto a fresh instance. Null values pass straight through to setText
     * later and show as empty text.
     */
    public static ExitDlgFragment newInstance
            (
                    String titleText,
                    String description,
                    String okButtonText,
                    String cancelButtonText
            )
    {
        ExitDlgFragment dlgFragment = new ExitDlgFragment();
        dlgFragment.titleText = titleText;
        dlgFragment.descriptionText = description;
        dlgFragment.okButtonText = okButtonText;
        dlgFragment.cancelButtonText = cancelButtonText;

        return dlgFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog window is built, for the full-screen style to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_exit, container, false);
        label_exit = view.findViewById(ViewIds.txt_quit);
        description = view.findViewById(ViewIds.txt_description);
        ok_button = view.findViewById(ViewIds.btn_ok);
        cancel_button = view.findViewById(ViewIds.btn_cancel);
        label_exit.setText(titleText);
        description.setText(descriptionText);
        ok_button.setText(okButtonText);
        cancel_button.setText(cancelButtonText);
        // Both buttons use the same listener class: selector 0 is attached to cancel and selector
        // 1 to ok.
        cancel_button.setOnClickListener(new DialogClickListener(this, 0));
        ok_button.setOnClickListener(new DialogClickListener(this, 1));

        // getDialog returns null when the fragment is embedded as a plain view rather than shown
        // as a dialog, so the key listener is attached only in the dialog case.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(this, 0));
        }
        // Initial focus goes to cancel rather than ok.
        cancel_button.requestFocus();

        return view;
    }
}
