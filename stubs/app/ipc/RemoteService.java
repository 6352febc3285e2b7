// Stand-in for an outside IPC service interface.
package app.ipc;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
