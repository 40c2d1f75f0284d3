package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * getMac() and getPhone() both return null, so account details read from here are always absent.
 */
public class StalkerAccountModel implements Serializable {

    public String getMac() {
        return null;
    }

    public String getPhone() {
        return null;
    }

    @Override
    public String toString() {
        return "StalkerAccountModel{" +
                "mac='null'" +
                ", phone='null'" +
                '}';
    }
}
