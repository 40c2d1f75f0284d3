/*
 * Captures the generic type List of AppInfoModel.UrlModel as a Gson type token, so a JSON array
 * can be read into that typed list.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UrlModelListToken extends TypeToken<List<AppInfoModel.UrlModel>> {
    public UrlModelListToken() {
    }
}
