// Stand-in for the maker's SDK class: file-system stats of internal and external storage.
package stark.common.basic.device;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {
    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    public static StatFs getExternalMemory() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath());
    }
}
