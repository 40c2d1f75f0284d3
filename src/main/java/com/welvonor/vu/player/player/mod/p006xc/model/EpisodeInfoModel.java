/*
 * Realm-persisted, Gson-mapped details of one episode. Each public getter and setter goes through
 * the realmGet$/realmSet$ accessors, which by default read and write the plain fields. A Realm
 * proxy subclass can override those accessors to use stored data, so the public methods behave the
 * same for standalone and database-backed objects. Some getters replace null with defaults and
 * parse the rating text into a float.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_welvonor_vu_player_player_mod_p006xc_model_EpisodeInfoModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class EpisodeInfoModel extends RealmObject implements Serializable, com_welvonor_vu_player_player_mod_p006xc_model_EpisodeInfoModelRealmProxyInterface {
    @SerializedName("bitrate")
    private int bitrate;
    @SerializedName("duration")
    private String duration;
    @SerializedName("duration_secs")
    private int duration_secs;
    @SerializedName("movie_image")
    private String movie_image;
    @SerializedName("name")
    private String name;
    @SerializedName("plot")
    private String plot;
    @SerializedName("rating")
    private String rating;
    @SerializedName("releasedate")
    private String releasedate;

    /**
     * Realm's generated proxy subclass gets its object context injected here; for a plain
     * instance, the instanceof checks are false and nothing happens.
     */
    public EpisodeInfoModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getBitrate() {
        return realmGet$bitrate();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public int getDuration_secs() {
        return realmGet$duration_secs();
    }

    /**
     * Returns "" instead of null, whereas getName, getDuration and getReleasedate can still return
     * null.
     */
    public String getMovie_image() {
        return realmGet$movie_image() == null ? "" : realmGet$movie_image();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPlot() {
        return realmGet$plot() == null ? "" : realmGet$plot();
    }

    /**
     * The rating is stored as text: null or "" gives 0.0f, "7.5" gives 7.5f, and text that does
     * not parse, such as "N/A", gives 0.0f.
     */
    public float getRating() {
        if (realmGet$rating() == null || realmGet$rating().isEmpty()) {
            return 0.0f;
        }
        try {
            return Float.parseFloat(realmGet$rating());
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    public String getReleasedate() {
        return realmGet$releasedate();
    }

    /**
     * The realm$ accessors are the only members that touch the fields directly; the public getters
     * and setters delegate to them, so overriding these accessors changes every read and write.
     */
    @Override
    public int realmGet$bitrate() {
        return this.bitrate;
    }

    @Override
    public String realmGet$duration() {
        return this.duration;
    }

    @Override
    public int realmGet$duration_secs() {
        return this.duration_secs;
    }

    @Override
    public String realmGet$movie_image() {
        return this.movie_image;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$plot() {
        return this.plot;
    }

    @Override
    public String realmGet$rating() {
        return this.rating;
    }

    @Override
    public String realmGet$releasedate() {
        return this.releasedate;
    }

    @Override
    public void realmSet$bitrate(int i) {
        this.bitrate = i;
    }

    @Override
    public void realmSet$duration(String str) {
        this.duration = str;
    }

    @Override
    public void realmSet$duration_secs(int i) {
        this.duration_secs = i;
    }

    @Override
    public void realmSet$movie_image(String str) {
        this.movie_image = str;
    }

    @Override
    public void realmSet$name(String str) {
        this.name = str;
    }

    @Override
    public void realmSet$plot(String str) {
        this.plot = str;
    }

    @Override
    public void realmSet$rating(String str) {
        this.rating = str;
    }

    @Override
    public void realmSet$releasedate(String str) {
        this.releasedate = str;
    }

    public void setBitrate(int i) {
        realmSet$bitrate(i);
    }

    public void setDuration(String str) {
        realmSet$duration(str);
    }

    public void setDuration_secs(int i) {
        realmSet$duration_secs(i);
    }

    public void setMovie_image(String str) {
        realmSet$movie_image(str);
    }

    public void setName(String str) {
        realmSet$name(str);
    }

    public void setPlot(String str) {
        realmSet$plot(str);
    }

    public void setRating(String str) {
        realmSet$rating(str);
    }

    public void setReleasedate(String str) {
        realmSet$releasedate(str);
    }
}
