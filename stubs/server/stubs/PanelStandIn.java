// Stand-in written for this project (not product code): the panel / device-activation licence
// server. It refuses every request, so the app's licence and expiry checks never pass.
package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

/** Answers any request (device_info, logout, ...) with HTTP 403 and a small JSON error. */
public final class PanelStandIn {
    public static HttpServer start(int port) throws IOException {
        return Catalogue.serve(port, x -> {
            x.getRequestBody().readAllBytes();
            JsonObject e = new JsonObject();
            e.addProperty("status", false);
            e.addProperty("message", "device not activated");
            Catalogue.json(x, 403, e);
        });
    }
}
