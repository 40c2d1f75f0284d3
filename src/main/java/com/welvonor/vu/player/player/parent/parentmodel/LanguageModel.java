/*
 * Gson-mapped language entry with id, name, code and a nested words object; each getter returns
 * the raw field, which is null when the JSON omits that key.
 */
package com.welvonor.vu.player.player.parent.parentmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LanguageModel implements Serializable {

    @SerializedName("id")
    private String languageId;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("words")
    private WordModels wordModels;

    public String getCode() {
        return code;
    }

    public String getId() {
        return languageId;
    }

    public String getName() {
        return name;
    }

    public WordModels getWordModel() {
        return wordModels;
    }
}
