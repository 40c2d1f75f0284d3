/*
 * Declares the HTTP endpoints that RetroClass turns into a Retrofit client bound to one server's
 * base URL. One group sends username and password as query values to player_api.php and picks the
 * operation with a fixed action value. The other group sends Authorization, Referer and Cookie
 * headers, with values the caller supplies, to portal endpoints under either /portal.php or
 * /stalker_portal/server/load.php. Every method returns an unsent Call, so nothing leaves until
 * the caller executes or enqueues it, and each Call runs once. Fixed query values sit in the @GET
 * path, and each @Query parameter is appended after them in declaration order.
 */
package com.welvonor.vu.player.player.parent.remote;

import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpgResponse;
import com.welvonor.vu.player.player.mod.p006xc.model.InfoSerie;
import com.welvonor.vu.player.player.mod.p006xc.model.LoginResponse;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieInfoResponse;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.parentmodel.CastResponse;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.parent.parentmodel.TMDBResponse;
import com.welvonor.vu.player.player.stalker.model.ChannelResponse;
import com.welvonor.vu.player.player.stalker.model.CmdResponse;
import com.welvonor.vu.player.player.stalker.model.EPGDateResponse;
import com.welvonor.vu.player.player.stalker.model.GenreModelResponse;
import com.welvonor.vu.player.player.stalker.model.MovieResponse;
import com.welvonor.vu.player.player.stalker.model.ProfileResponse;
import com.welvonor.vu.player.player.stalker.model.SeasonResponse;
import com.welvonor.vu.player.player.stalker.model.StalkerAccountResponse;
import com.welvonor.vu.player.player.stalker.model.StalkerEpgResponse;
import com.welvonor.vu.player.player.stalker.model.StalkerMiddleAccountResponse;
import com.welvonor.vu.player.player.stalker.model.TokenInfoResponse;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every path starts with a slash, so Retrofit resolves it from the root of the base URL's host,
 * and any path segment in the base URL given to RetroClass is dropped for these calls.
 */
public interface APIService {

    //=====================================get live stream data=====================================//

    @GET("/player_api.php?action=get_live_categories")
    Call<List<CategoryModel>> get_live_categories (
            @Query("username") String username,
            @Query("password") String password);


    /**
     * The path fixes category_id to *, while get_second_live_streams sends the same action with no
     * category_id at all.
     */
    @GET("/player_api.php?action=get_live_streams&category_id=*")
    Call<List<EPGChannel>> get_live_streams(
            @Query("username") String username,
            @Query("password") String password);


    /**
     * The action sent is get_simple_data_table. The reply decodes into the same CatchUpEpgResponse
     * as get_short_epg, so that model must fit both replies. If stream_id is null, Retrofit omits
     * the parameter.
     */
    @GET("/player_api.php?action=get_simple_data_table")
    Call<CatchUpEpgResponse> get_full_epg(
            @Query("username") String username,
            @Query("password") String password,
            @Query("stream_id") String stream_id);


    /**
     * Takes the same parameters and reply type as get_full_epg, and only the action value differs.
     */
    @GET("/player_api.php?action=get_short_epg")
    Call<CatchUpEpgResponse> get_short_epg(
            @Query("username") String username,
            @Query("password") String password,
            @Query("stream_id") String stream_id);

    //=====================================get movie stream data=====================================//

    @GET("/player_api.php?action=get_vod_categories")
    Call<List<CategoryModel>> get_vod_categories (
            @Query("username") String username,
            @Query("password") String password);


    /**
     * Fixes category_id to * just as get_live_streams does, and get_second_vod_streams is the
     * variant without it.
     */
    @GET("/player_api.php?action=get_vod_streams&category_id=*")
    Call<List<MovieModel>> get_vod_streams(
            @Query("username") String username,
            @Query("password") String password);


    //=====================================get movie info data=====================================//

    @GET("/player_api.php?action=get_vod_info")
    Call<MovieInfoResponse> get_vod_info(
            @Query("username") String username,
            @Query("password") String password,
            @Query("vod_id") String vod_id);


    //=====================================get series info data=====================================//

    @GET("/player_api.php?action=get_series_categories")
    Call<List<CategoryModel>> get_series_categories (
            @Query("username") String username,
            @Query("password") String password);


    /**
     * Fixes category_id to *, unlike get_second_series, which omits it.
     */
    @GET("/player_api.php?action=get_series&category_id=*")
    Call<List<SeriesModel>> get_series(
            @Query("username") String username,
            @Query("password") String password);

    /**
     * series_id is sent as a query string, and a null value makes Retrofit leave it out, so the
     * request then carries the action with no series_id.
     */
    @GET("/player_api.php?action=get_series_info")
    Call<InfoSerie> get_series_info (
            @Query("username") String username,
            @Query("password") String password,
            @Query("series_id") String series_id);

    //=====================================auth data=====================================//

    @GET("/player_api.php")
    Call<LoginResponse> authentication (
            @Query("username") String username,
            @Query("password") String password);


    //=====================================stalker api ====================================================//
    @GET("/portal.php?action=handshake&type=stb&token=&JsHttpRequest=1-xml")
    Call<TokenInfoResponse> get_token_info( @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);

    /**
     * Makes the same handshake as get_token_info but on the load.php path. Both decode into
     * TokenInfoResponse, so the result is handled alike whichever path is used. Handshakes carry
     * only Referer and Cookie, while the later portal calls also send an Authorization value from
     * the caller.
     */
    @GET("/stalker_portal/server/load.php?action=handshake&type=stb&token=&JsHttpRequest=1-xml")
    Call<TokenInfoResponse> get_stalker_token_info( @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    /**
     * The Authorization, Referer and Cookie strings are sent as given, and Retrofit omits any
     * header whose value is null.
     */
    @GET("/portal.php?type=stb&action=get_profile&JsHttpRequest=1-xml")
    Call<ProfileResponse> get_profile(@Header("Authorization")  String auth,
                                      @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);

    /**
     * The load.php counterpart of get_profile, with the same headers and reply type.
     */
    @GET("/stalker_portal/server/load.php?type=stb&action=get_profile&JsHttpRequest=1-xml")
    Call<ProfileResponse> get_stalker_profile(@Header("Authorization")  String auth,
                                              @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);



    /**
     * The /portal.php account call decodes into StalkerAccountResponse, while the load.php one
     * below uses StalkerMiddleAccountResponse. Swapping the paths therefore changes which model
     * must parse the JSON.
     */
    @GET("/portal.php?type=account_info&action=get_main_info&JsHttpRequest=1-xml")
    Call<StalkerAccountResponse> get_account(@Header("Authorization")  String auth,
                                      @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);

    /**
     * The load.php account call, decoded into StalkerMiddleAccountResponse rather than the
     * /portal.php model.
     */
    @GET("/stalker_portal/server/load.php?type=account_info&action=get_main_info&JsHttpRequest=1-xml")
    Call<StalkerMiddleAccountResponse> get_stalker_account(@Header("Authorization")  String auth,
                                             @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    //#################################      Live channels ###########################################################

    @GET("/portal.php?type=itv&action=get_genres&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_live_genre(@Header("Authorization")  String auth,
                                            @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);
    /**
     * The load.php counterpart of get_live_genre, with the same GenreModelResponse reply.
     */
    @GET("/stalker_portal/server/load.php?type=itv&action=get_genres&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_stalker_live_genre(@Header("Authorization")  String auth,
                                            @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    /**
     * Fetches every channel in one call, whereas the ordered-list calls below also return
     * ChannelResponse but take genre and p.
     */
    @GET("/portal.php?type=itv&action=get_all_channels&force_ch_link_check=&JsHttpRequest=1-xml")
    Call<ChannelResponse> get_live_channels(@Header("Authorization")  String auth,
                                            @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);

    /**
     * The load.php counterpart of get_live_channels, with the same headers and reply type.
     */
    @GET("/stalker_portal/server/load.php?type=itv&action=get_all_channels&force_ch_link_check=&JsHttpRequest=1-xml")
    Call<ChannelResponse> get_stalker_live_channels(@Header("Authorization")  String auth,
                                            @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    /**
     * genre is a String that Retrofit drops when null. p is an int, so it is always sent, zero
     * included. Sorting and the fav and hd flags are fixed in the path as sortby=number, fav=0 and
     * hd=0.
     */
    @GET("/portal.php?type=itv&action=get_ordered_list&force_ch_link_check=&fav=0&sortby=number&hd=0&JsHttpRequest=1-xml")
    Call<ChannelResponse> get_adult_channel(@Query("genre")  String genre,
                                            @Query("p")  int p,
                                            @Header("Authorization")  String auth,
                                            @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);

    /**
     * The load.php counterpart of get_adult_channel, with the same parameters, which are appended
     * after the same fixed values.
     */
    @GET("/stalker_portal/server/load.php?type=itv&action=get_ordered_list&force_ch_link_check=&fav=0&sortby=number&hd=0&JsHttpRequest=1-xml")
    Call<ChannelResponse> get_stalker_adult_channel(@Query("genre")  String genre,
                                            @Query("p")  int p,
                                            @Header("Authorization")  String auth,
                                            @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);




    /**
     * Sends the caller's cmd in a type=itv create_link request. Retrofit URL-encodes the value, so
     * callers pass it unencoded. The reply is the CmdResponse shared with the catch-up, movie and
     * series link calls.
     */
    @GET("/portal.php?type=itv&action=create_link&series=&forced_storage=0&disable_ad=0&download=0&force_ch_link_check=0&JsHttpRequest=1-xml")
    Call<CmdResponse> get_cmd_info(@Query("cmd")  String cmd,
                                @Header("Authorization")  String auth,
                                @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);



    /**
     * Sends only the three headers, with no query parameters beyond those fixed in the path.
     */
    @GET("/portal.php?type=epg&action=get_week&JsHttpRequest=1-xml")
    Call<EPGDateResponse> get_epg_date(@Header("Authorization")  String auth,
                                                       @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);



    /**
     * ch_id and p are ints and always sent, while date is a String that is omitted when null. Its
     * format is left to the caller.
     */
    @GET("/portal.php?type=epg&action=get_simple_data_table&JsHttpRequest=1-xml")
    Call<StalkerEpgResponse> get_catch_epg(@Query("ch_id")  int ch_id,
                                           @Query("date")  String date,
                                           @Query("p")  int p,
                                           @Header("Authorization")  String auth,
                                           @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);



    /**
     * Uses the same create_link action as get_cmd_info but with type=tv_archive, and returns the
     * same CmdResponse.
     */
    @GET("/portal.php?type=tv_archive&action=create_link&series=&forced_storage=&disable_ad=0&download=0&force_ch_link_check=0&JsHttpRequest=1-xml")
    Call<CmdResponse> get_catch_url(@Query("cmd")  String cmd,
                                   @Header("Authorization")  String auth,
                                   @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    /**
     * The load.php counterpart of get_catch_url, with the same parameters and reply type.
     */
    @GET("/stalker_portal/server/load.php?type=tv_archive&action=create_link&series=&forced_storage=&disable_ad=0&download=0&force_ch_link_check=0&JsHttpRequest=1-xml")
    Call<CmdResponse> get_catch_url_html(@Query("cmd")  String cmd,
                                   @Header("Authorization")  String auth,
                                   @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);




    //##################################       movies   ########################################################################


    @GET("/portal.php?type=vod&action=get_genres_by_category_alias&cat_alias=*&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_vod_by_genre(@Header("Authorization")  String auth,
                                              @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);



    /**
     * Fetches VOD categories on /portal.php, and the load.php variant follows. Categories and
     * every VOD filter list (genres by alias, years, letters) decode into GenreModelResponse, so
     * all of them are read through one model type.
     */
    @GET("/portal.php?type=vod&action=get_categories&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_vod_genre(@Header("Authorization")  String auth,
                                           @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);

    @GET("/stalker_portal/server/load.php?type=vod&action=get_categories&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_stalker_vod_genre(@Header("Authorization")  String auth,
                                           @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    /**
     * Fixes category to * in the path, so this call takes no category from the caller.
     */
    @GET("/portal.php?type=vod&action=get_years&category=*&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_vod_year(@Header("Authorization")  String auth,
                                          @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    /**
     * Takes no parameters beyond the headers, and the reply uses the same GenreModelResponse as
     * the other filter lists.
     */
    @GET("/portal.php?type=vod&action=get_abc&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_vod_abc(@Header("Authorization")  String auth,
                                         @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    /**
     * category, sortby, abc, genre, years and search are Strings that Retrofit drops when null, so
     * any filter can be left unset. fav, hd, not_ended and p are ints that always go out. Example:
     * category "10", sortby "added", the other Strings null and all ints 0 appends
     * &category=10&sortby=added&fav=0&hd=0&not_ended=0&p=0 after the fixed values.
     */
    @GET("/portal.php?type=vod&action=get_ordered_list&movie_id=0&season_id=0&episode_id=0&row=0&JsHttpRequest=1-xml")
    Call<MovieResponse> get_movie_models(@Query("category")  String category,
                                         @Query("sortby")  String sortby,
                                         @Query("fav")  int fav,
                                         @Query("hd")  int hd,
                                         @Query("not_ended")  int not_ended,
                                         @Query("abc")  String abc,
                                         @Query("genre")  String genre,
                                         @Query("years")  String years,
                                         @Query("search")  String search,
                                         @Query("p")  int p,

                                         @Header("Authorization")  String auth,
                                         @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie
    );


    /**
     * The load.php counterpart of get_movie_models, with the same parameter list appended after
     * the values fixed in this path.
     */
    @GET("/stalker_portal/server/load.php?type=vod&action=get_ordered_list&movie_id=0&season_id=0&episode_id=0&row=0&fav=0&hd=0&not_ended=0&JsHttpRequest=1-xml")
    Call<MovieResponse> get_stalker_movie_models(@Query("category")  String category,
                                         @Query("sortby")  String sortby,
                                         @Query("fav")  int fav,
                                         @Query("hd")  int hd,
                                         @Query("not_ended")  int not_ended,
                                         @Query("abc")  String abc,
                                         @Query("genre")  String genre,
                                         @Query("years")  String years,
                                         @Query("search")  String search,
                                         @Query("p")  int p,

                                         @Header("Authorization")  String auth,
                                         @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie
    );



    /**
     * Sends only cmd in a type=vod create_link request, while get_series_cmd uses the same
     * type=vod action with extra fixed flags and a series int.
     */
    @GET("/portal.php?type=vod&action=create_link&JsHttpRequest=1-xml")
    Call<CmdResponse> get_movie_cmd(@Query("cmd")  String cmd,
                                       @Header("Authorization")  String auth,
                                       @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);

    //#########################################     Series   ########################################################

    @GET("/portal.php?type=series&action=get_categories&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_series_genre(@Header("Authorization")  String auth,
                                              @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);
    /**
     * The load.php counterpart of get_series_genre, with the same GenreModelResponse reply.
     */
    @GET("/stalker_portal/server/load.php?type=series&action=get_categories&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_stalker_series_genre(@Header("Authorization")  String auth,
                                              @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    /**
     * Mirrors get_vod_by_genre for type=series, with cat_alias fixed to * in the path.
     */
    @GET("/portal.php?type=series&action=get_genres_by_category_alias&cat_alias=*&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_series_by_genre(@Header("Authorization")  String auth,
                                              @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);



    /**
     * Mirrors get_vod_year for type=series, with category fixed to *.
     */
    @GET("/portal.php?type=series&action=get_years&category=*&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_series_year(@Header("Authorization")  String auth,
                                                 @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);

    /**
     * Mirrors get_vod_abc for type=series, with only the headers as parameters.
     */
    @GET("/portal.php?type=series&action=get_abc&JsHttpRequest=1-xml")
    Call<GenreModelResponse> get_series_abc(@Header("Authorization")  String auth,
                                             @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    /**
     * Takes the same filters as get_movie_models, with the same null-dropping for Strings and
     * always-sent ints, but with type=series and without the fixed row=0.
     */
    @GET("/portal.php?type=series&action=get_ordered_list&movie_id=0&season_id=0&episode_id=0&JsHttpRequest=1-xml")
    Call<MovieResponse> get_series_models(@Query("category")  String category,
                                      @Query("sortby")  String sortby,
                                      @Query("fav")  int fav,
                                      @Query("hd")  int hd,
                                      @Query("not_ended")  int not_ended,
                                      @Query("abc")  String abc,
                                      @Query("genre")  String genre,
                                      @Query("years")  String years,
                                      @Query("search")  String search,
                                      @Query("p")  int p,

                                      @Header("Authorization")  String auth,
                                      @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie
    );



    /**
     * Narrows the series list to one movie_id, with sortby fixed to added, and decodes into
     * SeasonResponse rather than MovieResponse. movie_id and category are omitted when null, while
     * p is always sent.
     */
    @GET("/portal.php?type=series&action=get_ordered_list&season_id=0&episode_id=0&fav=0&sortby=added&hd=0&not_ended=0&JsHttpRequest=1-xml")
    Call<SeasonResponse> get_season_models(@Query("movie_id")  String movie_id,
                                     @Query("category")  String category,
                                     @Query("p")  int p,
                                     @Header("Authorization")  String auth,
                                     @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie
    );


    /**
     * Although it sits with the series calls, the path asks for type=vod create_link. The int
     * series is always sent, next to cmd.
     */
    @GET("/portal.php?type=vod&action=create_link&forced_storage=0&disable_ad=0&download=0&force_ch_link_check=0&JsHttpRequest=1-xml")
    Call<CmdResponse> get_series_cmd(@Query("cmd")  String cmd,
                                    @Query("series")  int series,
                                    @Header("Authorization")  String auth,
                                    @Header("Referer")  String Referer ,@Header("Cookie")  String Cookie);


    //=====================================================2nd APIs ======================================================================
    @GET("/player_api.php?action=get_live_streams")
    Call<List<EPGChannel>> get_second_live_streams(
            @Query("username") String username,
            @Query("password") String password);


    /**
     * Sends get_series with no category_id, unlike get_series, which fixes it to *.
     */
    @GET("/player_api.php?action=get_series")
    Call<List<SeriesModel>> get_second_series(
            @Query("username") String username,
            @Query("password") String password);

    /**
     * Sends get_vod_streams with no category_id, unlike get_vod_streams, which fixes it to *.
     */
    @GET("/player_api.php?action=get_vod_streams")
    Call<List<MovieModel>> get_second_vod_streams(
            @Query("username") String username,
            @Query("password") String password);

    /**
     * The URL is given at call time. An absolute one replaces the base URL entirely, so the call
     * can reach another host, and the reply still passes through the converters RetroClass
     * registers.
     */
    @GET
    Call<CastResponse> getCastModels (@Url String url);

    /**
     * Uses the same call-time URL mechanism as getCastModels, with the reply decoded into
     * TMDBResponse.
     */
    @GET
    Call<TMDBResponse> getRSS(@Url String urlName);


}
