/*
 * Holds a list of movies and a separate total_items count; getData never returns null, while
 * toString shows the raw fields.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.util.ArrayList;
import java.util.List;

public class VodData {

    /*==============================================================================================
    ============================================Variables============================================
    ==============================================================================================*/
    private long total_items;
    private List<Movie> data;


    /*==============================================================================================
    =============================================Methods=============================================
    ==============================================================================================*/
    public List<Movie> getData() {
        // A null list gives a fresh empty ArrayList on each call, so adding to it stores nothing;
        // a set list is returned as is.
        if (data == null) {
            return new ArrayList<>();
        } else return data;
    }

    public long getTotal_items() {
        return total_items;
    }

    @Override
    public String toString() {
        // Prints the raw data field, so an unset list shows as null even though getData returns an
        // empty list.
        return "VodData{" +
                "total_items=" + total_items +
                ", data=" + data +
                '}';
    }

}
