/*
 * Serializable wrapper for a list of EPGDateModel kept in its js field and returned as stored by
 * getJs.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;
import java.util.List;

public class EPGDateResponse implements Serializable {
    private List<EPGDateModel> js;

    public List<EPGDateModel> getJs() {
        return js;
    }

    @Override
    public String toString() {
        return "EPGDateResponse{js=null}";
    }
}
