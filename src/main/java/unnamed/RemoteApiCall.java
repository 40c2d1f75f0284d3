/*
 * Abstract unit of work run against a ClientConnection and tagged with a client id. Subclasses
 * decide whether it can run, which features it needs, how it executes, and how failures and
 * results are reported.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class RemoteApiCall {
    public final int clientId;

    public RemoteApiCall(int clientId) {
        this.clientId = clientId;
    }

    /**
     * Returns status code 19 with the exception's simple class name and localized message. A
     * missing message gives text such as "DeadObjectException: null".
     */
    public static Status fromRemoteException(RemoteException remoteException) {
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage());
    }

    public abstract boolean canRun(ClientConnection connection);

    public abstract Feature[] getRequiredFeatures(ClientConnection connection);

    public abstract void setFailureStatus(Status status);

    public abstract void setRuntimeFailure(RuntimeException runtimeException);

    public abstract void execute(ClientConnection connection) throws DeadObjectException;

    public abstract void notifyResult(LanguageSelector languageSelector, boolean flag);
}
