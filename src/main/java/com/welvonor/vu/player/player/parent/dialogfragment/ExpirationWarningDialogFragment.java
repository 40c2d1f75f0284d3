/*
 * Builds a full-screen warning that shows an account expiry date and a support number, in one of
 * two layouts. onCreate reads the "expire_date" and "whatsapp_number" arguments. onCreateDialog
 * then reads a JSON app-info record from the "PREF" preferences. If that record carries a
 * non-empty QR url, it shows the QR image with the number beneath it on the right; otherwise it
 * shows only the number on the left. In both branches the button row is re-anchored below
 * whichever number view is visible, and the QR url is trimmed and loaded with Glide using the same
 * drawable as placeholder and error image.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

/**
 * Expiration warning dialog.
 * Shows the account expiration date with a WhatsApp support number or a QR code.
 */
public class ExpirationWarningDialogFragment extends DialogFragment {

    /**
     * Date when the account will expire
     */
    public String expireDate;
    
    /**
     * WhatsApp number for support
     */
    public String whatsappNumber;
    


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments set, both fields stay null, and onCreateDialog treats null the same as
        // empty.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields an empty string rather than null.
            expireDate = arguments.getString("expire_date", "");
            whatsappNumber = getArguments().getString("whatsapp_number", "");
        }
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        
        // Inflate custom layout
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is null because the view goes into a Dialog built by hand below, not into a
        // fragment container.
        View view = inflater.inflate(LayoutIds.fragment_expiration_warning, null, false);

        // Find views
        TextView txtMessage = view.findViewById(ViewIds.txt_message);
        // Each looked-up view is null-checked before use below, so a layout lacking any of these
        // ids skips that view instead of failing.
        TextView txtExpireDate = view.findViewById(ViewIds.txt_expire_date);
        TextView txtWhatsappLabel = view.findViewById(ViewIds.txt_whatsapp_label);
        TextView txtWhatsappNumber = view.findViewById(ViewIds.txt_whatsapp_number);
        TextView txtWhatsappLabelRight = view.findViewById(ViewIds.txt_whatsapp_label_right);
        TextView txtWhatsappNumberRight = view.findViewById(ViewIds.txt_whatsapp_number_right);
        ImageView imageQr = view.findViewById(ViewIds.image_qr);
        TextView txtQrLabel = view.findViewById(ViewIds.txt_qr_label);
        AppCompatButton btnOk = view.findViewById(ViewIds.btn_ok);
        LinearLayout lyButtons = view.findViewById(ViewIds.ly_buttons);

        // Configure expire date
        if (txtExpireDate != null && expireDate != null && !expireDate.isEmpty()) {
            txtExpireDate.setText(expireDate);
        }

        // Get App Info from SharedPreferences
        AppInfoModel appInfoModel = null;
        Gson gson = new Gson();
        SharedPreferences preferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        
        // Any exception while reading or parsing the stored JSON is swallowed and leaves
        // appInfoModel null, which leads to the number-only layout.
        try {
            // Try to get from SharedPreferences (APP_INFO_MODEL is stored as String JSON)
            String appInfoJson = preferences.getString("APP_INFO_MODEL", "");
            if (appInfoJson != null && !appInfoJson.isEmpty()) {
                appInfoModel = gson.fromJson(appInfoJson, AppInfoModel.class);
            }
        } catch (Exception e) {
        }
        
        // A missing record and a null url both collapse to "", so hasQrCode only needs the empty
        // check.
        String qrUrl = (appInfoModel != null && appInfoModel.getQr_url() != null) ? appInfoModel.getQr_url() : "";
        
        // Check if QR Code should be displayed
        boolean hasQrCode = qrUrl != null && !qrUrl.isEmpty();
        
        // The QR layout also needs the image view; without it, the number-only branch runs even
        // when a url exists.
        if (hasQrCode && imageQr != null) {
            // Hide left side WhatsApp
            if (txtWhatsappLabel != null) {
                txtWhatsappLabel.setVisibility(View.GONE);
            }
            if (txtWhatsappNumber != null) {
                txtWhatsappNumber.setVisibility(View.GONE);
            }
            
            // Show right side QR Code
            imageQr.setVisibility(View.VISIBLE);
            if (txtQrLabel != null) {
                txtQrLabel.setVisibility(View.VISIBLE);
                txtQrLabel.setText("Aponte sua câmera");
            }
            // Show WhatsApp number under QR Code
            if (txtWhatsappLabelRight != null) {
                txtWhatsappLabelRight.setVisibility(View.VISIBLE);
            }
            if (txtWhatsappNumberRight != null) {
                txtWhatsappNumberRight.setVisibility(View.VISIBLE);
                // A null or empty number shows the fixed "Não disponível" text instead of a blank
                // line.
                String whatsapp = (whatsappNumber != null && !whatsappNumber.isEmpty()) 
                    ? whatsappNumber 
                    : "Não disponível";
                txtWhatsappNumberRight.setText(whatsapp);
            }
            
            // Anchor buttons layout to the WhatsApp number on the right
            if (lyButtons != null && txtWhatsappNumberRight != null) {
                // The cast requires the button row to sit inside a RelativeLayout. The BELOW rule
                // is set in code because the visible number view differs between the two branches.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lyButtons.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, txtWhatsappNumberRight.getId());
                // Add margin top
                int marginTop = (int) (12 * getResources().getDisplayMetrics().density);
                params.topMargin = marginTop;
                lyButtons.setLayoutParams(params);
            }
            
            // Load QR Code image
            Glide.with(context)
                    .load(qrUrl.trim())
                    .placeholder(AppDrawables.image_qrcode)
                    .error(AppDrawables.image_qrcode)
                    .transform(new TransformOption(1))
                    .into(imageQr);
        } else {
            // Hide QR Code and show WhatsApp (fallback)
            if (imageQr != null) {
                // The fallback branch hides every right-side view explicitly, so the layout's
                // default visibility never leaves a QR image or a second number showing.
                imageQr.setVisibility(View.GONE);
            }
            if (txtQrLabel != null) {
                txtQrLabel.setVisibility(View.GONE);
            }
            if (txtWhatsappLabelRight != null) {
                txtWhatsappLabelRight.setVisibility(View.GONE);
            }
            if (txtWhatsappNumberRight != null) {
                txtWhatsappNumberRight.setVisibility(View.GONE);
            }
            // Show left side WhatsApp
            if (txtWhatsappLabel != null) {
                txtWhatsappLabel.setVisibility(View.VISIBLE);
            }
            if (txtWhatsappNumber != null) {
                txtWhatsappNumber.setVisibility(View.VISIBLE);
                String whatsapp = (whatsappNumber != null && !whatsappNumber.isEmpty()) 
                    ? whatsappNumber 
                    : "Não disponível";
                txtWhatsappNumber.setText(whatsapp);
            }
            
            // Anchor buttons layout to the WhatsApp number
            if (lyButtons != null && txtWhatsappNumber != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lyButtons.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, txtWhatsappNumber.getId());
                // Add margin top
                int marginTop = (int) (12 * getResources().getDisplayMetrics().density);
                params.topMargin = marginTop;
                lyButtons.setLayoutParams(params);
            }
        }

        // Button listener
        if (btnOk != null) {
            // Click handling goes to a shared listener class, keyed by selector 3 and given this
            // fragment.
            btnOk.setOnClickListener(new ClickListenerFactory(3, this));
            btnOk.setFocusable(true);
            btnOk.requestFocus();
        }

        // Create custom dialog
        Dialog dialog = new Dialog(context, StyleRes.FullScreenDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The back key can close the dialog, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        
        Window window = dialog.getWindow();
        if (window != null) {
            // Clearing the dim flag and using a transparent background leave the full-screen
            // layout to draw its own backdrop.
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 
                           android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        
        if (btnOk != null) {
            // A second focus request is queued to run after the view is laid out, by which point
            // the dialog window exists.
            view.post(new ButtonFocusRunnable(btnOk, 0));
        }

        return dialog;
    }
}
