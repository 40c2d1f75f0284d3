/*
 * Wraps a SeasonData under js; getSeasonData returns it, or null when js was never set.
 */
package com.welvonor.vu.player.player.stalker.model;

public class SeasonResponse {

    private SeasonData js;

    public SeasonData getSeasonData() {
        return js;
    }

    @Override
    public String toString() {
        return "SeasonResponse{" +
                "js=" + js +
                '}';
    }
}
