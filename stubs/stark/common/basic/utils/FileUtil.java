// Stand-in for the maker's SDK class: new file paths under the app's storage root.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    /**
     * A new, unused path in dir (relative to the storage root, or already under it), named by the
     * current time and ending with ext. The folder is created.
     */
    public static String generateFilePath(String dir, String ext) {
        String root = PathUtils.getInternalAppFilesPath();
        String folder = dir.startsWith(root) ? dir : root + dir;
        new File(folder).mkdirs();
        long name = System.currentTimeMillis();
        while (new File(folder, name + ext).exists()) {
            name++;
        }
        return folder + "/" + name + ext;
    }
}
