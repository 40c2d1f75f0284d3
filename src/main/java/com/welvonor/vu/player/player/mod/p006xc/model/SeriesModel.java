/*
 * Stores one series in Realm. Gson fills it from the Xtream list and fromPortal builds it from a
 * portal item. num is the key, so insertOrUpdate with the same num replaces the stored series.
 * season_pos and episode_pos record where the user stopped, and markSeriesRecent writes them.
 * keepMarks carries only is_favorite over to a reloaded series of the same name.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * A series as get_series returns it, stored by Realm with num as the primary key. The
 * favourite, recent and position fields are the app's own.
 */
public class SeriesModel extends RealmObject implements Serializable {

    /**
     * Portal series are numbered from 1 in load order, in a numbering separate from movies because
     * they are stored as another class.
     */
    @PrimaryKey
    private int num;
    private String name;
    private String series_id;
    /**
     * The JSON key cover is read into stream_icon, just as youtube_trailer is read into youtube
     * below.
     */
    @SerializedName("cover")
    private String stream_icon;
    private String plot;
    private String cast;
    private String genre;
    private String releaseDate;
    private String last_modified;
    private String rating;
    @SerializedName("youtube_trailer")
    private String youtube;
    private String category_id;
    private String category_name;
    private boolean is_favorite;
    private boolean is_recent;
    private int season_pos;
    private int episode_pos;
    /**
     * Set for a portal series: its list's link command.
     */
    private String cmd;

    /**
     * A series of a portal's list, stored under num, in the genre named categoryName.
     */
    public static SeriesModel fromPortal(com.welvonor.vu.player.player.stalker.model.Movie item, int num, String categoryName) {
        SeriesModel series = new SeriesModel();
        series.num = num;
        series.name = item.getName();
        series.series_id = item.getId();
        series.stream_icon = item.getScreenshot_uri();
        series.plot = item.getDescription();
        series.cast = item.getActors();
        // A portal item has no genre text of its own, so genre repeats the category title, and
        // getGenre returns that title.
        series.genre = categoryName;
        // The item's year is the only release date a portal item supplies.
        series.releaseDate = item.getYear();
        series.rating = item.getRate();
        series.category_id = item.getCategory_id();
        series.category_name = categoryName;
        series.cmd = item.getCmd();
        return series;
    }

    public String getCmd() {
        return cmd;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    /**
     * Never null.
     */
    public String getGenre() {
        return genre == null ? "" : genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    /**
     * Seconds since the epoch, as text.
     */
    public String getLast_modified() {
        return last_modified;
    }

    /**
     * Null, empty or non-numeric text gives 0.
     */
    public float getRating() {
        try {
            // Example: "7.5" gives 7.5f. A null rating throws NullPointerException and "N/A"
            // throws NumberFormatException; both are caught below and give 0.
            return Float.parseFloat(rating);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    public String getYoutube() {
        return youtube;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }

    public int getSeason_pos() {
        return season_pos;
    }

    public void setSeason_pos(int season_pos) {
        this.season_pos = season_pos;
    }

    public int getEpisode_pos() {
        return episode_pos;
    }

    public void setEpisode_pos(int episode_pos) {
        this.episode_pos = episode_pos;
    }

    public boolean isIs_recent() {
        return is_recent;
    }
}
