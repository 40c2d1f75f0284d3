/*
 * Pairs a LoginModel with a ServerModel, exposed through getters and setters. toString nests each
 * part's own toString.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

public class LoginResponse {
    private LoginModel user_info;
    private ServerModel server_info;

    /**
     * The accessor is named after the type, not the field. getServerModel and setServerModel read
     * and write server_info.
     */
    public ServerModel getServerModel() {
        return server_info;
    }


    public LoginModel getUser_info() {
        return user_info;
    }



    public void setServerModel(ServerModel serverModel) {
        this.server_info = serverModel;
    }


    public void setUser_info(LoginModel user_info) {
        this.user_info = user_info;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "user_info=" + user_info +
                ", server_info=" + server_info +
                '}';
    }

}
