/*
 * Fills the account dialog from DeviceHelper. The login type decides which playlist fields get
 * values, the app info supplies the app expiry and trial flag, and LocaleProvider supplies the
 * label texts. All reads happen once, in onCreateView, and the dialog does not refresh while it is
 * open.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.mod.p006xc.model.LoginModel;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityHelper;
import unnamed.DeviceHelper;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.StyleRes;
import unnamed.ViewIds;

/**
 * Shows account details. Playlist fields are filled only for the "xc" login type, followed by MAC,
 * device key, app status and expiry. The caller must set context before the view is created.
 * A "portal" or "stalker" (load.php) login shows the MAC and, as the playlist expiry, the date
 * that its portal answered.
 */
public class AccountDlgFragment extends DialogFragment {

    public AppInfoModel appInfo;
    public TextView accountText, usernameText, macText, stateText, expireText;
    public TextView str_username, str_mac, str_state, str_expire, str_connections, str_max_connections, str_playlist_expire_date, str_device_key;
    public TextView playlistExpireText, deviceKeyText;
    public WordModels words = new WordModels();
    public Context context;
    public DeviceHelper sessionHelper;
    public LoginModel loginModel;
    /**
     * App expiry in epoch milliseconds, or 0 when the stored date is missing or cannot be parsed.
     */
    public long expired_time = 0;
    /**
     * Parses the app expiry as year-month-day; text in any other form makes parse throw.
     */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog lacks what its caller set (context among it), so it
        // closes instead of showing.
        if (context == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(LayoutIds.fragment_account, container, false);
        
        accountText = view.findViewById(ViewIds.str_account);
        usernameText = view.findViewById(ViewIds.str_username);
        macText = view.findViewById(ViewIds.str_mac);
        stateText = view.findViewById(ViewIds.str_state);
        expireText = view.findViewById(ViewIds.str_expire);
        playlistExpireText = view.findViewById(ViewIds.str_playlist_expire);
        deviceKeyText = view.findViewById(ViewIds.str_device_key);
        str_username = view.findViewById(ViewIds.txt_username);
        str_mac = view.findViewById(ViewIds.txt_mac);
        str_state = view.findViewById(ViewIds.txt_state);
        str_expire = view.findViewById(ViewIds.txt_expire);
        str_connections = view.findViewById(ViewIds.txt_connections);
        str_max_connections = view.findViewById(ViewIds.txt_max_connections);
        str_playlist_expire_date = view.findViewById(ViewIds.txt_playlist_expire);
        str_device_key = view.findViewById(ViewIds.txt_device_key);
        
        sessionHelper = new DeviceHelper(context);
        appInfo = sessionHelper.getAppInfo();
        loginModel = sessionHelper.getLoginModel();
        
        // Compared ignoring case, so "XC" also matches. With an xc login but no stored login
        // model, these fields keep the layout's own text.
        if (sessionHelper.getLoginType().equalsIgnoreCase("xc")) {
            if (loginModel != null) {
                str_username.setText(loginModel.getUsername());
                str_connections.setText(loginModel.getActive_cons());
                str_max_connections.setText(loginModel.getMax_connections());
                str_playlist_expire_date.setText(ActivityHelper.formatDate(loginModel.getExp_date()));
            }
        } else {
            str_username.setText("");
            str_connections.setText("");
            str_max_connections.setText("");
            str_playlist_expire_date.setText("");
        }
        
        try {
            // A missing date, or one not in year-month-day form, throws here, and the catch sets
            // expired_time to 0.
            Date expire_date = simpleDateFormat.parse(appInfo.getExpiredDate());
            expired_time = expire_date.getTime();
        } catch (Exception unused) {
            expired_time = 0;
        }
        
        str_mac.setText(sessionHelper.getMacAddress());
        str_device_key.setText(sessionHelper.getDeviceKey());
        // A portal playlist shows the MAC and the expiry date that its portal answered.
        if (sessionHelper.getLoginType().matches("(?i)portal|stalker")) {
            str_mac.setText(sessionHelper.getPortalMac());
            str_playlist_expire_date.setText(sessionHelper.getPortalExpireDate());
        }
        // Trial accounts expiring within seven days are shown as free trial
        if (appInfo.getIs_trial() == 2 || expired_time - new Date().getTime() > 604800000) {
            str_state.setText("Activate");
        } else {
            str_state.setText("Free Trial");
        }
        
        try {
            // The raw stored text is shown, and "unlimited" appears only when reading it throws.
            str_expire.setText(appInfo.getExpiredDate());
        } catch (Exception unused) {
            str_expire.setText("unlimited");
        }
        
        // Labels are localized here, after the value views were filled above.
        words = LocaleProvider.getWordModels(context);
        accountText.setText(words.getAccount());
        usernameText.setText(words.getUsername());
        macText.setText(words.getMac_address());
        expireText.setText(words.getExpire_date());
        stateText.setText(words.getApp_status());
        playlistExpireText.setText(words.getPlaylist_expire_date());
        deviceKeyText.setText(words.getDevice_key());
        return view;
    }

}
