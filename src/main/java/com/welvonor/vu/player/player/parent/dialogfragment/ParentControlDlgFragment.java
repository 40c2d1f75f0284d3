/*
 * Builds a full-screen parental-control dialog with fields for the current, new and confirmed
 * password, plus OK and cancel buttons. onCreateView inflates the layout and connects the buttons
 * and two of the text fields to listener objects that receive this fragment. It then loads the
 * stored password through DeviceHelper into savedPassword and labels each view from the localized
 * word models. All of these fields are assigned before the view is returned, so they are in place
 * before any click or text change can reach the listeners.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import unnamed.LayoutIds;
import unnamed.StyleRes;
import unnamed.DeviceHelper;
import unnamed.ParentClickListener;
import unnamed.PasswordWatcher;
import unnamed.LocaleProvider;
import unnamed.ViewIds;
import unnamed.DialogKeyListener;

public class ParentControlDlgFragment extends DialogFragment {

    public TextView nameMessage , password , new_pass, confirmPass;
    public EditText etPassword , etNewPass , etConfirmPass;
    public Button okButton, cancelButton;

    /**
     * Holds the stored password that onCreateView reads from DeviceHelper, so the listeners
     * holding this fragment can read it; it is empty until then.
     */
    public String savedPassword = "" ;

    public DeviceHelper settingsHelper ;

    /**
     * Replaced in onCreateView with the result of LocaleProvider for the activity.
     */
    public WordModels wordModels = new WordModels();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view =  inflater.inflate(LayoutIds.fragment_parent ,container , false);

        // Initialize views
        nameMessage = view.findViewById(ViewIds.txt_name);
        password = view.findViewById(ViewIds.str_password);
        new_pass = view.findViewById(ViewIds.str_new_password);
        confirmPass = view.findViewById(ViewIds.str_confirm_password);

        etPassword = view.findViewById(ViewIds.et_password);
        etNewPass = view.findViewById(ViewIds.et_new_password);
        etConfirmPass = view.findViewById(ViewIds.et_confirm_password);

        okButton = view.findViewById(ViewIds.btn_ok);
        cancelButton = view.findViewById(ViewIds.btn_cancel);

        // Both buttons share one listener class; the second argument, 0 here and 1 for cancel,
        // tells them apart.
        okButton.setOnClickListener(new ParentClickListener(this, 0));

        cancelButton.setOnClickListener(new ParentClickListener(this, 1));

        // Load saved password
        settingsHelper = new DeviceHelper(getActivity());
        settingsHelper.load();
        savedPassword = settingsHelper.getSavedPassword();

        wordModels = LocaleProvider.getWordModels(getActivity());

        // Every label and button text comes from the word models, so the language follows
        // LocaleProvider rather than the layout.
        nameMessage.setText(wordModels.getParent_control());
        password.setText(wordModels.getPassword());
        new_pass.setText(wordModels.getNet_pass());
        confirmPass.setText(wordModels.getConfirm_password());
        okButton.setText(wordModels.getOk());
        cancelButton.setText(wordModels.getCancel());

        // Only the current and confirm fields are watched; the shared watcher tells them apart by
        // the argument, 0 or 1.
        etPassword.addTextChangedListener(new PasswordWatcher(this, 0));

        etConfirmPass.addTextChangedListener(new PasswordWatcher(this, 1));

        // There is no dialog when the fragment is not shown as one, so the key listener is set
        // only when getDialog() returns one.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(this, 2));
        }

        return view;
    }

}
