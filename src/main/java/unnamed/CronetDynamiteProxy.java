/*
 * Client-side Binder proxy whose four methods each marshal a wrapped object, a fixed module-name
 * string and call-specific arguments into a data parcel. Each method sends the parcel under its
 * own transaction code and unwraps the strong binder in the reply as a DynamiteInterface. Every
 * method follows the same order: obtainData, write arguments, transactAndReadReply, read the
 * binder, recycle the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CronetDynamiteProxy extends ProxyBase {
    public CronetDynamiteProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final DynamiteInterface createCronetDelegate(ObjectWrapper objectWrapper, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        data.writeString("com.google.android.gms.cronet_dynamite");
        data.writeInt(i);
        // Transaction code 4; parcels are read sequentially, so the remote side must expect
        // exactly this field order: wrapper, name string, int.
        Parcel reply = transactAndReadReply(data, 4);
        DynamiteInterface result = ObjectWrapper.asInterface(reply.readStrongBinder());
        // The binder is read before recycling, since the reply parcel must not be touched once it
        // is returned to the pool.
        reply.recycle();
        return result;
    }

    public final DynamiteInterface createCronetEngine(ObjectWrapper objectWrapper, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        data.writeString("com.google.android.gms.cronet_dynamite");
        data.writeInt(i);
        Parcel reply = transactAndReadReply(data, 2);
        DynamiteInterface result = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final DynamiteInterface createCronetEngineFromFlags(ObjectWrapper objectWrapper, boolean z, long j) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        data.writeString("com.google.android.gms.cronet_dynamite");
        // The boolean travels as int 1 or 0, so the receiver reads an int here, followed by the
        // long.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transactAndReadReply(data, 7);
        DynamiteInterface result = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final DynamiteInterface createCronetEngineWithParams(ObjectWrapper objectWrapper, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        data.writeString("com.google.android.gms.cronet_dynamite");
        data.writeInt(i);
        // The second wrapper is written last, after the int, for transaction code 8.
        ParcelUtils.writeInterface(data, objectWrapper2);
        Parcel reply = transactAndReadReply(data, 8);
        DynamiteInterface result = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
