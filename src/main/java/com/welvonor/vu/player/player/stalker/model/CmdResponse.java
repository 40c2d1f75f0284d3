/*
 * Serializable wrapper holding one CmdModel in its js field; getCmdModel returns it unchanged, or
 * null when it was never set.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class CmdResponse implements Serializable {
    private CmdModel js;

    public CmdModel getCmdModel() {
        return js;
    }

    @Override
    public String toString() {
        return "CmdResponse{" +
                "js=" + js +
                '}';
    }
}
