/*
 * Holds a get_series_info answer as Gson reads it. Neither field has a setter, so only the JSON
 * fills them.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The answer of get_series_info: the episodes keyed by season number.
 */
public class InfoSerie implements Serializable {

    /**
     * Season number as text maps to that season's episode list. It stays null when the answer has
     * no episodes key.
     */
    private Map<String, List<Episode>> episodes;
    private Object info;

    public Map<String, List<Episode>> getEpisodes() {
        return episodes;
    }

    /**
     * The series' own details (plot, backdrop_path...) as Gson read them.
     */
    public Object getInfo() {
        return info;
    }
}
