/*
 * A DeviceHelper subclass whose getParentPassword returns the same value as getLockPassword.
 */
package unnamed;

import android.content.Context;

/**
 * The settings as the live screen reads them.
 */
public class AppPreferences extends DeviceHelper {

    public AppPreferences(Context context) {
        super(context);
    }

    public String getParentPassword() {
        return getLockPassword();
    }
}
