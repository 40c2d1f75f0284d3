/*
 * Serves the home screen in two roles: the Retrofit callback for one movie's details and the
 * callback of the exit dialog. Details reach the screen only when both the body and its info are
 * present. Every other outcome, including a failed call, leaves the description panel empty.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCHomeActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the home screen: the details of the last movie (get_vod_info; without them the panel is
 * cleared), and the exit dialog, whose ok button closes the app's screens.
 */
public final class HomeCallback implements Callback<MovieInfoResponse>, DialogCallback {
    public final XCHomeActivity activity;

    public HomeCallback(XCHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response) {
        // Retrofit gives a null body for non-2xx responses, so a server error also ends in the
        // no-description branch.
        if (response.body() != null && response.body().getInfo() != null) {
            activity.movieInfoResponse = response.body();
            XCHomeActivity.callSetModelInfo(activity);
        } else {
            XCHomeActivity.callSetNoDescriptionData(activity);
        }
    }

    @Override
    public void onFailure(Call<MovieInfoResponse> call, Throwable t) {
        XCHomeActivity.callSetNoDescriptionData(activity);
    }

    @Override
    public void onOkClick() {
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity.
        activity.finishAffinity();
    }

    @Override
    public void onCancelClick() {
    }
}
