/*
 * Keeps one programme of a channel's guide and derives two things from it: how far it has played
 * and the catch-up stream link. getProgress compares the clock with the two timestamps. getUrl
 * formats start and the timestamp span into the timeshift path. Both need start, start_timestamp
 * and stop_timestamp to be set first.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;

/**
 * One programme of get_short_epg / get_simple_data_table. start and end are the server's local
 * time as "yyyy-MM-dd HH:mm:ss", the timestamps are seconds since the epoch and the title is
 * Base64 text. A portal's programme also carries the archive cmd that its portal makes a link of.
 */
public class CatchUpEpg implements Serializable {

    private int epg_id;
    private String title;
    private String start;
    private String end;
    private long start_timestamp;
    private long stop_timestamp;
    private int now_playing;
    private int has_archive;
    private String cmd;

    public int getEpg_id() {
        return epg_id;
    }

    public void setEpg_id(int epg_id) {
        this.epg_id = epg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(long start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public long getStop_timestamp() {
        return stop_timestamp;
    }

    public void setStop_timestamp(long stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    public int getNow_playing() {
        return now_playing;
    }

    public void setNow_playing(int now_playing) {
        this.now_playing = now_playing;
    }

    public int getHas_archive() {
        return has_archive;
    }

    public void setHas_archive(int has_archive) {
        this.has_archive = has_archive;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    /**
     * Elapsed share of the programme now, in percent (below 0 before it starts, above 100 after).
     */
    public int getProgress() {
        // Seconds, so that it can be compared with the two timestamps.
        long now = System.currentTimeMillis() / 1000;
        // Math.max(1, ...) keeps a zero or reversed span from dividing by zero. Example: start
        // 1000, stop 4600 and now 1900 give 900 * 100 / 3600 = 25. The sum runs in long and is
        // only cast to int at the end.
        return (int) ((now - start_timestamp) * 100 / Math.max(1, stop_timestamp - start_timestamp));
    }

    /**
     * The Xtream Codes timeshift URL of this programme:
     * base/timeshift/user/password/minutes/yyyy-MM-dd:HH-mm/streamId.ts
     */
    public String getUrl(String baseUrl, String username, String password, String streamId) {
        // start must have the "yyyy-MM-dd HH:mm:ss" shape and at least 16 characters, or substring
        // throws. The date part is kept as it is and a time of 20:30:00 becomes "20-30".
        String begin = start.substring(0, 10) + ":" + start.substring(11, 16).replace(':', '-');
        // Trailing slashes are stripped so that exactly one slash separates the base from
        // "/timeshift/". The length is whole minutes, rounded down: a span of 5400 seconds gives
        // 90, and one of 5459 also gives 90.
        return baseUrl.replaceAll("/+$", "") + "/timeshift/" + username + "/" + password + "/"
                + (stop_timestamp - start_timestamp) / 60 + "/" + begin + "/" + streamId + ".ts";
    }
}
