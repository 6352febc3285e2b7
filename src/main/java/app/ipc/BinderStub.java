/*
 * Abstract Binder base that also implements RemoteService and defines one transaction code.
 */
package app.ipc;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteService {
    public static final int HELLO_TRANSACTION = 0;
}
