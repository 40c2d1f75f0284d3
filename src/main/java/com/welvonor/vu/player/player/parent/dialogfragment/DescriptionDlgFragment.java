/*
 * Full-screen status dialog that shows a message, a subscription line and the device MAC and key.
 * When qrCode is set, it also shows a QR image, a paid button and a scan hint. The caller fills
 * context, description, subscriptionValue, statusCode and qrCode before showing it, and
 * onCreateView reads them once. The reload, cancel and paid buttons each get a
 * DescriptionClickListener, with codes 0, 1 and 2.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.bumptech.glide.Glide;

import unnamed.AppDrawables;
import unnamed.DescriptionCallbacks;
import unnamed.DescriptionClickListener;
import unnamed.DeviceHelper;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class DescriptionDlgFragment extends DialogFragment {

    public DeviceHelper sessionHelper;
    public TextView descriptionText, subscriptionText, macAddressText, deviceKeyText, scanCodeLabel, macAddressLabel, deviceKeyLabel;
    public String subscriptionValue, description;
    /**
     * -1 relabels the reload button to the localized OK; any other value keeps the continue text.
     */
    public int statusCode = 0;
    public Button reloadButton, cancelButton, paidButton;
    public ImageView qrImage;
    public WordModels words = new WordModels();
    /**
     * Filled from the stored app info when the view is created.
     */
    public String expiryDate = "";
    /**
     * Any non-empty value turns on the QR views.
     */
    public String qrCode = "";

    public Context context;
    public DescriptionCallbacks statusListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog lacks what its caller set (context among it), so it
        // closes instead of showing.
        if (context == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(LayoutIds.fragment_description, container, false);
        
        sessionHelper = new DeviceHelper(context);
        words = LocaleProvider.getWordModels(context);
        sessionHelper.getAppInfo();
        
        descriptionText = view.findViewById(ViewIds.txt_description);
        subscriptionText = view.findViewById(ViewIds.txt_subscription);
        macAddressText = view.findViewById(ViewIds.txt_mac_address);
        deviceKeyText = view.findViewById(ViewIds.txt_device_key);
        deviceKeyLabel = view.findViewById(ViewIds.str_device_key);
        scanCodeLabel = view.findViewById(ViewIds.str_scan_code);
        reloadButton = view.findViewById(ViewIds.btn_reload);
        cancelButton = view.findViewById(ViewIds.btn_cancel);
        paidButton = view.findViewById(ViewIds.btn_ja_paguei);
        qrImage = view.findViewById(ViewIds.image_qr);
        macAddressLabel = view.findViewById(ViewIds.str_mac_address);
        
        reloadButton.setText(words.getStr_continue());
        cancelButton.setText(words.getCancel());
        deviceKeyLabel.setText(words.getDevice_key());
        
        if (statusCode == -1)
            reloadButton.setText(words.getOk());
        
        subscriptionText.setText(subscriptionValue);
        descriptionText.setText(description);
        macAddressText.setText(sessionHelper.getMacAddress());
        deviceKeyText.setText(sessionHelper.getDeviceKey());
        macAddressLabel.setText(words.getMac_address());
        
        if (qrCode != null) {
            qrCode.isEmpty();
        }
        
        // Empty and null both take the else branch, which hides the QR image, scan hint and paid
        // button.
        if (qrCode != null && !qrCode.isEmpty()) {
            if (paidButton != null) {
                paidButton.setVisibility(View.VISIBLE);
                paidButton.setText("JÁ PAGUEI");
            }
            
            if (qrImage != null) {
                qrImage.setVisibility(View.VISIBLE);
                try {
                    // Glide loads the trimmed text, so surrounding spaces do not end up in the
                    // load. The same drawable serves as placeholder and error image, so a failed
                    // load still shows a picture.
                    String trimmedCode = qrCode.trim();
                    Glide.with(context).load(trimmedCode).placeholder(AppDrawables.image_qrcode).error(AppDrawables.image_qrcode).into(qrImage);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            
            if (scanCodeLabel != null) {
                scanCodeLabel.setVisibility(View.VISIBLE);
                scanCodeLabel.setText("APONTE SUA CAMERA");
            }
        } else {
            if (qrImage != null)
                qrImage.setVisibility(View.GONE);
            
            if (scanCodeLabel != null)
                scanCodeLabel.setVisibility(View.GONE);
            
            if (paidButton != null)
                paidButton.setVisibility(View.GONE);
        }
        
        AppInfoModel appInfo = sessionHelper.getAppInfo();
        // When there is no app info, expiryDate keeps its previous value, which is empty on a new
        // fragment.
        if (appInfo != null)
            expiryDate = appInfo.getExpiredDate();
        
        reloadButton.setOnClickListener(new DescriptionClickListener(this, 0));
        cancelButton.setOnClickListener(new DescriptionClickListener(this, 1));
        paidButton.setOnClickListener(new DescriptionClickListener(this, 2));
        // The reload button gets the initial focus.
        reloadButton.requestFocus();
        
        return view;
    }
}
