/*
 * Shows WhatsApp support contact details in a full-screen dialog that it builds itself in
 * onCreateDialog. onCreate reads the support message and number from the arguments. onCreateDialog
 * then reads a JSON app-info record from the "PREF" preferences. When that record carries a QR
 * URL, it shows the QR image with the number beside it; otherwise it shows a number-only block.
 * The button row is placed below whichever block is visible, and the OK button gets its click
 * handler and a posted focus request. Each view it touches is null-checked, so a layout without
 * some of them still builds.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import unnamed.AppDrawables;
import unnamed.ButtonFocusRunnable;
import unnamed.ClickListenerFactory;
import unnamed.LayoutIds;
import android.widget.RelativeLayout;
import unnamed.StyleRes;
import unnamed.TransformOption;
import unnamed.ViewIds;

public class WhatsAppDialogFragment extends DialogFragment {

    /**
     * Null until onCreate finds arguments. After that it is never null, because a missing key
     * yields "".
     */
    public String supportText;
    public String supportNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getArguments is null, both fields stay null. onCreateDialog() treats null the same as empty.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // getString with a default returns "" when the key is absent or mapped to null.
            supportText = arguments.getString("txt_support", "");
            supportNumber = getArguments().getString("support", "");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while it is.
        Context ctx = requireContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Inflated with no parent, because the view becomes the dialog's content below rather than
        // part of a container.
        View view = inflater.inflate(LayoutIds.fragment_whatsapp, null, false);

        TextView titleText = view.findViewById(ViewIds.txt_title);
        TextView supportMessageText = view.findViewById(ViewIds.txt_support_message);
        // Left side (no QR)
        TextView whatsappLabelLeft = view.findViewById(ViewIds.txt_whatsapp_label);
        TextView whatsappNumberLeft = view.findViewById(ViewIds.txt_whatsapp_number);
        LinearLayout whatsappInfoLayout = view.findViewById(ViewIds.ly_whatsapp_info);
        // Right side (with QR)
        ImageView qrImage = view.findViewById(ViewIds.image_qr);
        TextView qrLabel = view.findViewById(ViewIds.txt_qr_label);
        LinearLayout whatsappInfoLayoutRight = view.findViewById(ViewIds.ly_whatsapp_info_right);
        TextView whatsappLabelRight = view.findViewById(ViewIds.txt_whatsapp_label_right);
        TextView whatsappNumberRight = view.findViewById(ViewIds.txt_whatsapp_number_right);
        AppCompatButton okButton = view.findViewById(ViewIds.btn_ok);
        LinearLayout buttonLayout = view.findViewById(ViewIds.ly_buttons);

        // Set title
        if (titleText != null) {
            // The title and the fallback message are fixed strings here, not read from the
            // arguments.
            titleText.setText("WhatsApp Suporte");
        }

        // Set support message if available
        if (supportMessageText != null) {
            // For example, an empty txt_support shows the fallback line, while any non-empty value
            // replaces it.
            String message = (supportText != null && !supportText.isEmpty())
                    ? supportText
                    : "Entre em contato conosco via WhatsApp";
            supportMessageText.setText(message);
        }

        // Get APP_INFO_MODEL with qr_url from SharedPreferences
        Gson gson = new Gson();
        // Missing or malformed JSON leaves appInfoModel null, which selects the number-only layout.
        SharedPreferences sp = ctx.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        AppInfoModel appInfoModel = null;
        try {
            String json = sp.getString("APP_INFO_MODEL", "");
            if (json != null && !json.isEmpty()) {
                // A malformed string makes fromJson throw, and the catch leaves appInfoModel null.
                appInfoModel = gson.fromJson(json, AppInfoModel.class);
            }
        } catch (Exception ignored) {
        }

        // Get QR URL from APP_INFO_MODEL
        String image = "";
        if (appInfoModel != null && appInfoModel.getQr_url() != null) {
            image = appInfoModel.getQr_url();
        }

        // Set WhatsApp number
        String numberText = (supportNumber != null) ? supportNumber : "";

        // Show/hide QR code and WhatsApp number based on image availability
        if (image != null && !image.isEmpty() && qrImage != null) {
            // Hide left side (number only)
            if (whatsappInfoLayout != null) {
                whatsappInfoLayout.setVisibility(View.GONE);
            }
            // Show QR code and all child elements
            qrImage.setVisibility(View.VISIBLE);
            if (qrLabel != null) {
                qrLabel.setVisibility(View.VISIBLE);
                qrLabel.setText("ESCANEIE");
            }
            // Show right side (with QR)
            if (whatsappInfoLayoutRight != null) {
                whatsappInfoLayoutRight.setVisibility(View.VISIBLE);
            }
            // Show the number, or a fallback text when there is none
            if (whatsappNumberRight != null) {
                whatsappNumberRight.setText(numberText.isEmpty() ? "N\u00e3o dispon\u00edvel" : numberText);
            }
            // Position buttons below right layout
            if (buttonLayout != null && whatsappInfoLayoutRight != null) {
                // The cast assumes the button row sits inside a RelativeLayout, which the BELOW
                // rule also needs to take effect.
                RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) buttonLayout.getLayoutParams();
                buttonParams.addRule(RelativeLayout.BELOW, whatsappInfoLayoutRight.getId());
                // Converts 12 dp to pixels. Density 2.0 gives 24 px, and with density 1.33 the
                // cast truncates 15.96 to 15.
                buttonParams.topMargin = (int) (getResources().getDisplayMetrics().density * 12.0F);
                buttonLayout.setLayoutParams(buttonParams);
            }
            // The URL is trimmed so that surrounding spaces do not break the load. The same QR
            // drawable shows while loading and on failure.
            Glide.with(ctx).load(image.trim()).placeholder(AppDrawables.image_qrcode)
                    .error(AppDrawables.image_qrcode).transform(new TransformOption(3))
                    .into(qrImage);
        } else {
            // Hide QR code and all child elements
            if (qrImage != null) {
                qrImage.setVisibility(View.GONE);
            }
            if (qrLabel != null) {
                qrLabel.setVisibility(View.GONE);
            }
            if (whatsappInfoLayoutRight != null) {
                whatsappInfoLayoutRight.setVisibility(View.GONE);
            }
            // Show left side (number only)
            if (whatsappInfoLayout != null) {
                whatsappInfoLayout.setVisibility(View.VISIBLE);
            }
            // Show only numbers on left side
            if (whatsappNumberLeft != null) {
                whatsappNumberLeft.setText(numberText.isEmpty() ? "" : numberText);
            }
            // Position buttons below left layout
            if (buttonLayout != null && whatsappInfoLayout != null) {
                RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) buttonLayout.getLayoutParams();
                buttonParams.addRule(RelativeLayout.BELOW, whatsappInfoLayout.getId());
                // The number-only layout uses a 16 dp gap, so density 1.5 gives 24 px.
                buttonParams.topMargin = (int) (getResources().getDisplayMetrics().density * 16.0F);
                buttonLayout.setLayoutParams(buttonParams);
            }
        }

        // Set up the OK button
        if (okButton != null) {
            okButton.setOnClickListener(new ClickListenerFactory(7, this));
            okButton.setFocusable(true);
        }

        // Create dialog with fullscreen style
        Dialog dialog = new Dialog(ctx, StyleRes.FullScreenDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Touches outside do not close the dialog, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        // Set window layout
        Window window = dialog.getWindow();
        if (window != null) {
            // No dimming and a transparent window background, so only the inflated layout's own
            // drawing covers the screen.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Posted to run once the dialog view is laid out
        if (okButton != null) {
            view.post(new ButtonFocusRunnable(okButton, 2));
        }

        return dialog;
    }
}
