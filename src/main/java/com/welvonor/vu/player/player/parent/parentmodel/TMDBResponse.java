/*
 * Holds a film's overview, release date, runtime and backdrop path, read only through getters.
 */
package com.welvonor.vu.player.player.parent.parentmodel;

import java.io.Serializable;

/**
 * Movie details from the TMDB "movie" endpoint.
 */
public class TMDBResponse implements Serializable {

    private String overview;
    private String release_date;
    /**
     * Minutes; 0 when absent, which formatDuration shows as "0m".
     */
    private int runtime;
    private String backdrop_path;

    public String getOverview() {
        return overview;
    }

    public String getRelease_date() {
        return release_date;
    }

    public int getRuntime() {
        return runtime;
    }

    public String getBackdrop_path() {
        return backdrop_path;
    }
}
