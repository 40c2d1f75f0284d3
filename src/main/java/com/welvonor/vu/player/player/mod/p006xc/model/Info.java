/*
 * Holds four strings describing an item (an image reference, plot text, release date and rating)
 * with plain getters and setters and a toString dump. It is Serializable, so instances can be
 * written and read with Java object serialization.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;

public class Info implements Serializable {
    private String movie_image ;
    private String plot;
    private String releasedate;
    private String rating;

    public String getMovie_image() {
        return movie_image;
    }

    public String getPlot() {
        // Unset plot comes back as an empty string, so callers need no null check. The other
        // getters return null when the field is null.
        return plot == null ? "" : plot;
    }

    public String getRating() {
        return rating;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setMovie_image(String movie_image) {
        this.movie_image = movie_image;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }



    @Override
    public String toString() {
        // Prints the raw plot field, so an unset plot shows as plot='null' here even though
        // getPlot returns an empty string.
        return "Info{" +
                "movie_image='" + movie_image + '\'' +
                ", plot='" + plot + '\'' +
                ", releasedate='" + releasedate + '\'' +
                ", rating='" + rating + '\'' +
                '}';
    }
}
