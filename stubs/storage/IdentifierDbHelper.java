// Stand-in for a device-identifier SDK store (renamed).
package storage;

import android.content.Context;

public class IdentifierDbHelper {
    public Context context;
}
