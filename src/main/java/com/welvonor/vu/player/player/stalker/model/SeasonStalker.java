package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;
import java.util.List;

/**
 * All getters return null, including getSeries(). A caller counting episodes must null-check the
 * list before calling size() or iterating.
 */
public class SeasonStalker implements Serializable {

    public String getId() {
        return null;
    }

    public String getName() {
        return null;
    }

    public List<Integer> getSeries() {
        return null;
    }

    public String getCategory_id() {
        return null;
    }

    public String getScreenshot_uri() {
        return null;
    }

    public String getCmd() {
        return null;
    }

    @Override
    public String toString() {
        return "SeasonStalker{" +
                "id='null'" +
                ", name='null'" +
                ", series=null" +
                ", category_id='null'" +
                ", screenshot_uri='null'" +
                ", cmd='null'" +
                '}';
    }
}
