package com.welvonor.vu.player.player.stalker.model;

import com.welvonor.vu.player.player.parent.apps.PurpleApp;

import java.io.Serializable;
import java.util.Calendar;

import unnamed.ActivityHelper;

/**
 * One EPG programme entry. Name, times, real_id and mark_archive (1: in the archive) come from
 * the answer; the other text getters return null and the other numeric getters 0.
 */
public class StalkerEpgModel implements Serializable {
    private String name, time, time_to, real_id;
    private long start_timestamp, stop_timestamp;
    private int mark_archive;

    public String getId() {
        return null;
    }

    public String getCh_id() {
        return null;
    }

    public String getTime() {
        return time;
    }

    public String getTime_to() {
        return time_to;
    }

    public int getDuration() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getDescr() {
        return null;
    }

    public String getReal_id() {
        return real_id;
    }

    public String getT_time() {
        return null;
    }

    public String getT_time_to() {
        return null;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public long getStop_timestamp() {
        return stop_timestamp;
    }

    public int getOpen() {
        return 0;
    }

    public int getMark_archive() {
        return mark_archive;
    }

    public String getDate() {
        //2016-09-04 00:30:00 (formato entrada)
        String input = "yyyy-MM-dd HH:mm:ss";
        //04/09/2016
        String output = "dd/MM/yyyy";
        return ActivityHelper.convertDate(input, output, time);
    }

    /**
     * Both bounds are inclusive: a current time exactly equal to start or finish counts as
     * current. The bounds are the programme's time and time_to, read in the time zone that the
     * portal cookie names.
     */
    public boolean isCurrent() {
        long current = Calendar.getInstance().getTime().getTime();
        long start = ActivityHelper.toMillis(time, PurpleApp.timeZoneId);
        long finish = ActivityHelper.toMillis(time_to, PurpleApp.timeZoneId);
        if (current >= start && current <= finish) return true;
        else return false;
    }

    @Override
    public String toString() {
        return "StalkerEpgModel{" +
                "id='null'" +
                ", ch_id='null'" +
                ", time='null'" +
                ", time_to='null'" +
                ", duration=0" +
                ", name='null'" +
                ", descr='null'" +
                ", real_id='null'" +
                ", t_time='null'" +
                ", t_time_to='null'" +
                ", start_timestamp=0" +
                ", stop_timestamp=0" +
                ", open=0" +
                ", mark_archive=0" +
                '}';
    }
}
