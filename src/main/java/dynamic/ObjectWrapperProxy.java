/*
 * Client-side IObjectWrapper over a remote IBinder, tagged with the same descriptor that
 * asInterface checks.
 */
package dynamic;

import android.os.IBinder;

public final class ObjectWrapperProxy extends binder.BaseProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
