package com.welvonor.vu.player.player.stalker.model;

import java.util.List;

/**
 * The paging counters all report 0 and getData() returns null. Check the list for null before
 * looping; don't rely on total_items to size anything.
 */
public class StalkerEpgData {

    public int getCur_page() {
        return 0;
    }

    public int getSelected_item() {
        return 0;
    }

    public int getTotal_items() {
        return 0;
    }

    public List<StalkerEpgModel> getData() {
        return null;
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
