/*
 * Shows a full-screen prompt with a password field capped at four characters and an OK button. The
 * OK click goes to a listener created with selector 4 and this fragment. This class does not read
 * the password or validator fields itself.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import unnamed.LayoutIds;
import unnamed.LockClickListener;
import unnamed.PasswordValidator;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class LockDlgFragment extends DialogFragment {

    public EditText passwordField;
    public String password;
    public PasswordValidator validator;

    public Button okButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutIds.fragment_lock, viewGroup, false);

        passwordField = view.findViewById(ViewIds.et_pass);
        okButton = view.findViewById(ViewIds.btn_ok);

        // The null checks let the layout omit either view without failing.
        if (passwordField != null) {
            // setFilters replaces any filters declared in the layout, leaving only the
            // four-character cap; a fifth typed character is dropped.
            passwordField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }

        if (okButton != null) {
            okButton.setOnClickListener(new LockClickListener(4, this));
        }

        return view;
    }

}
