package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The client side of a binder interface in another process: it keeps the remote binder and the
 * descriptor that calls to it carry.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
