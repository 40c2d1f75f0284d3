/*
 * One page of channels: the total_items count and the Channel list, both returned exactly as
 * stored.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.util.List;

public class ChannelData {

    private int total_items;

    private List<Channel> data;

    public ChannelData() {
    }


    public List<Channel> getData() {
        return data;
    }

    public int getTotal_items() {
        return total_items;
    }

    @Override
    public String toString() {
        return "ChannelData{" +
                "total_items=" + total_items +
                ", data=" + data +
                '}';
    }
}
