/*
 * Handles Retrofit results for one step of a startup chain, chosen by type. Type 0 is the token
 * check, which either fetches the profile or hands off through doNextTask(false). Categories then
 * load in order: live (2), then VOD (1), then series (any other value), then live streams. Each
 * category success adds three fixed entries at the front of the list and saves it to preferences.
 * Each category failure retries the same request until the activity's shared retry count reaches
 * 2, then moves on to the next step. Every branch returns without continuing once isStopped
 * reports true.
 */
package unnamed;

import com.welvonor.vu.player.player.parent.apps.BaseActivity;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.stalker.model.TokenInfoResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class BaseActivityCallback implements retrofit2.Callback {

    /**
     * Selects the branch in both callbacks: 0 is the token check, 1 is VOD categories, 2 is live
     * categories, and any other value is series categories.
     */
    public final int type;

    public final BaseActivity activity;


    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0:
                // The token counts as missing if the body, its token model or the token is null,
                // or if the body's string form is empty. Any of these is treated like a failed
                // request.
                if (response.body() == null || ((TokenInfoResponse) response.body()).getTokenModel() == null || ((TokenInfoResponse) response.body()).getTokenModel().getToken() == null || ((TokenInfoResponse) response.body()).toString().isEmpty()) {
                    // Whenever isStopped reports true, the callback stops without
                    // starting the next step.
                    if (BaseActivity.isStopped(this.activity)) {
                        return;
                    }
                    this.activity.doNextTask(false);
                    return;
                } else {
                    // The login type is saved before the stop check, so it is stored even when the
                    // chain then halts.
                    this.activity.preferenceHelper.setLoginType("stalker");
                    if (BaseActivity.isStopped(this.activity)) {
                        return;
                    }
                    this.activity.getStalkerProfile(((TokenInfoResponse) response.body()).getTokenModel().getToken());
                    return;
                }
            case 1:
                // A response arrived, so the pending timeout for this request is cancelled.
                BaseActivity.cancelApiTimeoutHandler(this.activity);
                List vodCategories = (List) response.body();
                if (vodCategories == null) {
                    // A null body becomes an empty list, so the three fixed entries are still
                    // saved.
                    vodCategories = new ArrayList();
                }
                // Inserting at indices 0, 1 and 2 puts the fixed entries ahead of server data. For
                // example, server list [A, B] becomes [resume, all, fav, A, B].
                vodCategories.add(0, new CategoryModel("resume_id", this.activity.wordModels.getResume_to_watch()));
                vodCategories.add(1, new CategoryModel("all_id", this.activity.wordModels.getAll()));
                vodCategories.add(2, new CategoryModel("fav_id", this.activity.wordModels.getFavorite()));
                this.activity.preferenceHelper.setVodCategories(vodCategories);
                // Any category whose lowercased name contains one of the three substrings has its
                // id added to the shared adult movie id collection. The fixed entries are scanned
                // too.
                for (CategoryModel model : (List<CategoryModel>) vodCategories) {
                    String lowerVodName = model.getName().toLowerCase();
                    if (lowerVodName.contains("adult") || lowerVodName.contains("xxx") || lowerVodName.contains("porn")) {
                        CategoryFilters.adultMovieCategoryIds.add(model.getId());
                    }
                }
                if (BaseActivity.isStopped(this.activity)) {
                    return;
                }
                this.activity.getSeriesCategory();
                return;
            case 2:
                BaseActivity.cancelApiTimeoutHandler(this.activity);
                List liveCategories = (List) response.body();
                if (liveCategories == null) {
                    liveCategories = new ArrayList();
                }
                // Live categories label the resume_id entry with the recently-viewed text, not the
                // resume-to-watch text used for VOD.
                liveCategories.add(0, new CategoryModel("resume_id", this.activity.wordModels.getRecently_viewed()));
                liveCategories.add(1, new CategoryModel("all_id", this.activity.wordModels.getAll()));
                liveCategories.add(2, new CategoryModel("fav_id", this.activity.wordModels.getFavorite()));
                for (CategoryModel model : (List<CategoryModel>) liveCategories) {
                    String lowerLiveName = model.getName().toLowerCase();
                    if (lowerLiveName.contains("adult") || lowerLiveName.contains("xxx") || lowerLiveName.contains("porn")) {
                        CategoryFilters.adultLiveCategoryIds.add(model.getId());
                    }
                }
                // Unlike the VOD branch, the live list is saved after the adult scan.
                this.activity.preferenceHelper.setLiveCategories(liveCategories);
                if (BaseActivity.isStopped(this.activity)) {
                    return;
                }
                this.activity.getVodCategory();
                return;
            default:
                // Series categories get the same fixed entries but no adult-name scan.
                BaseActivity.cancelApiTimeoutHandler(this.activity);
                List seriesCategories = (List) response.body();
                if (seriesCategories == null) {
                    seriesCategories = new ArrayList();
                }
                seriesCategories.add(0, new CategoryModel("resume_id", this.activity.wordModels.getRecently_viewed()));
                seriesCategories.add(1, new CategoryModel("all_id", this.activity.wordModels.getAll()));
                seriesCategories.add(2, new CategoryModel("fav_id", this.activity.wordModels.getFavorite()));
                this.activity.preferenceHelper.setSeriesCategories(seriesCategories);
                if (BaseActivity.isStopped(this.activity)) {
                    return;
                }
                this.activity.getLiveStreams();
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.type) {
            case 0:
                if (BaseActivity.isStopped(this.activity)) {
                    return;
                }
                // A failed token request takes the same path as a missing token.
                this.activity.doNextTask(false);
                return;
            case 1:
                if (BaseActivity.isStopped(this.activity)) {
                    return;
                }
                // The counter is shared with the other category branches and is only read and
                // incremented here, never reset. Starting from 0, the request is retried twice
                // (count 0→1, then 1→2); the next failure moves on to series categories.
                if (BaseActivity.getCatRetryApiCount(this.activity) >= 2) {
                    this.activity.getSeriesCategory();
                    return;
                } else {
                    BaseActivity.incrementRetryCount(this.activity);
                    this.activity.getVodCategory();
                    return;
                }
            case 2:
                if (BaseActivity.isStopped(this.activity)) {
                    return;
                }
                if (BaseActivity.getCatRetryApiCount(this.activity) >= 2) {
                    // After retries run out, live categories give way to VOD categories, keeping
                    // the chain order.
                    this.activity.getVodCategory();
                    return;
                } else {
                    BaseActivity.incrementRetryCount(this.activity);
                    this.activity.getLiveCategory();
                    return;
                }
            default:
                if (BaseActivity.isStopped(this.activity)) {
                    return;
                }
                if (BaseActivity.getCatRetryApiCount(this.activity) >= 2) {
                    // After retries run out, series categories give way to loading live streams.
                    this.activity.getLiveStreams();
                    return;
                } else {
                    BaseActivity.incrementRetryCount(this.activity);
                    this.activity.getSeriesCategory();
                    return;
                }
        }
    }

    public BaseActivityCallback(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }
}
