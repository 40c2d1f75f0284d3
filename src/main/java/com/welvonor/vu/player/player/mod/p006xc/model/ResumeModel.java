/*
 * Serializable record holding a name, a long last_position, an int pro and a tmdb_id string. Each
 * field is public and has a matching getter and setter.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;

public class ResumeModel implements Serializable {
    public long last_position;
    public String name;
    public int pro;
    /**
     * Starts as an empty string, so getTmdb_id returns an empty string on a new instance.
     * setTmdb_id(null) still stores null.
     */
    public String tmdb_id="";

    public long getLast_position() {
        return last_position;
    }

    public String getName() {
        return name;
    }

    public int getPro() {
        return pro;
    }

    public String getTmdb_id() {
        return tmdb_id ;
    }

    public void setLast_position(long last_position) {
        this.last_position = last_position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPro(int pro) {
        this.pro = pro;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }
}
