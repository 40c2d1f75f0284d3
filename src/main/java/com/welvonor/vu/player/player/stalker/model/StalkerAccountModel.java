package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * The portal account: its MAC and phone (null when the portal leaves them out).
 */
public class StalkerAccountModel implements Serializable {
    private String mac;
    private String phone;

    public String getMac() {
        return mac;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "StalkerAccountModel{" +
                "mac='" + mac + "'" +
                ", phone='" + phone + "'" +
                '}';
    }
}
