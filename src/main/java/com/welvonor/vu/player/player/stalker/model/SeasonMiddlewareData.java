/*
 * Holds a season list for the middleware season answer; getSeasonModels always returns null, so
 * callers must null-check.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;
import java.util.List;

public class SeasonMiddlewareData implements Serializable {

    public List<SeasonMiddlewareModel> getSeasonModels() {
        return null;
    }

    @Override
    public String toString() {
        // Fixed text; it reads no object state.
        return "SeasonMiddlewareData{" +
                "data=null" +
                ", total_items='null'" +
                '}';
    }
}
