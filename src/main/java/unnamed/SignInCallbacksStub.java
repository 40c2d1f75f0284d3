/*
 * Binder stub for the sign-in callbacks interface that also receives connection events and
 * forwards them: suspend and connect go to resultHandler, failures go to connectionListener.
 * Neither handler is set by the constructor, so both must be assigned before any callback arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public final class SignInCallbacksStub extends SignInCallbacksBinder implements ConnectionCallbacks, ConnectionFailedListener {
    public static final ClientFactory DEFAULT_FACTORY = SignInFactories.DEFAULT;
    public SignInClient resultHandler;
    public ConnectionFailureHandler connectionListener;
    public final Context context;
    public final Handler handler;
    public final Holder options;
    public final Set scopes;
    public final ClientFactory factory;

    public SignInCallbacksStub(Context context, Handler handler, Holder options) {
        // attachInterface registers this object under the descriptor so that local binder lookups
        // return this instance.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = handler;
        this.options = options;
        // Scopes are read from the options holder and cast to Set.
        this.scopes = (Set) options.scopes;
        this.factory = DEFAULT_FACTORY;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.resultHandler.handleSuspended();
    }

    @Override
    public final void onConnected() {
        this.resultHandler.handleConnected(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.connectionListener.handleFailure(connectionResult);
    }
}
