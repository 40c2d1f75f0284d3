// Stand-in written for this project (not product code): starts the three stand-in servers.
package stubs;

import java.io.IOException;

/** Starts the panel, Xtream Codes and portal stand-ins on 127.0.0.1:8780, 8781 and 8782 and stays up. */
public final class StandIns {
    public static void main(String[] args) throws IOException {
        System.out.println("panel stand-in (always refuses): http://127.0.0.1:" + PanelStandIn.start(8780).getAddress().getPort() + "/panel/device_info");
        System.out.println("xtream codes stand-in: http://127.0.0.1:" + XtreamStandIn.start(8781).getAddress().getPort() + "/player_api.php");
        System.out.println("stalker portal stand-in: http://127.0.0.1:" + PortalStandIn.start(8782).getAddress().getPort() + "/portal.php (movie details: /tmdb/ID)");
    }
}
