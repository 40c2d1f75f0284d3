/*
 * Top-level middleware season wrapper; getSeasonData always returns null, so callers must
 * null-check before going deeper.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class SeasonMiddlewareResponse implements Serializable {

    public SeasonMiddlewareData getSeasonData() {
        return null;
    }

    @Override
    public String toString() {
        return "SeasonMiddlewareResponse{" +
                "js=null" +
                '}';
    }
}
