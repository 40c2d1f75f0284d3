/*
 * Holds the details of one movie as text, exactly as the server sends them. There are no setters,
 * so only deserialization fills the fields.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;

/**
 * The "info" object of get_vod_info.
 */
public class MovieInfo implements Serializable {

    private String cover_big;
    private String description;
    private String duration;
    private String genre;
    private String releasedate;
    private String cast;
    private String youtube_trailer;

    /**
     * Never null.
     */
    public String getCover_big() {
        // A cover missing from the answer reads as "", so callers can test isEmpty() without
        // checking for null first.
        return cover_big == null ? "" : cover_big;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getGenre() {
        return genre;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public String getCast() {
        return cast;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }
}
