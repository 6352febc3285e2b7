// Stand-in for the maker's SDK class: copies a private file into a public media folder and the MediaStore.
package stark.common.basic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {
    public static void copyPrivateImgToPublic(Context context, String path) {
        copy(context, path, Environment.DIRECTORY_PICTURES, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public static void copyPrivateVideoToPublic(Context context, String path) {
        copy(context, path, Environment.DIRECTORY_MOVIES, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    public static void copyPrivateAudioToPublic(Context context, String path) {
        copy(context, path, Environment.DIRECTORY_MUSIC, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    private static void copy(Context context, String path, String dirType, Uri table) {
        File dest = new File(Environment.getExternalStoragePublicDirectory(dirType), new File(path).getName());
        if (!FileUtils.copy(new File(path), dest)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, dest.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, dest.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(dest).toLowerCase()));
        try {
            context.getContentResolver().insert(table, values);
        } catch (RuntimeException e) {
            // The copy stays in the public folder; the media scanner finds it later.
        }
    }
}
