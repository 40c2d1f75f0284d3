/*
 * OkHttp interceptor that writes one debug line under the HTTP tag before it passes the request on
 * and one after the response arrives. It returns the response unchanged.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call at a level: 1 the request and status lines, 2 also the headers.
 */
public class HeaderInterceptor implements Interceptor {

    public final int level;

    public HeaderInterceptor(int level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Any level below 2, including 0, still logs the method and URL; only a level of 2 or more
        // adds the headers.
        Log.d("HTTP", "--> " + request.method() + " " + request.url() + (level >= 2 ? "\n" + request.headers() : ""));
        // If proceed throws, no response line is logged and the IOException reaches the caller.
        Response response = chain.proceed(request);
        Log.d("HTTP", "<-- " + response.code() + " " + request.url() + (level >= 2 ? "\n" + response.headers() : ""));
        return response;
    }
}
