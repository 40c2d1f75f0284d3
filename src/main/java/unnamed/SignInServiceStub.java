/*
 * Binder stub that receives sign-in callback transactions. onTransact checks the interface token,
 * then unmarshals the typed arguments for each known code. Only code 8 acts on its data: it casts
 * this object to SignInCallbacksStub and posts a DeferredRunnable carrying the request to that
 * stub's handler. The other known codes read their parcels and reply with no exception, and
 * unknown codes return false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInServiceStub extends Binder implements SignInCallbacks, IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        // Codes above LAST_CALL_TRANSACTION are system transactions and go to Binder first; lower
        // codes must carry this interface's descriptor, and enforceInterface throws if it does not
        // match.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else data.enforceInterface(this.getInterfaceDescriptor());
        switch (code) {
            case 3:
                ConnectionResult resultCode = (ConnectionResult) ParcelHelper.readTypedObject(data, ConnectionResult.CREATOR);
                zaa connectResp = (zaa) ParcelHelper.readTypedObject(data, zaa.CREATOR);
                break;
            case 4:
                Status status = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
                break;
            case 6:
                Status status1 = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
                break;
            case 7:
                Status status2 = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
                GoogleSignInAccount result = (GoogleSignInAccount) ParcelHelper.readTypedObject(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                zak request = (zak) ParcelHelper.readTypedObject(data, zak.CREATOR);
                // The cast succeeds only when the concrete stub is a SignInCallbacksStub; the
                // request is then handled later on that handler's thread instead of inside the
                // binder call.
                SignInCallbacksStub signInCallbacks = (SignInCallbacksStub) this;
                DeferredRunnable task = new DeferredRunnable(signInCallbacks, 15, request);
                signInCallbacks.handler.post(task);
                break;
            case 9:
                zag response = (zag) ParcelHelper.readTypedObject(data, zag.CREATOR);
                break;
            default:
                return false;
        }

        // Writes a reply header with no exception for every recognised code.
        reply.writeNoException();
        return true;
    }

}
