/*
 * Gson model of one series episode that accepts several spellings of each JSON key. The getters
 * turn a missing value into an empty string or 0 instead of null. getSeason reduces the loosely
 * typed season field to an int, isValid requires an id and an extension, and shortLabel and
 * toString build display and debug text from the same getters.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Episode implements Serializable {
    /**
     * Gson fills the field from value or any alternate key found in the JSON, so "ep_num", "num"
     * or "episode" all reach episode_num.
     */
    @SerializedName(alternate = {"ep_num", "num", "episode"}, value = "episode_num")
    private String episode_num;
    @SerializedName(alternate = {
            "container_ext",
            "container",
            "ext"
    }, value = "container_extension")
    private String container_extension;
    /**
     * Kept as Object because the season may arrive as a JSON number or a string; Gson reads
     * numbers into an Object field as Double.
     */
    @SerializedName(alternate = {"season_number", "s"}, value = "season")
    private Object seasonRaw;
    @SerializedName(alternate = {"id", "episode_id", "id_episode"}, value = "stream_id")
    private String id;
    @SerializedName(alternate = {"name", "episode_title"}, value = "title")
    private String title;
    @SerializedName(alternate = {"stream_url", "file"}, value = "url")
    private String url;
    @SerializedName("info")
    private Object info;

    public String getContainer_extension() {
        return this.container_extension == null ? "" : this.container_extension;
    }

    public String getEpisode_num() {
        return this.episode_num == null ? "" : this.episode_num;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public Object getInfo() {
        return this.info;
    }

    /**
     * Numbers are truncated with intValue, so 2.0 gives 2. Strings keep only digits and minus
     * signs, so "Season 2" gives "2" and then 2, while "abc" gives 0. "1-2" becomes "1-2", and the
     * parse failure is caught and returns 0.
     */
    public int getSeason() {
        int season;
        Object raw = this.seasonRaw;
        if (raw == null) {
            return 0;
        }
        try {
            if (raw instanceof Number) {
                return ((Number) raw).intValue();
            }
            String text = String.valueOf(raw).trim();
            if (text.isEmpty()) {
                return 0;
            }
            String digits = text.replaceAll("[^0-9-]", "");
            if (digits.isEmpty()) {
                season = 0;
            } else {
                season = Integer.parseInt(digits);
            }
            return season;
        } catch (Throwable e) {
            return 0;
        }
    }

    public Object getSeasonRaw() {
        return this.seasonRaw;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public String getUrl() {
        return this.url == null ? "" : this.url;
    }

    /**
     * The id and the container extension are both needed, and null and empty count the same
     * because the getters map null to "".
     */
    public boolean isValid() {
        return !getId().isEmpty() && !getContainer_extension().isEmpty();
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public void setEpisode_num(String episode_num) {
        this.episode_num = episode_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public void setSeasonRaw(Object seasonRaw) {
        this.seasonRaw = seasonRaw;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Season 1, episode "3" and title "Pilot" give "[1x3] Pilot"; an empty episode number shows as
     * "-", as in "[0x-] ".
     */
    public String shortLabel() {
        String episodeNum;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(getSeason());
        sb.append("x");
        if (getEpisode_num().isEmpty()) {
            episodeNum = "-";
        } else {
            episodeNum = getEpisode_num();
        }
        sb.append(episodeNum);
        sb.append("] ");
        sb.append(getTitle());
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Episode{id='");
        sb.append(getId());
        sb.append('\'');
        sb.append(", episode_num='");
        sb.append(getEpisode_num());
        sb.append('\'');
        sb.append(", title='");
        sb.append(getTitle());
        sb.append('\'');
        sb.append(", container_extension='");
        sb.append(getContainer_extension());
        sb.append('\'');
        sb.append(", season=");
        sb.append(getSeason());
        sb.append(", url='");
        sb.append(getUrl());
        sb.append('\'');
        sb.append(", info=");
        // Only reports whether info is present, never its contents.
        sb.append(this.info != null ? "obj" : "null");
        sb.append('}');
        return sb.toString();
    }
}
