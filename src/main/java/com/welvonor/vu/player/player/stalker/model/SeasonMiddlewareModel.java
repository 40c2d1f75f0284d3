/*
 * Describes one middleware season entry, but the class has no fields: every String getter returns
 * null and isIs_season returns false, so any caller must null-check each value.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class SeasonMiddlewareModel implements Serializable {

    public String getId() {
        return null;
    }

    public String getVideo_id() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getSeason_number() {
        return null;
    }

    public String getSeason_series() {
        return null;
    }

    /**
     * Always false, so a filter that keeps only entries flagged as seasons keeps none of these.
     */
    public boolean isIs_season() {
        return false;
    }

    public String getDate_add() {
        return null;
    }

    public String getDate_modify() {
        return null;
    }

    @Override
    public String toString() {
        // With no fields to read, the text is fixed and mirrors the getters' constant results.
        return "SeasonMiddlewareModel{" +
                "id='null'" +
                ", video_id='null'" +
                ", name='null'" +
                ", season_number='null'" +
                ", season_series='null'" +
                ", is_season=false" +
                ", date_add='null'" +
                ", date_modify='null'" +
                '}';
    }

}
