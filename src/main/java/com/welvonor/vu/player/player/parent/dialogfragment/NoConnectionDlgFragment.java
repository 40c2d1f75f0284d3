/*
 * Shows a full-screen no-connection dialog with a retry button, a localized title and a
 * check-network line set by the caller. The caller must assign context, and may set
 * checkNetworkMessage and callback, before the view is built. onCreateView reads those fields,
 * fills the views, and passes retry clicks and dialog key events to separate listener objects that
 * each receive this fragment.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import unnamed.LayoutIds;
import unnamed.LockClickListener;
import unnamed.StyleRes;
import unnamed.RetryCallback;
import unnamed.LocaleProvider;
import unnamed.ViewIds;
import unnamed.DialogKeyListener;

public class NoConnectionDlgFragment extends DialogFragment {

    /**
     * Starts as an empty model so the texts can still be read when LocaleProvider returns null;
     * onCreateView replaces it only with a non-null result.
     */
    public WordModels wordModels = new WordModels();

    public TextView noConnectionText, checkNetworkText;
    public Button retryButton;

    public Context context;
    /**
     * Shown as-is in the check-network line; a null value becomes an empty string when the view is
     * built.
     */
    public String checkNetworkMessage = "";

    public RetryCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, or the full-screen theme is
        // not applied.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system, the dialog lacks what its caller set (context among it), so it
        // closes instead of showing.
        if (context == null) {
            dismiss();
            return null;
        }

        View view = inflater.inflate(LayoutIds.fragment_no_connection, container, false);

        WordModels words = LocaleProvider.getWordModels(context);
        if (words != null) {
            wordModels = words;
        }

        noConnectionText = view.findViewById(ViewIds.txt_no_connection);
        checkNetworkText = view.findViewById(ViewIds.txt_check_network);
        // Unlike the two text views, the retry button is null-checked before each use, so a layout
        // without it is tolerated.
        retryButton = view.findViewById(ViewIds.btn_retry);

        if (wordModels != null) {
            noConnectionText.setText(wordModels.getNo_connection());
            if (retryButton != null) {
                retryButton.setText(wordModels.getRetry());
            }
        }

        checkNetworkText.setText(checkNetworkMessage == null ? "" : checkNetworkMessage);

        if (retryButton != null) {
            // Click handling is delegated to a listener object that holds this fragment.
            retryButton.setOnClickListener(new LockClickListener(8, this));
            // Focus starts on retry so a remote or D-pad can press it straight away.
            retryButton.requestFocus();
        }

        // getDialog() is null when the fragment is not shown as a dialog, so key handling is
        // attached only when one exists.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(this, 1));
        }

        return view;
    }

}
