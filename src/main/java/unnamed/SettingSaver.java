/*
 * Saves one integer setting from the settings screen into the shared preferences held by the
 * activity's deviceHelper. settingType 0 writes "external_player", and any other type writes
 * "update_period".
 */
package unnamed;

import android.content.SharedPreferences;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCSettingActivity;

public final class SettingSaver {
    public final int settingType;
    public final XCSettingActivity activity;

    public SettingSaver(XCSettingActivity activity, int settingType) {
        this.settingType = settingType;
        this.activity = activity;
    }

    /**
     * Each call opens a new editor and uses apply, which updates the in-memory preferences at once
     * and writes them to disk in the background.
     */
    public void savePreference(int value) {
        switch (settingType) {
            case 0:
                SharedPreferences.Editor editor = activity.deviceHelper.preferences.edit();
                editor.putInt("external_player", value);
                editor.apply();
                break;
            default:
                SharedPreferences.Editor editor3 = activity.deviceHelper.preferences.edit();
                editor3.putInt("update_period", value);
                editor3.apply();
                break;
        }
    }
}
