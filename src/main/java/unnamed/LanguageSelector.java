/*
 * Saves the language at a list index and refreshes the settings screen in place. The code goes to
 * preferences, the words are read back, the setting items are rebuilt from them and handed to the
 * adapter, and the adapter redraws.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCSettingActivity;
import com.welvonor.vu.player.player.parent.parentmodel.LanguageModel;

import java.util.List;

/**
 * Applies a language picked from languages (app code, used by the settings screen; not a library
 * stub). Kind 3, the settings screen: the code is stored as "language_code" and the screen's words
 * and grid titles are reloaded.
 */
public class LanguageSelector {
    public final XCSettingActivity activity;
    public final int kind;
    public final List languages;

    public LanguageSelector(XCSettingActivity activity, int kind, List languages) {
        this.activity = activity;
        this.kind = kind;
        this.languages = languages;
    }

    public void select(int index) {
        // Out-of-range indexes, including -1 and any index into an empty list, leave preferences
        // and the screen unchanged.
        if (index < 0 || index >= languages.size()) return;
        activity.deviceHelper.preferences.edit().putString("language_code", ((LanguageModel) languages.get(index)).getCode()).apply();
        // This must follow the save, because getWordModels reads the saved language back. apply
        // updates the in-memory preferences at once, so the new code is already visible here.
        activity.wordModels = LocaleProvider.getWordModels(activity);
        activity.settingItems = activity.buildSettingItems(activity.wordModels);
        // The adapter gets the new list before notifyDataSetChanged, so the redraw shows the new
        // titles.
        activity.settingsAdapter.items = activity.settingItems;
        activity.settingsAdapter.notifyDataSetChanged();
    }
}
