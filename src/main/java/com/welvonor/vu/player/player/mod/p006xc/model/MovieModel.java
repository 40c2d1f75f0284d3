/*
 * Stores one movie in Realm for every kind of playlist. Gson fills it from the Xtream list, and
 * fromM3UItem and fromPortal build it from an M3U entry or a portal item. Realm keys it by num, so
 * the loaders number movies from 1 in list order. The user's marks (favourite, recent, progress)
 * are not part of any answer; keepMarks copies them onto the newly loaded movie of the same name.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import unnamed.M3uItem;

/**
 * A VOD stream as get_vod_streams returns it, stored by Realm with num as the primary key. The
 * favourite, recent and progress fields are the app's own; url is set for M3U playlists only.
 */
public class MovieModel extends RealmObject implements Serializable {

    /**
     * insertOrUpdate replaces the stored movie that has the same num, whatever its name. A second
     * playlist's movie 1 therefore overwrites the first playlist's movie 1.
     */
    @PrimaryKey
    private int num;
    private String name;
    private String stream_id;
    private String stream_icon;
    private String rating;
    private String added;
    private String category_id;
    private String category_name;
    /**
     * The JSON key container_extension is read into extension.
     */
    @SerializedName("container_extension")
    private String extension;
    /**
     * The JSON key tmdb is read into tmdb_id.
     */
    @SerializedName("tmdb")
    private String tmdb_id;
    private String url;
    private boolean is_favorite;
    /**
     * A movie with is_recent set survives clearUnmarkedModels just as a favourite one does.
     */
    private boolean is_recent;
    private long recent_mil;
    /**
     * Watched share in percent and the last position in milliseconds.
     */
    private int pro;
    private long time;
    /**
     * A portal movie's link command and the details its list gave.
     */
    private String cmd;
    private String description;
    private String actors;
    private String year;

    /**
     * A movie entry of an M3U playlist, stored under num: its title, logo and URL, and its group
     * title as category name (an empty one becomes "All", as for channels).
     */
    public static MovieModel fromM3UItem(M3uItem item, int num) {
        MovieModel movie = new MovieModel();
        // The caller chooses num. saveM3UData passes the movie's 1-based place among the
        // playlist's movies, counted apart from the channels.
        movie.num = num;
        movie.name = item.name;
        movie.stream_icon = item.tvgLogo;
        // TextUtils.isEmpty treats null and "" alike, so both land in "All".
        movie.category_name = TextUtils.isEmpty(item.getGroupTitle()) ? "All" : item.getGroupTitle();
        movie.url = item.url;
        return movie;
    }

    /**
     * A movie of a portal's list, stored under num, in the genre named categoryName.
     */
    public static MovieModel fromPortal(com.welvonor.vu.player.player.stalker.model.Movie item, int num, String categoryName) {
        MovieModel movie = new MovieModel();
        // PortalVodCallback passes the number of movies loaded before this page plus the item's
        // place on the page plus 1. With 28 earlier movies, the page's third item gets 31, so the
        // pages share one unbroken numbering.
        movie.num = num;
        movie.name = item.getName();
        // The portal's id becomes stream_id. url stays null for a portal movie; cmd is set
        // instead.
        movie.stream_id = item.getId();
        movie.stream_icon = item.getScreenshot_uri();
        movie.rating = item.getRate();
        movie.added = item.getAdded();
        movie.category_id = item.getCategory_id();
        movie.category_name = categoryName;
        movie.tmdb_id = item.getTmdb_id();
        movie.cmd = item.getCmd();
        movie.description = item.getDescription();
        movie.actors = item.getActors();
        movie.year = item.getYear();
        return movie;
    }

    public String getCmd() {
        return cmd;
    }

    public String getDescription() {
        return description;
    }

    public String getActors() {
        return actors;
    }

    public String getYear() {
        return year;
    }

    public String getName() {
        return name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    /**
     * Never null, so it can be shown as text directly.
     */
    public String getRating() {
        // A rating missing from the answer shows as empty text instead of "null".
        return rating == null ? "" : rating;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getExtension() {
        return extension;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getPro() {
        return pro;
    }

    public long getTime() {
        return time;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }

    public void setPro(int pro) {
        this.pro = pro;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setRecent_mil(long recent_mil) {
        this.recent_mil = recent_mil;
    }

    public long getRecent_mil() {
        return recent_mil;
    }

    public boolean isIs_recent() {
        return is_recent;
    }
}
