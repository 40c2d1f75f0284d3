/*
 * Shows a full-screen playback-error dialog with a title, a description, and Exit and Play Next
 * buttons. The caller sets title, description, playNextHidden and playerCallback before the dialog
 * is shown. onCreateView copies the texts, hides Play Next when asked, and passes both button
 * clicks to listener objects that receive this fragment.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import unnamed.LayoutIds;
import unnamed.StyleRes;
import unnamed.PlayErrorClickListener;
import unnamed.DialogListener;
import unnamed.ViewIds;

public class PlayErrorDlgFragment extends DialogFragment {

    public TextView titleText, descriptionText;
    public Button exitButton, playNextButton;

    public String title, description;

    /**
     * When true, Play Next is removed from the layout and focus goes to Exit instead.
     */
    public boolean playNextHidden = false;

    public DialogListener playerCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.fragment_exit, container, false);

        titleText = view.findViewById(ViewIds.txt_quit);
        descriptionText = view.findViewById(ViewIds.txt_description);
        // The layout's OK and cancel buttons serve as Exit and Play Next.
        exitButton = view.findViewById(ViewIds.btn_ok);
        playNextButton = view.findViewById(ViewIds.btn_cancel);

        // Null texts become empty strings, so an unset title or description shows blank.
        titleText.setText(title == null ? "" : title);
        descriptionText.setText(description == null ? "" : description);
        titleText.setAllCaps(true);

        exitButton.setText("Exit");
        playNextButton.setText("Play Next");

        if (playNextHidden) {
            // GONE, not INVISIBLE, so the hidden button takes no space, and focus moves to Exit
            // because a gone view cannot hold it.
            playNextButton.setVisibility(View.GONE);
            exitButton.requestFocus();
        } else {
            playNextButton.setVisibility(View.VISIBLE);
            playNextButton.requestFocus();
        }

        // One listener class serves both buttons; 0 marks Play Next and 1 marks Exit.
        playNextButton.setOnClickListener(new PlayErrorClickListener(this, 0));
        exitButton.setOnClickListener(new PlayErrorClickListener(this, 1));

        return view;
    }
}
