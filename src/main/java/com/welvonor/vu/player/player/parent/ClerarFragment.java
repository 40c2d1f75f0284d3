/*
 * Confirmation dialog for wiping the app's stored preferences, plus a static helper that does the
 * wiping. onCreateDialog reuses the exit layout, relabels its texts and buttons, and hands the OK
 * and Cancel buttons to click handlers built with this fragment. Those handlers can then call back
 * into launch, getHostActivity, restart and close. clearSharedPreferences works from any Context
 * and needs no dialog.
 */
package com.welvonor.vu.player.player.parent;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import java.io.File;

import unnamed.ClickHandler;
import unnamed.ClickListenerFactory;
import unnamed.LayoutIds;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class ClerarFragment extends DialogFragment {

    /**
     * Finds every preference file in the app's shared_prefs folder and empties it through the
     * SharedPreferences API; the files stay and only their keys go. Nothing happens when the
     * folder is missing, and any error ends the pass quietly, leaving later files untouched.
     */
    public static void clearSharedPreferences(Context context)
    {
        try
        {

            File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String fileName = file.getName();
                        if (fileName.endsWith(".xml")) {
                            // Drops the four-character ".xml" suffix, so "settings.xml" opens the
                            // preferences named "settings".
                            String prefName = fileName.substring(0, fileName.length() - 4);
                            SharedPreferences sharedPref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                            // commit writes synchronously, so each file is already empty when the
                            // loop moves on.
                            sharedPref.edit().clear().commit();
                        }
                    }
                }
            }
        }
        catch (Throwable e)
        {
        }
    }

    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Context context = requireContext();
        
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.fragment_exit, null, false);

        TextView txtQuit = view.findViewById(ViewIds.txt_quit);
        TextView txtDescription = view.findViewById(ViewIds.txt_description);
        AppCompatButton btnOk = view.findViewById(ViewIds.btn_ok);
        AppCompatButton btnCancel = view.findViewById(ViewIds.btn_cancel);

        // Each view is checked for null, so a layout lacking one of these ids still builds a
        // dialog.
        if (txtQuit != null) txtQuit.setText("Limpar dados");
        if (txtDescription != null) txtDescription.setText("Deseja continuar?");
        if (btnOk != null) btnOk.setText("Sim");
        if (btnCancel != null) btnCancel.setText("N\u00e3o");

        if (btnOk != null) {
            btnOk.setOnClickListener(new ClickHandler(this, 0, context));
        }

        if (btnCancel != null) {
            btnCancel.setOnClickListener(new ClickListenerFactory(1, this));
        }

        Dialog dialog = new Dialog(context, StyleRes.FullScreenDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The back key still cancels the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        
        Window window = dialog.getWindow();
        if (window != null) {
            // With no dimming and a transparent, full-size window, only the layout's own
            // background is visible.
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                           ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        
        return dialog;
    }

    // Steps of the logout (ClickHandler, SwitchRunnable case 3)
    public void launch(android.content.Intent intent) {
        startActivity(intent);
    }

    public android.app.Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Ends the old process screens after the relaunch: closes this dialog if still shown.
     */
    public void restart() {
        close();
    }

    public void close() {
        // isAdded skips a fragment that is already detached, and dismissAllowingStateLoss does not
        // throw when called after the host has saved its state.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
