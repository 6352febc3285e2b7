// Stand-in for the maker's SDK class: reads documents and audio from the MediaStore.
package stark.common.basic.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {
    /** Files whose MIME type is one of mimeTypes, or whose extension is such a type's subtype. */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (String type : mimeTypes) {
            selection.append(selection.length() == 0 ? "" : " OR ").append("mime_type=? OR _data LIKE ?");
            args.add(type);
            args.add("%." + type.substring(type.indexOf('/') + 1));
        }
        return query(Utils.getApp(), MediaStore.Files.getContentUri("external"), selection.toString(),
                args.toArray(new String[0]), MediaInfo::new);
    }

    public static List<AudioBean> loadAudio() {
        return query(Utils.getApp(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, AudioBean::new);
    }

    /** Rows of table matching selection, newest first. */
    public static <T> List<T> query(Context context, Uri table, String selection, String[] args, Row<T> row) {
        List<T> list = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        try (Cursor c = context.getContentResolver().query(table, columns, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                if (path != null) {
                    list.add(row.make(new File(path).getName(), path,
                            ContentUris.withAppendedId(table, c.getLong(0)).toString(), c.getLong(2)));
                }
            }
        }
        return list;
    }

    public interface Row<T> {
        T make(String name, String path, String uri, long size);
    }
}
