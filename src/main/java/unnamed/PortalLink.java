/*
 * Builds every portal request from the stored settings and turns the answer into a playable link.
 * channel, movie, archive and episode each read a fresh DeviceHelper, pick the matching APIService
 * call and enqueue it with a new PortalLink. That object's onResponse cleans the returned cmd and
 * passes it on only on success. api, auth, referer and cookie are also used by PortalCatchUp and
 * PortalSeasons, so a header change here affects every portal request.
 */
package unnamed;

import android.content.Context;

import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.remote.APIService;
import com.welvonor.vu.player.player.parent.remote.RetroClass;
import com.welvonor.vu.player.player.stalker.model.CmdResponse;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the portal of the last sync (its token, portal page and MAC from the settings) to create
 * the link of a cmd, and hands the link, the part of the answer after "ffmpeg ", to the listener.
 * An answer without a link, or a failed request, hands nothing.
 */
public final class PortalLink implements Callback<CmdResponse> {
    /**
     * Receives the link at most once per request, never null or blank.
     */
    public final Consumer<String> listener;

    public PortalLink(Consumer<String> listener) {
        this.listener = listener;
    }

    /**
     * The link of a live channel's cmd (itv create_link).
     */
    public static void channel(Context context, String cmd, Consumer<String> listener) {
        DeviceHelper settings = new DeviceHelper(context);
        api(settings).get_cmd_info(cmd, auth(settings), referer(settings), cookie(settings)).enqueue(new PortalLink(listener));
    }

    /**
     * The link of a movie's cmd (vod create_link).
     */
    public static void movie(Context context, String cmd, Consumer<String> listener) {
        DeviceHelper settings = new DeviceHelper(context);
        api(settings).get_movie_cmd(cmd, auth(settings), referer(settings), cookie(settings)).enqueue(new PortalLink(listener));
    }

    /**
     * The archive link of a catch-up programme's cmd (tv_archive create_link), asked of load.php
     * after a "stalker" login.
     */
    public static void archive(Context context, String cmd, Consumer<String> listener) {
        DeviceHelper settings = new DeviceHelper(context);
        // The player type picks the endpoint: the text "stalker", in any case, uses
        // get_catch_url_html, and anything else uses get_catch_url.
        String auth = auth(settings), referer = referer(settings);
        (settings.getPlayerType().equalsIgnoreCase("stalker") ? api(settings).get_catch_url_html(cmd, auth, referer, cookie(settings))
                : api(settings).get_catch_url(cmd, auth, referer, cookie(settings))).enqueue(new PortalLink(listener));
    }

    /**
     * The link of episode number series of a portal season's cmd (vod create_link with series).
     */
    public static void episode(Context context, String cmd, int series, Consumer<String> listener) {
        DeviceHelper settings = new DeviceHelper(context);
        api(settings).get_series_cmd(cmd, series, auth(settings), referer(settings), cookie(settings)).enqueue(new PortalLink(listener));
    }

    static APIService api(DeviceHelper settings) {
        // Each call asks RetroClass for the service of the stored server URL.
        return RetroClass.getAPIService(settings.getServerUrl());
    }

    static String auth(DeviceHelper settings) {
        return "Bearer " + settings.getToken();
    }

    static String referer(DeviceHelper settings) {
        // The portal page path: server URL S gives S + "/c/".
        return settings.getServerUrl() + "/c/";
    }

    static String cookie(DeviceHelper settings) {
        // Cookie carrying the portal MAC, a fixed English language and the app-wide time zone id.
        return "mac=" + settings.getPortalMac() + "; stb_lang=en; timezone=" + PurpleApp.timeZoneId;
    }

    @Override
    public void onResponse(Call<CmdResponse> call, Response<CmdResponse> response) {
        CmdResponse body = response.body();
        // A missing body or cmd model leaves cmd null, and nothing is passed on.
        String cmd = body == null || body.getCmdModel() == null ? null : body.getCmdModel().getCmd();
        // Strips one leading ffmpeg word and surrounding spaces: " ffmpeg STREAM " becomes
        // "STREAM". A cmd without that prefix is only trimmed.
        if (cmd != null && !cmd.trim().isEmpty()) listener.accept(cmd.replaceFirst("^\\s*ffmpeg\\s+", "").trim());
    }

    /**
     * Failures are dropped, so the listener is never called.
     */
    @Override
    public void onFailure(Call<CmdResponse> call, Throwable t) {
    }
}
