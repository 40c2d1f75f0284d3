/*
 * Handles item events from the playlist picker and switches the active playlist. A focus event
 * only records the focused row. A click on the row that is already selected and loaded opens the
 * home screen and closes the picker. Any other click marks the row as selected, shows the loading
 * view and starts the login or reload path that matches the URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCChangePlaylistActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCHomeActivity;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;

public final class ChangePlaylistCallback implements Callbacks {
    /**
     * The picker activity whose fields this callback reads and writes: focusedPosition,
     * selectedPosition, playlistLoaded, loadingView, preferenceHelper and words.
     */
    public final XCChangePlaylistActivity activity;

    public ChangePlaylistCallback(XCChangePlaylistActivity activity) {
        this.activity = activity;
    }

    /**
     * The arguments arrive as Object: an AppInfoModel.UrlModel, an Integer row index and a Boolean
     * click flag. The method always returns UnitValue.INSTANCE, so callers get no result from it.
     */
    @Override
    public final Object onResult(Object item, Object position, Object clicked) {
        int clickedIndex;
        int focusedIndex;
        AppInfoModel.UrlModel urlModel = (AppInfoModel.UrlModel) item;
        Integer index = (Integer) position;
        // Unboxing means a null click flag throws NullPointerException here. The item and the
        // index may be null.
        boolean isClick = ((Boolean) clicked).booleanValue();
        XCChangePlaylistActivity xCChangePlaylistActivity = this.activity;
        // A focus change only stores the row index, with null treated as 0, and loads nothing.
        if (!isClick) {
            if (index != null) {
                focusedIndex = index.intValue();
            } else {
                focusedIndex = 0;
            }
            xCChangePlaylistActivity.focusedPosition = focusedIndex;
        } else {
            if (index != null) {
                clickedIndex = index.intValue();
            } else {
                clickedIndex = 0;
            }
            // The home screen opens only when both conditions hold. For example, if row 2 is
            // selected and loaded, clicking row 2 again opens home, while clicking row 3 reloads.
            if (xCChangePlaylistActivity.playlistLoaded && xCChangePlaylistActivity.selectedPosition == clickedIndex) {
                xCChangePlaylistActivity.startActivity(new Intent(xCChangePlaylistActivity, XCHomeActivity.class));
                xCChangePlaylistActivity.finish();
            } else {
                // playlistLoaded is cleared before the new load starts, so a repeat click during
                // loading goes down the reload path again rather than opening home.
                xCChangePlaylistActivity.playlistLoaded = false;
                xCChangePlaylistActivity.selectedPosition = clickedIndex;
                xCChangePlaylistActivity.loadingView.setVisibility(View.VISIBLE);
                if (urlModel != null && urlModel.getUrl() != null) {
                    // The URL is sorted in a fixed order: a URL containing "username" goes to
                    // goToLogin, then an XUI URL goes to goToXUILogin, and anything else is
                    // handled as an M3U playlist.
                    if (urlModel.getUrl().contains("username")) {
                        xCChangePlaylistActivity.preferenceHelper.setPlaylistType("xc");
                        xCChangePlaylistActivity.goToLogin(urlModel.getUrl(), xCChangePlaylistActivity.words);
                    } else if (LocaleProvider.isXuiUrl(urlModel.getUrl())) {
                        xCChangePlaylistActivity.preferenceHelper.setPlaylistType("xc");
                        xCChangePlaylistActivity.goToXUILogin(urlModel.getUrl(), xCChangePlaylistActivity.words);
                    } else {
                        xCChangePlaylistActivity.preferenceHelper.setPlaylistType("m3u");
                        xCChangePlaylistActivity.reloadM3UData(urlModel.getUrl(), xCChangePlaylistActivity.words);
                    }
                } else {
                    // A null model or null URL shows a short toast and hides the loading view that
                    // was just shown, so the screen is not left in a loading state.
                    Toast.makeText(xCChangePlaylistActivity, "URL inválida.", Toast.LENGTH_SHORT).show();
                    xCChangePlaylistActivity.loadingView.setVisibility(View.GONE);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
