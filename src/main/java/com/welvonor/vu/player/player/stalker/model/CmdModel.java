/*
 * Serializable pair of an id and a cmd string, read through getters.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class CmdModel implements Serializable {
    private String id;
    private String cmd;

    public String getCmd() {
        return cmd;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "CmdModel{id='null', cmd='null'}";
    }
}
