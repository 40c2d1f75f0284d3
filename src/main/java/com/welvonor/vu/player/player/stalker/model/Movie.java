/*
 * Serializable movie record kept in public string fields, plus two int flags, fav and lock, that
 * have setters. Four getters normalise missing values so callers can use the result directly:
 * rating, screenshot uri, time and year fall back to fixed defaults. The remaining getters return
 * their fields as stored. toString prints the raw fields, not the normalised values.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class Movie  implements Serializable {

    public String actors;

    public String added;

    public String category_id;

    public String cmd;

    public String description;

    public String director;

    public String id;

    public String name;

    public String rating_imdb;

    public String screenshot_uri;

    public String year;

    public String time;

    public String is_series;

    public String tmdb_id;


    /**
     * fav and lock start at 0 under both constructors and are the only fields with setters.
     */
    public int fav;

    public int lock;

    /**
     * Leaves every string field null and both flags at 0; the normalising getters still return
     * their defaults.
     */
    public Movie() {
    }

    public String getActors() {
        return actors;
    }

    public String getAdded() {
        return added;
    }

    public String getAge() {
        return null;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCmd() {
        return cmd;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public int getFav() {
        return fav;
    }

    public String getId() {
        return id;
    }

    public String getIs_series() {
        return is_series;
    }

    public int getLock() {
        return lock;
    }

    public String getName() {
        return name;
    }

    /**
     * A null, blank or n/a rating (in any case) becomes 0.0. Otherwise the trimmed text gets .0
     * appended when it has no dot, so " 7 " gives 7.0 and 6.5 stays 6.5.
     */
    public String getRate() {
        if (rating_imdb == null) return "0.0";

        String trim = rating_imdb.trim();
        if (trim.isEmpty() || trim.equalsIgnoreCase("n/a")) {
            return "0.0";
        }

        if (!trim.contains(".")) {
            trim = trim + ".0";
        }

        return trim;
    }

    public String getScreenshot_uri() {
        // Null becomes the empty string, so the value can be passed on without a null check.
        return screenshot_uri == null ? "" : screenshot_uri;
    }

    public String getTime() {
        // Null, or the text n/a or null in any case, becomes 0, which StalkerHomeActivity parses
        // as an integer duration; other values pass through unchanged.
        if (time == null || time.equalsIgnoreCase("n/a") || time.equalsIgnoreCase("null"))
            return "0";
        return time;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public String getYear() {
        // Null or empty becomes 0000, so this never returns an empty string.
        return (year == null || year.isEmpty()) ? "0000" : year;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    @Override
    public String toString() {
        return "Movie{" +
                "actors='" + actors + '\'' +
                ", added='" + added + '\'' +
                ", age='null'" +
                ", category_id='" + category_id + '\'' +
                ", cmd='" + cmd + '\'' +
                ", description='" + description + '\'' +
                ", director='" + director + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", rating_imdb='" + rating_imdb + '\'' +
                ", screenshot_uri='" + screenshot_uri + '\'' +
                ", year='" + year + '\'' +
                ", time=" + time +
                ", is_series=" + is_series +
                ", tmdb_id=" + tmdb_id +
                ", fav=" + fav +
                ", lock=" + lock +
                '}';
    }

    /**
     * Sets the fourteen string fields in parameter order, while fav and lock stay 0.
     */
    public Movie(String actors, String added, String category_id, String cmd, String description, String director, String id, String name, String rating_imdb, String screenshot_uri, String year, String time, String is_series, String tmdb_id) {
        this.actors = actors;
        this.added = added;
        this.category_id = category_id;
        this.cmd = cmd;
        this.description = description;
        this.director = director;
        this.id = id;
        this.name = name;
        this.rating_imdb = rating_imdb;
        this.screenshot_uri = screenshot_uri;
        this.year = year;
        this.time = time;
        this.is_series = is_series;
        this.tmdb_id = tmdb_id;
    }
}
