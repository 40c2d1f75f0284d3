/*
 * Drives a chain of asynchronous portal and login requests. Each instance serves one step: on
 * completion it stores what the response carries through activity.preferenceHelper, then asks the
 * BaseActivity for the next request and passes its argument along. Before every onward call it
 * checks BaseActivity.isLoadingCancelled, so a cancelled load simply stops. Failures re-issue the
 * same request while the activity-wide count from getRetryCount is below a limit, then reset that
 * count and skip to a later step. Because one counter is shared by all steps, most handlers reset
 * it when a response arrives. Chains end in doNextTask, which gets true only when account info
 * arrived and stored categories exist.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.welvonor.vu.player.player.mod.p006xc.model.LoginModel;
import com.welvonor.vu.player.player.mod.p006xc.model.LoginResponse;
import com.welvonor.vu.player.player.mod.p006xc.model.ServerModel;
import com.welvonor.vu.player.player.parent.apps.BaseActivity;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.stalker.model.GenreModel;
import com.welvonor.vu.player.player.stalker.model.GenreModelResponse;
import com.welvonor.vu.player.player.stalker.model.MovieResponse;
import com.welvonor.vu.player.player.stalker.model.ProfileResponse;
import com.welvonor.vu.player.player.stalker.model.StalkerAccountResponse;
import com.welvonor.vu.player.player.stalker.model.StalkerMiddleAccountResponse;
import com.welvonor.vu.player.player.stalker.model.TokenInfoResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shared HTTP callback for the portal loading steps; {@code taskId} selects which step's
 * response is handled and which step is requested next.
 */
public final class StalkerResponseCallback implements retrofit2.Callback {

    /**
     * Selects the branch in both onResponse and onFailure: 0 to 11 each pick a step, and any other
     * value falls to the default middle-account branch.
     */
    public final int taskId;
    /**
     * Passed unchanged to the onward or retried request. Branches 2 and 10 save it as the "token"
     * preference, and branch 6 reloads it as an M3U source on fallback.
     */
    public final String argument;
    /**
     * Supplies the preferences, word strings, retry counter and cancellation flag that every
     * branch reads; all onward requests are issued through it.
     */
    public final BaseActivity activity;

    /**
     * The same activity must be used across one chain, since the retry counter and the
     * cancellation state are read from it.
     */
    public StalkerResponseCallback(BaseActivity activity, String argument, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
        this.argument = argument;
    }

    // Handles a completed response and chains to the next loading step.
    @Override
    public final void onResponse(Call call, Response response) {
        // Each branch casts response.body() to the model type its step expects. An instance must
        // therefore carry the taskId that matches the request it is enqueued on; a mismatch with a
        // non-null body raises ClassCastException.
        switch (taskId) {
            case 0: {
                BaseActivity activity = this.activity;
                // Resets the shared counter before the body is inspected, so even an unusable
                // response ends this step's retries.
                BaseActivity.resetRetryCount(activity);
                // An unsuccessful or empty response skips storing but still moves on to the
                // movies below.
                if (response.isSuccessful() && response.body() != null && !((MovieResponse) response.body()).toString().isEmpty() && ((MovieResponse) response.body()).getVodData() != null) {
                    // Recent movies are stored only when the portal reports a positive item total;
                    // a zero total leaves the earlier stored list in place.
                    if (((MovieResponse) response.body()).getVodData().getTotal_items() > 0) {
                        activity.preferenceHelper.setRecentMovies(((MovieResponse) response.body()).getVodData().getData());
                    }
                }
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    // Requests the movie listing from page 1, with 0 as the third argument,
                    // whatever the outcome above.
                    activity.getMovieModels(argument, 1, 0);
                    return;
                }
                return;
            }
            case 1: {
                BaseActivity activity = this.activity;
                BaseActivity.resetRetryCount(activity);
                // A usable genre list needs a body, a non-empty string form and at least one
                // genre. Otherwise live categories are left as they were.
                if (response.body() != null && !((GenreModelResponse) response.body()).toString().isEmpty() && ((GenreModelResponse) response.body()).getGenreModels() != null && ((GenreModelResponse) response.body()).getGenreModels().size() != 0) {
                    List<GenreModel> genreModels = ((GenreModelResponse) response.body()).getGenreModels();
                    ArrayList categoryModels = new ArrayList();
                    // The three fixed pseudo-categories always come first. For example, genres
                    // All, News and Adult TV give Favorite, History, Lock, News, Adult TV, and the
                    // id of Adult TV joins the adult live list.
                    categoryModels.add(new CategoryModel("fav_id", "Favorite"));
                    categoryModels.add(new CategoryModel("resume_id", "History"));
                    categoryModels.add(new CategoryModel("lock_id", "Lock"));
                    for (int i = 0; i < genreModels.size(); i++) {
                        CategoryModel categoryModel = new CategoryModel(genreModels.get(i).getId(), genreModels.get(i).getTitle());
                        // Remember adult categories so they can be locked later
                        if (genreModels.get(i).getTitle().toLowerCase().contains("xxx") || genreModels.get(i).getTitle().toLowerCase().contains("adult")) {
                            CategoryFilters.adultLiveCategoryIds.add(genreModels.get(i).getId());
                        }
                        // Drops any genre named "all" in any letter case; the adult check above
                        // has already seen it.
                        if (!categoryModel.getName().equalsIgnoreCase("all")) {
                            categoryModels.add(categoryModel);
                        }
                    }
                    // Stored before the cancellation check, so a cancelled load still keeps the
                    // categories already received.
                    activity.preferenceHelper.setLiveCategories(categoryModels);
                    if (!BaseActivity.isLoadingCancelled(activity)) {
                        activity.getStalkerAllChannel(argument);
                    }
                } else if (!BaseActivity.isLoadingCancelled(activity)) {
                    // With no live genres the channel listing is skipped and the VOD genres are
                    // requested.
                    activity.getStalkerVodGenre(argument);
                }
                return;
            }
            case 2: {
                BaseActivity activity = this.activity;
                // A profile counts as valid only when its id is non-null, non-empty and not the
                // literal text "null".
                if (response.body() != null && !((ProfileResponse) response.body()).toString().isEmpty()) {
                    if (((ProfileResponse) response.body()).getProfile().getId() != null && !((ProfileResponse) response.body()).getProfile().getId().isEmpty() && !((ProfileResponse) response.body()).getProfile().getId().equals("null")) {
                        if (!BaseActivity.isLoadingCancelled(activity)) {
                            SharedPreferences.Editor edit = activity.preferenceHelper.sharedPreferences.edit();
                            // Keeps the argument as the session token, then requests live genres
                            // with it; the write is skipped if loading was cancelled.
                            edit.putString("token", argument);
                            edit.apply();
                            // Stores the profile's default_timezone value in the static
                            // PurpleApp.sessionKey.
                            PurpleApp.sessionKey = ((ProfileResponse) response.body()).getProfile().getDefault_timezone();
                            activity.getStalkerLiveGenre(argument);
                            return;
                        }
                        return;
                    }
                }
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    // A profile that fails the test ends the chain with doNextTask(false) unless
                    // loading was cancelled.
                    activity.doNextTask(false);
                    return;
                }
                return;
            }
            case 3: {
                BaseActivity activity = this.activity;
                BaseActivity.resetRetryCount(activity);
                // Uses the same validity test as the live genres, but keeps every genre, with no
                // pseudo-categories and no "all" filter, and sends adult ids to the movie list.
                if (response.body() != null && !((GenreModelResponse) response.body()).toString().isEmpty() && ((GenreModelResponse) response.body()).getGenreModels() != null && ((GenreModelResponse) response.body()).getGenreModels().size() != 0) {
                    List<GenreModel> genreModels = ((GenreModelResponse) response.body()).getGenreModels();
                    ArrayList categoryModels = new ArrayList();
                    for (int i = 0; i < genreModels.size(); i++) {
                        CategoryModel categoryModel = new CategoryModel(genreModels.get(i).getId(), genreModels.get(i).getTitle());
                        if (genreModels.get(i).getTitle().toLowerCase().contains("xxx") || genreModels.get(i).getTitle().toLowerCase().contains("adult")) {
                            CategoryFilters.adultMovieCategoryIds.add(genreModels.get(i).getId());
                        }
                        categoryModels.add(categoryModel);
                    }
                    activity.preferenceHelper.setMovieCategories(categoryModels);
                    if (!BaseActivity.isLoadingCancelled(activity)) {
                        activity.getStalkerLastMovies(argument);
                    }
                } else if (!BaseActivity.isLoadingCancelled(activity)) {
                    // Reached when no VOD genres arrived: recent movies are skipped and account
                    // info is requested.
                    activity.getStalkerAccountInfo(argument);
                }
                return;
            }
            case 4: {
                BaseActivity activity = this.activity;
                // Needs a token model with a non-null token. That new token, not the argument, is
                // then passed to getProfile.
                if (response.body() != null && ((TokenInfoResponse) response.body()).getTokenModel() != null && ((TokenInfoResponse) response.body()).getTokenModel().getToken() != null && !((TokenInfoResponse) response.body()).toString().isEmpty()) {
                    if (!BaseActivity.isLoadingCancelled(activity)) {
                        activity.getProfile(((TokenInfoResponse) response.body()).getTokenModel().getToken());
                        return;
                    }
                    return;
                }
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    // Without a token the same token request is repeated with the original
                    // argument.
                    activity.getStalkerToken(argument);
                    return;
                }
                return;
            }
            case 5: {
                BaseActivity activity = this.activity;
                BaseActivity.resetRetryCount(activity);
                // Mirrors branch 3 for the other request set: stored movie categories lead to
                // getLastMovies, and an empty list leads to getSeriesGenre.
                if (response.body() != null && !((GenreModelResponse) response.body()).toString().isEmpty() && ((GenreModelResponse) response.body()).getGenreModels() != null && ((GenreModelResponse) response.body()).getGenreModels().size() != 0) {
                    List<GenreModel> genreModels = ((GenreModelResponse) response.body()).getGenreModels();
                    ArrayList categoryModels = new ArrayList();
                    for (int i = 0; i < genreModels.size(); i++) {
                        CategoryModel categoryModel = new CategoryModel(genreModels.get(i).getId(), genreModels.get(i).getTitle());
                        if (genreModels.get(i).getTitle().toLowerCase().contains("xxx") || genreModels.get(i).getTitle().toLowerCase().contains("adult")) {
                            CategoryFilters.adultMovieCategoryIds.add(genreModels.get(i).getId());
                        }
                        categoryModels.add(categoryModel);
                    }
                    activity.preferenceHelper.setMovieCategories(categoryModels);
                    if (!BaseActivity.isLoadingCancelled(activity)) {
                        activity.getLastMovies(argument);
                    }
                } else if (!BaseActivity.isLoadingCancelled(activity)) {
                    activity.getSeriesGenre(argument);
                }
                return;
            }
            case 6: {
                BaseActivity activity = this.activity;
                // A response counts as a login only when it has user_info and a status; anything
                // else, including a null body, takes the M3U fallback below.
                if (response.body() != null && ((LoginResponse) response.body()).getUser_info() != null && ((LoginResponse) response.body()).getUser_info().getStatus() != null) {
                    BaseActivity.resetRetryCount(activity);
                    // Any status other than "Active", ignoring case, shows the expired-account
                    // text as a long toast (duration 1) and ends the chain with doNextTask(false).
                    if (!((LoginResponse) response.body()).getUser_info().getStatus().equalsIgnoreCase("Active")) {
                        Toast.makeText(activity.getApplicationContext(), activity.wordModels.getAccount_expired(), 1).show();
                        activity.doNextTask(false);
                        return;
                    }
                    DeviceHelper deviceHelper = activity.preferenceHelper;
                    LoginModel loginModel = ((LoginResponse) response.body()).getUser_info();
                    SharedPreferences.Editor edit = deviceHelper.sharedPreferences.edit();
                    // Saves the whole login model as JSON under "login_models" through the
                    // helper's Gson instance.
                    edit.putString("login_models", deviceHelper.gson.toJson(loginModel));
                    edit.apply();
                    // The credentials come from the activity's current values and are saved only
                    // after the login is confirmed active.
                    activity.preferenceHelper.setUserName(BaseActivity.getUserName(activity));
                    activity.preferenceHelper.setPassword(BaseActivity.getPassword(activity));
                    // Without server info the offset stays as it is, as after a parse failure.
                    if (((LoginResponse) response.body()).getServerModel() != null) {
                        long timestamp_now = ((LoginResponse) response.body()).getServerModel().getTimestamp_now();
                        String time_now = ((LoginResponse) response.body()).getServerModel().getTime_now();
                        // Converts seconds to milliseconds. For example, timestamp_now 7,200 gives
                        // 7,200,000; if time_now parses to 3,600,000 ms, startMillis becomes
                        // 3,600,000.
                        long serverMillis = timestamp_now * 1000;
                        try {
                            // Offset between the server's epoch time and its formatted local time
                            PurpleApp.startMillis = serverMillis - CategoryFilters.serverTimeFormat.parse(time_now).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    ServerModel serverModel = ((LoginResponse) response.body()).getServerModel();
                    if (serverModel != null) {
                        // The server model is saved as a whole whenever present; its two image
                        // URLs are handled separately below.
                        activity.preferenceHelper.setServerModel(serverModel);
                    }
                    if (serverModel != null) {
                        String img_logo = serverModel.getImg_logo();
                        String img_bg = serverModel.getImg_bg();
                        if (img_logo != null && !img_logo.isEmpty()) {
                            // Each image URL is saved only when non-empty, and before its thread
                            // starts. DelayedCallRunnable receives this callback, the URL, and 0
                            // for the logo or 1 for the background image.
                            activity.preferenceHelper.sharedPreferences.edit().putString("img_logo_url", img_logo).apply();
                            new Thread(new DelayedCallRunnable(this, img_logo, 0)).start();
                        }
                        if (img_bg != null && !img_bg.isEmpty()) {
                            activity.preferenceHelper.sharedPreferences.edit().putString("img_bg_url", img_bg).apply();
                            new Thread(new DelayedCallRunnable(this, img_bg, 1)).start();
                        }
                    }
                    if (!BaseActivity.isLoadingCancelled(activity)) {
                        // getLiveCategory takes no argument, unlike the other onward calls.
                        activity.getLiveCategory();
                        return;
                    }
                    return;
                }
                // Not a valid login response: fall back to loading the source as an M3U playlist
                activity.preferenceHelper.setPlaylistType("m3u");
                WordModels wordModels = activity.wordModels;
                // This fallback runs without a cancellation check, both here and in the failure
                // branch for step 6.
                activity.reloadM3UData(argument, wordModels);
                return;
            }
            case 7: {
                BaseActivity activity = this.activity;
                BaseActivity.resetRetryCount(activity);
                // Needs an account with a MAC address; a missing one ends the chain with
                // doNextTask(false), as does an empty phone value below.
                if (response.body() == null || ((StalkerAccountResponse) response.body()).getAccount() == null || ((StalkerAccountResponse) response.body()).getAccount().getMac() == null) {
                    activity.doNextTask(false);
                    return;
                }
                String phone = ((StalkerAccountResponse) response.body()).getAccount().getPhone();
                if (phone != null && !phone.isEmpty()) {
                    // The portal answers the account's expiry date in its phone field.
                    activity.preferenceHelper.setPortalAccount(((StalkerAccountResponse) response.body()).getAccount().getMac(), phone);
                    if (!BaseActivity.isLoadingCancelled(activity)) {
                        // Passes true when any of the live, movie or series lists is non-empty.
                        // For example, 0 live, 5 movie and 0 series categories give true; all
                        // empty gives false.
                        activity.doNextTask(activity.preferenceHelper.getLiveCategories().size() > 0 || activity.preferenceHelper.getMovieCategories().size() > 0 || activity.preferenceHelper.getSeriesCategories().size() > 0);
                        return;
                    }
                    return;
                }
                activity.doNextTask(false);
                return;
            }
            case 8: {
                BaseActivity activity = this.activity;
                BaseActivity.resetRetryCount(activity);
                // Same handling as branch 0, but this step leads on to the movies, then series genres.
                if (response.isSuccessful() && response.body() != null && !((MovieResponse) response.body()).toString().isEmpty() && ((MovieResponse) response.body()).getVodData() != null) {
                    if (((MovieResponse) response.body()).getVodData().getTotal_items() > 0) {
                        activity.preferenceHelper.setRecentMovies(((MovieResponse) response.body()).getVodData().getData());
                    }
                }
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    activity.getMovieModels(argument, 1, 0);
                    return;
                }
                return;
            }
            case 9: {
                BaseActivity activity = this.activity;
                BaseActivity.resetRetryCount(activity);
                // Mirrors branch 1 for the other request set: live categories lead to
                // getAllChannel, and an empty list leads to getVodGenre.
                if (response.body() != null && !((GenreModelResponse) response.body()).toString().isEmpty() && ((GenreModelResponse) response.body()).getGenreModels() != null && ((GenreModelResponse) response.body()).getGenreModels().size() != 0) {
                    List<GenreModel> genreModels = ((GenreModelResponse) response.body()).getGenreModels();
                    ArrayList categoryModels = new ArrayList();
                    categoryModels.add(new CategoryModel("fav_id", "Favorite"));
                    categoryModels.add(new CategoryModel("resume_id", "History"));
                    categoryModels.add(new CategoryModel("lock_id", "Lock"));
                    for (int i = 0; i < genreModels.size(); i++) {
                        CategoryModel categoryModel = new CategoryModel(genreModels.get(i).getId(), genreModels.get(i).getTitle());
                        if (genreModels.get(i).getTitle().toLowerCase().contains("xxx") || genreModels.get(i).getTitle().toLowerCase().contains("adult")) {
                            CategoryFilters.adultLiveCategoryIds.add(genreModels.get(i).getId());
                        }
                        if (!categoryModel.getName().equalsIgnoreCase("all")) {
                            categoryModels.add(categoryModel);
                        }
                    }
                    activity.preferenceHelper.setLiveCategories(categoryModels);
                    if (!BaseActivity.isLoadingCancelled(activity)) {
                        activity.getAllChannel(argument);
                    }
                } else if (!BaseActivity.isLoadingCancelled(activity)) {
                    activity.getVodGenre(argument);
                }
                return;
            }
            case 10: {
                BaseActivity activity = this.activity;
                // The same profile test as branch 2, written inverted; here the counter is reset
                // only for a valid profile while loading continues.
                if (response.body() == null || ((ProfileResponse) response.body()).toString().isEmpty() || ((ProfileResponse) response.body()).getProfile().getId() == null || ((ProfileResponse) response.body()).getProfile().getId().isEmpty() || ((ProfileResponse) response.body()).getProfile().getId().equals("null")) {
                    if (!BaseActivity.isLoadingCancelled(activity)) {
                        activity.doNextTask(false);
                        return;
                    }
                    return;
                }
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    BaseActivity.resetRetryCount(activity);
                    SharedPreferences.Editor edit = activity.preferenceHelper.sharedPreferences.edit();
                    edit.putString("token", argument);
                    edit.apply();
                    PurpleApp.sessionKey = ((ProfileResponse) response.body()).getProfile().getDefault_timezone();
                    // Unlike branch 2, this path continues with getLiveGenre.
                    activity.getLiveGenre(argument);
                    return;
                }
                return;
            }
            case 11: {
                BaseActivity activity = this.activity;
                BaseActivity.resetRetryCount(activity);
                // Series categories are stored only when genres are present. The series, then
                // account info, are requested next in either case.
                if (response.body() != null && !((GenreModelResponse) response.body()).toString().isEmpty() && ((GenreModelResponse) response.body()).getGenreModels() != null && ((GenreModelResponse) response.body()).getGenreModels().size() != 0) {
                    List<GenreModel> genreModels = ((GenreModelResponse) response.body()).getGenreModels();
                    ArrayList categoryModels = new ArrayList();
                    for (int i = 0; i < genreModels.size(); i++) {
                        // Series genres are kept exactly as given, with no pseudo-categories, no
                        // "all" filter and no adult check.
                        categoryModels.add(new CategoryModel(genreModels.get(i).getId(), genreModels.get(i).getTitle()));
                    }
                    activity.preferenceHelper.setSeriesCategories(categoryModels);
                }
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    // Requests series from page 1, with 0 as in the movie branches; reached even
                    // when no series genres arrived.
                    activity.getSeriesModels(argument, 1, 0);
                    return;
                }
                return;
            }
            default: {
                BaseActivity activity = this.activity;
                BaseActivity.resetRetryCount(activity);
                // Needs a middle account whose MAC is non-empty; otherwise the chain ends with
                // doNextTask(false).
                if (response.body() == null || ((StalkerMiddleAccountResponse) response.body()).getMiddleAccount() == null || ((StalkerMiddleAccountResponse) response.body()).getMiddleAccount().getMac().isEmpty()) {
                    activity.doNextTask(false);
                    return;
                }
                // Here the expiry comes from end_date, whereas branch 7 takes it from the phone
                // field.
                activity.preferenceHelper.setPortalAccount(((StalkerMiddleAccountResponse) response.body()).getMiddleAccount().getMac(), ((StalkerMiddleAccountResponse) response.body()).getMiddleAccount().getEnd_date());
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    // Only live and movie categories decide the flag here; stored series
                    // categories are not counted.
                    activity.doNextTask(activity.preferenceHelper.getLiveCategories().size() > 0 || activity.preferenceHelper.getMovieCategories().size() > 0);
                    return;
                }
                return;
            }
        }
    }

    // Retries the failed step a limited number of times, then moves on to the next step.
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Every branch does nothing once loading is cancelled, so a cancelled load stops retrying.
        switch (taskId) {
            case 0: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    int retryCount = BaseActivity.getRetryCount(activity);
                    // If the counter starts at 0, the step is re-requested at counts 0, 1 and 2,
                    // which makes three retries; the fourth failure moves on.
                    if (retryCount < 3) {
                        BaseActivity.getAndIncrementRetryCount(activity);
                        activity.getStalkerLastMovies(argument);
                        return;
                    }
                    // Resetting before moving on gives the next step its own full set of retries.
                    BaseActivity.resetRetryCount(activity);
                    // After the retries run out, recent movies are skipped and account info is
                    // requested.
                    activity.getStalkerAccountInfo(argument);
                    return;
                }
                return;
            }
            case 1: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    int retryCount = BaseActivity.getRetryCount(activity);
                    if (retryCount < 3) {
                        // Here the request is issued before the counter is incremented; branch 9
                        // uses the same order.
                        activity.getStalkerLiveGenre(argument);
                        BaseActivity.getAndIncrementRetryCount(activity);
                        return;
                    }
                    BaseActivity.resetRetryCount(activity);
                    // Giving up on live genres moves on to the VOD genres.
                    activity.getStalkerVodGenre(argument);
                    return;
                }
                return;
            }
            case 2: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    // The same limit, written as >= 3. After three retries the chain ends with
                    // doNextTask(false), and the counter is not reset on this path.
                    if (BaseActivity.getRetryCount(activity) >= 3) {
                        activity.doNextTask(false);
                        return;
                    }
                    BaseActivity.getAndIncrementRetryCount(activity);
                    activity.getStalkerProfile(argument);
                    return;
                }
                return;
            }
            case 3: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    int retryCount = BaseActivity.getRetryCount(activity);
                    if (retryCount < 3) {
                        BaseActivity.getAndIncrementRetryCount(activity);
                        activity.getStalkerVodGenre(argument);
                        return;
                    }
                    BaseActivity.resetRetryCount(activity);
                    activity.getStalkerAccountInfo(argument);
                    return;
                }
                return;
            }
            case 4: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    // Each failure re-requests the token; no retry count is read in this branch.
                    activity.getStalkerToken(argument);
                    return;
                }
                return;
            }
            case 5: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    int retryCount = BaseActivity.getRetryCount(activity);
                    if (retryCount < 3) {
                        BaseActivity.getAndIncrementRetryCount(activity);
                        activity.getVodGenre(argument);
                        return;
                    }
                    BaseActivity.resetRetryCount(activity);
                    // Giving up on VOD genres moves on to series genres in this request set.
                    activity.getSeriesGenre(argument);
                    return;
                }
                return;
            }
            case 6: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    int retryCount = BaseActivity.getRetryCount(activity);
                    String value = argument;
                    // Login has a lower limit: it is retried at counts 0 and 1, then the source is
                    // reloaded as an M3U playlist, as for an invalid login response.
                    if (retryCount < 2) {
                        BaseActivity.getAndIncrementRetryCount(activity);
                        activity.authentication(value);
                        return;
                    }
                    activity.preferenceHelper.setPlaylistType("m3u");
                    activity.reloadM3UData(value, activity.wordModels);
                    return;
                }
                return;
            }
            case 7: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    if (BaseActivity.getRetryCount(activity) >= 3) {
                        activity.doNextTask(false);
                        return;
                    }
                    BaseActivity.getAndIncrementRetryCount(activity);
                    // Account info is retried up to the limit, then the chain ends with
                    // doNextTask(false).
                    activity.getAccountInfo(argument);
                    return;
                }
                return;
            }
            case 8: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    int retryCount = BaseActivity.getRetryCount(activity);
                    if (retryCount < 3) {
                        BaseActivity.getAndIncrementRetryCount(activity);
                        // Branch 8 retries getLastMovies, then moves on to series genres rather
                        // than account info.
                        activity.getLastMovies(argument);
                        return;
                    }
                    BaseActivity.resetRetryCount(activity);
                    activity.getSeriesGenre(argument);
                    return;
                }
                return;
            }
            case 9: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    int retryCount = BaseActivity.getRetryCount(activity);
                    if (retryCount < 3) {
                        activity.getLiveGenre(argument);
                        BaseActivity.getAndIncrementRetryCount(activity);
                        return;
                    }
                    BaseActivity.resetRetryCount(activity);
                    activity.getVodGenre(argument);
                    return;
                }
                return;
            }
            case 10: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    if (BaseActivity.getRetryCount(activity) >= 3) {
                        activity.doNextTask(false);
                        return;
                    }
                    BaseActivity.getAndIncrementRetryCount(activity);
                    // Retries getProfile with the same argument up to the limit, then ends the
                    // chain with doNextTask(false).
                    activity.getProfile(argument);
                    return;
                }
                return;
            }
            case 11: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    int retryCount = BaseActivity.getRetryCount(activity);
                    if (retryCount < 3) {
                        BaseActivity.getAndIncrementRetryCount(activity);
                        activity.getSeriesGenre(argument);
                        return;
                    }
                    BaseActivity.resetRetryCount(activity);
                    // After the series-genre retries run out, the series listing is skipped and
                    // account info is requested.
                    activity.getAccountInfo(argument);
                    return;
                }
                return;
            }
            default: {
                BaseActivity activity = this.activity;
                if (!BaseActivity.isLoadingCancelled(activity)) {
                    if (BaseActivity.getRetryCount(activity) >= 3) {
                        activity.doNextTask(false);
                        return;
                    }
                    BaseActivity.getAndIncrementRetryCount(activity);
                    // The default branch retries the middle-account step through
                    // getStalkerAccountInfo, then ends the chain once the limit is reached.
                    activity.getStalkerAccountInfo(argument);
                    return;
                }
                return;
            }
        }
    }
}
