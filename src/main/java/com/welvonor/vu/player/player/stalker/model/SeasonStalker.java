package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;
import java.util.List;

/**
 * One season of a portal series: series lists its episode numbers, cmd is the season's link
 * command. A caller counting episodes must null-check the list before calling size() or iterating.
 */
public class SeasonStalker implements Serializable {
    private String id;
    private String name;
    private List<Integer> series;
    private String category_id;
    private String screenshot_uri;
    private String cmd;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getSeries() {
        return series;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getScreenshot_uri() {
        return screenshot_uri;
    }

    public String getCmd() {
        return cmd;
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
