/*
 * Serializable EPG date entry with a human-readable text f_human, a text in f_mysql form and an
 * int today. These are kept in public fields that also have getters and setters.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class EPGDateModel implements Serializable {
   public String f_human;

   public String f_mysql;

   public int today;

    public String getF_human() {
        return f_human;
    }

    public String getF_mysql() {
        return f_mysql;
    }

    public int getToday() {
        return today;
    }

    public void setF_human(String f_human) {
        this.f_human = f_human;
    }

    public void setF_mysql(String f_mysql) {
        this.f_mysql = f_mysql;
    }

    public void setToday(int today) {
        this.today = today;
    }

    /**
     * The two strings are printed in quotes, while today is printed bare.
     */
    @Override
    public String toString() {
        return "EPGDateModel{" +
                "f_human='" + f_human + '\'' +
                ", f_mysql='" + f_mysql + '\'' +
                ", today=" + today +
                '}';
    }
}
