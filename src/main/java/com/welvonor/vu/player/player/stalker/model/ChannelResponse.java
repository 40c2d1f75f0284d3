/*
 * Wrapper whose single field js holds the ChannelData; getChannelData returns it unchanged, or
 * null when it was never set.
 */
package com.welvonor.vu.player.player.stalker.model;

public class ChannelResponse {

    private ChannelData js;

    public ChannelResponse() {
    }


    public ChannelData getChannelData() {
        return js;
    }

    @Override
    public String toString() {
        return "ChannelResponse{" +
                "js=" + js +
                '}';
    }

}
