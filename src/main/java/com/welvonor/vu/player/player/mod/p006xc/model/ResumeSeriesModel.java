/*
 * Serializable record that pairs a name with an int season_pos and an int episode_pos. All three
 * are public fields with matching getters and setters.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;

public class ResumeSeriesModel  implements Serializable {
    /**
     * Both positions are 0 on a new instance. The setters do no range check, so a negative value
     * is stored as given.
     */
    public int episode_pos;
    public String name;
    public int season_pos;

    public int getEpisode_pos() {
        return episode_pos;
    }

    public String getName() {
        return name;
    }

    public int getSeason_pos() {
        return season_pos;
    }

    public void setEpisode_pos(int episode_pos) {
        this.episode_pos = episode_pos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeason_pos(int season_pos) {
        this.season_pos = season_pos;
    }
}
