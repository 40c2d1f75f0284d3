/*
 * Groups the episodes of one season under its name for the series screen. It is a plain holder and
 * not a Realm object.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;
import java.util.List;

/**
 * One season of a series: its name and its episodes, grouped by the series screen.
 */
public class Season implements Serializable {

    private String name;
    private String category_name;
    private List<EpisodeModel> episodeModels;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<EpisodeModel> getEpisodeModels() {
        return episodeModels;
    }

    /**
     * Takes a raw List, so the caller must put only EpisodeModel items in it for getEpisodeModels
     * to hand them out as such.
     */
    public void setEpisodeModels(List episodeModels) {
        this.episodeModels = episodeModels;
    }
}
