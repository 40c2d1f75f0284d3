/*
 * Serializable holder for one catch-up group: a name, a day-of-week label and its list of
 * CatchUpEpg events. Every field starts null until its setter is called.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;
import java.util.List;

public class CatchupModel implements Serializable {
    private String dayofweek;
    private List<CatchUpEpg> epgEvents;
    private String name;

    public String getDayofweek() {
        return this.dayofweek;
    }

    public List<CatchUpEpg> getEpgEvents() {
        return this.epgEvents;
    }

    public String getName() {
        return this.name;
    }

    public void setDayofweek(String dayofweek) {
        this.dayofweek = dayofweek;
    }

    public void setEpgEvents(List<CatchUpEpg> epgEvents) {
        this.epgEvents = epgEvents;
    }

    public void setName(String name) {
        this.name = name;
    }
}
