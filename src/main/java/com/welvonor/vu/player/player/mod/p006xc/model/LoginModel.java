/*
 * Holds the account fields a login answer returns. The connection counts stay text, as they are
 * sent.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;

/**
 * The "user_info" object of a player_api.php login. exp_date is in seconds since the epoch and is
 * null for accounts that do not expire.
 */
public class LoginModel implements Serializable {

    private String username;
    private String status;
    private String message;
    /**
     * A Long rather than a long, so a missing or null date stays null and is never read as 0,
     * which would be an expiry at the epoch.
     */
    private Long exp_date;
    private String active_cons;
    private String max_connections;

    public String getUsername() {
        return username;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Long getExp_date() {
        return exp_date;
    }

    public String getActive_cons() {
        return active_cons;
    }

    public String getMax_connections() {
        return max_connections;
    }
}
