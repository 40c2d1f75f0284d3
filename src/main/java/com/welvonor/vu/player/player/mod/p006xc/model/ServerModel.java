/*
 * Holds a timestamp both as a long and as a string, two image references, a boolean flag and two
 * support strings. Each has a getter and a setter, and toString dumps them all. The two support
 * strings are guarded against null on write and again on read, so their getters return an empty
 * string rather than null.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;

public class ServerModel implements Serializable {
    /**
     * New instances start with timestamp 0, the flag false and both support strings empty.
     * time_now, img_logo and img_bg start null, and their getters return null unchanged.
     */
    private long timestamp_now = 0;
    private String time_now;
    private String img_logo;
    private String img_bg;
    private boolean button_whatsapp = false;
    private String support = "";
    private String txt_support = "";

    public String getImg_bg() {
        return img_bg;
    }

    public String getImg_logo() {
        return img_logo;
    }

    /**
     * Checks for null again because the field can bypass setSupport, for example when it is
     * restored by deserializing a stream that held null.
     */
    public String getSupport() {
        return support == null ? "" :  support ;
    }

    public String getTime_now() {
        return time_now;
    }

    public long getTimestamp_now() {
        return timestamp_now;
    }

    public String getTxt_support() {
        return txt_support == null ? "" : txt_support;
    }

    public boolean isButton_whatsapp() {
        return button_whatsapp;
    }

    public void setButton_whatsapp(boolean button_whatsapp) {
        this.button_whatsapp = button_whatsapp;
    }

    public void setImg_bg(String img_bg) {
        this.img_bg = img_bg;
    }

    public void setImg_logo(String img_logo) {
        this.img_logo = img_logo;
    }

    public void setSupport(String support) {
        // Stores null as an empty string, so setSupport(null) followed by getSupport() returns an
        // empty string.
        this.support =  support == null ? "" :  support ;
    }

    public void setTime_now(String time_now) {
        this.time_now = time_now;
    }

    public void setTimestamp_now(long timestamp_now) {
        this.timestamp_now = timestamp_now;
    }

    public void setTxt_support(String txt_support) {
        this.txt_support = txt_support == null ? "" :  txt_support ;
    }


    @Override
    public String toString() {
        // The long timestamp is printed inside quotes, so 0 appears as timestamp_now='0'.
        return "ServerModel{" +
                "timestamp_now='" + timestamp_now + '\'' +
                ", time_now='" + time_now + '\'' +
                ", img_logo='" + img_logo + '\'' +
                ", img_bg='" + img_bg + '\'' +
                ", button_whatsapp=" + button_whatsapp +
                ", support='" + support + '\'' +
                ", txt_support='" + txt_support + '\'' +
                '}';
    }

}
