/*
 * A single static lookup that reads the stored app info through a new DeviceHelper.
 */
package unnamed;

import android.content.Context;

import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide lookups.
 */
public final class AppUtils {

    /**
     * The languages the panel offers (LanguageModel), empty before the app info is stored.
     */
    public static List getLanguageList(Context context) {
        AppInfoModel info = new DeviceHelper(context).getAppInfoModel();
        // A null model and a null list both give a new empty list, so callers can iterate without
        // null checks; otherwise the stored list itself is returned.
        return info == null || info.getLanguageModels() == null ? new ArrayList() : info.getLanguageModels();
    }
}
