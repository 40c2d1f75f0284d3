package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * Serializable, so any field added later must also be Serializable or be transient.
 */
public class CmdModel implements Serializable {

    public String getCmd() {
        return null;
    }

    public String getId() {
        return null;
    }

    @Override
    public String toString() {
        return "CmdModel{id='null', cmd='null'}";
    }
}
