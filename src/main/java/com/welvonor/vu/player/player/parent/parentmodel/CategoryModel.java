/*
 * Pairs a category id with its display name and a catch-up count; the empty constructor leaves
 * every field null or 0, and the two-argument one builds the app's own entries.
 */
package com.welvonor.vu.player.player.parent.parentmodel;

import java.io.Serializable;

/**
 * A live, VOD or series category as get_*_categories returns it. The app adds its own entries
 * with the ids "all_id", "fav_id", "resume_id" and "lock_id".
 */
public class CategoryModel implements Serializable {

    private String category_id;
    private String category_name;
    /**
     * Number of catch-up channels in the category, set by the catch-up screen.
     */
    private int catch_size;

    public CategoryModel() {
    }

    /**
     * catch_size stays 0 until setCatch_size is called.
     */
    public CategoryModel(String category_id, String category_name) {
        this.category_id = category_id;
        this.category_name = category_name;
    }

    public String getId() {
        return category_id;
    }

    public String getName() {
        return category_name;
    }

    public void setCatch_size(int catch_size) {
        this.catch_size = catch_size;
    }
}
