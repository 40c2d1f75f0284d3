package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * The account of a load.php portal: its MAC and expiry date (null when the portal leaves them
 * out).
 */
public class StalkerMiddleAccountModel implements Serializable {
    private String end_date;
    private String mac;

    public String getEnd_date() {
        return end_date;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        return "StalkerMiddleAccountModel{" +
                "end_date='" + end_date + "'" +
                ", mac='" + mac + "'" +
                '}';
    }
}
