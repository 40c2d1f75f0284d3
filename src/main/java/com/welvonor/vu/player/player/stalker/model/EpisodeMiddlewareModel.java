/*
 * Serializable episode entry declaring accessors for id, season id, name and series number as
 * strings, an is_episode flag as a boolean, and series as a list of Integer.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;
import java.util.List;

public class EpisodeMiddlewareModel implements Serializable {

    public String getId() {
        return null;
    }

    public String getSeason_id() {
        return null;
    }

    public boolean isIs_episode() {
        return false;
    }

    public List<Integer> getSeries() {
        return null;
    }

    public String getSeries_number() {
        return null;
    }

    public String getName() {
        return null;
    }

    @Override
    public String toString() {
        return "EpisodeMiddlewareModel{id='null', season_id='null', name='null', is_episode=false, series=null, series_number='null'}";
    }
}
