/*
 * Serializable channel entry holding id, name, number, cmd, status, genre id, xmltv id, logo and
 * archive. The fields are exposed only through getters, with no setters or constructor arguments.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class Channel implements Serializable {
    private String id;
    private String name;
    private String number;
    private String cmd;
    private int status;
    private String tv_genre_id;
    private String xmltv_id;
    private String logo;
    private int archive;

    public String getCmd() {
        return cmd;
    }


    public String getId() {
        return id;
    }

    public int getArchive() {
        return archive;
    }


    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public String getTv_genre_id() {
        return tv_genre_id;
    }

    public String getXmltv_id() {
        return xmltv_id;
    }

    @Override
    public String toString() {
        // Prints every field, with the int status and archive inside quotes like the strings.
        return "Channel{id='" + id + "', name='" + name + "', number='" + number + "', cmd='" + cmd + "', status='" + status + "', tv_genre_id='" + tv_genre_id + "', xmltv_id='" + xmltv_id + "', logo='" + logo + "', archive='" + archive + "'}";
    }
}
