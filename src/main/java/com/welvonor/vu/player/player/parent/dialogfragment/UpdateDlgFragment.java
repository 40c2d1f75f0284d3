/*
 * Shows an update notice in a full-screen dialog with a description and two buttons, whose texts
 * come from fields set before it is shown. Cancel always closes it. OK either closes it or, when
 * openStore is set, opens the store page for the package of the activity held by updateInfo.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import unnamed.LayoutIds;
import unnamed.SettingSaver;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class UpdateDlgFragment extends DialogFragment implements View.OnClickListener {

    public SettingSaver updateInfo;
    public TextView descriptionText;
    public Button okButton, cancelButton;
    /**
     * The text fields default to empty strings, so any the caller leaves unset show as blank
     * rather than failing on null.
     */
    public String description = "";
    public String okLabel = "";
    public String cancelLabel = "";
    /**
     * When true, the OK button opens the store instead of closing, and updateInfo must then be
     * set.
     */
    public boolean openStore = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_update, container, false);

        descriptionText = view.findViewById(ViewIds.txt_description);
        okButton = view.findViewById(ViewIds.btn_ok);
        cancelButton = view.findViewById(ViewIds.btn_cancel);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        descriptionText.setText(description);
        okButton.setText(okLabel);
        cancelButton.setText(cancelLabel);

        return view;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == ViewIds.btn_cancel) {
            dismiss();
        } else if (v.getId() == ViewIds.btn_ok) {
            // With openStore the dialog stays open, and only the other path calls dismiss.
            if (openStore) {
                final String appPackageName = updateInfo.activity.getPackageName();
                try {
                    // The market scheme needs an app that handles it. Without one, startActivity
                    // throws ActivityNotFoundException.
                    updateInfo.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    // Falls back to the web listing. If no app can open it either, nothing opens
                    // and the dialog stays.
                    try {
                        updateInfo.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            } else {
                dismiss();
            }
        }
    }
}
