/*
 * Serves the live activity in two ways. As a Retrofit callback it passes the short-EPG listings to
 * setCatchUpList, or null when the body is missing or the call fails. As a dialog callback, ok
 * leaves catch-up mode, hides the catch-up controls and reselects the current channel, while
 * cancel does nothing.
 */
package unnamed;

import android.view.View;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpgResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the live screen: the short EPG of the current channel (a failure clears it), and the dialog
 * that stops catch-up playback, whose ok button returns to the live channel.
 */
public final class ExitCallback implements DialogCallback, Callback<CatchUpEpgResponse> {
    public final XCLiveActivity activity;

    public ExitCallback(XCLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CatchUpEpgResponse> call, Response<CatchUpEpgResponse> response) {
        // A null body, as on an HTTP error status, is handled like a failure.
        activity.setCatchUpList(response.body() == null ? null : response.body().getEpg_listings());
    }

    @Override
    public void onFailure(Call<CatchUpEpgResponse> call, Throwable t) {
        activity.setCatchUpList(null);
    }

    @Override
    public void onOkClick() {
        // The flag is cleared before the channel is reselected, so selectChannel already sees live
        // mode.
        activity.isCatchUpMode = false;
        activity.catchUpControl.setVisibility(View.GONE);
        activity.selectChannel(activity.currentChannel);
    }

    @Override
    public void onCancelClick() {
    }
}
