/*
 * Wrapper whose js field holds the VodData; getVodData returns it unchanged, or null until it is
 * set.
 */
package com.welvonor.vu.player.player.stalker.model;

public class MovieResponse {

    private VodData js;

    public MovieResponse() {
    }

    public VodData getVodData() {
        return js;
    }

    @Override
    public String toString() {
        return "MovieResponse{" +
                "js=" + js +
                '}';
    }

}
