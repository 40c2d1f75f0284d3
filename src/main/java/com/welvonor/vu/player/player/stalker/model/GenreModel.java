/*
 * Serializable genre pair of id and title, set through the constructor and also kept in public
 * fields.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

import unnamed.Utils;

public class GenreModel implements Serializable {
    public String id;

    public String title;

    public GenreModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public String toString() {
        // The builder already holds the prefix and the id; Utils.build receives it together with
        // the title and the closing text.
        return Utils.build(new StringBuilder("GenreModel{id='").append(id).append("', title='"), title, "'}");
    }
}
