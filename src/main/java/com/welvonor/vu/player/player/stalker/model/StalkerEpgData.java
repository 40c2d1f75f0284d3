package com.welvonor.vu.player.player.stalker.model;

import java.util.List;

/**
 * One page of programmes: total_items counts the day's programmes over all pages. cur_page and
 * selected_item are not read from the answer and report 0.
 */
public class StalkerEpgData {
    private int total_items;
    private List<StalkerEpgModel> data;

    public int getCur_page() {
        return 0;
    }

    public int getSelected_item() {
        return 0;
    }

    public int getTotal_items() {
        return total_items;
    }

    public List<StalkerEpgModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "StalkerEpgData{" +
                "cur_page=0" +
                ", selected_item=0" +
                ", total_items=0" +
                ", data=null" +
                '}';
    }
}
