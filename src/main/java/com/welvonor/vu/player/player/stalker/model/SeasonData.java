/*
 * Page of seasons: a total_items count kept as a long, unlike ChannelData's int, and a list of
 * SeasonStalker entries, both returned as stored.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.util.List;

public class SeasonData {
    private long total_items;

    private List<SeasonStalker> data;

    public List<SeasonStalker> getData() {
        return data;
    }

    public long getTotal_items() {
        return total_items;
    }

    @Override
    public String toString() {
        return "SeasonData{" +
                "total_items=" + total_items +
                ", data=" + data +
                '}';
    }
}
