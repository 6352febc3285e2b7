// Stand-in for the device's media database (the host's MediaStore provider, authority "media"): one table of the
// files on the emulated shared storage, scanned again before each query, served under the Files, Images, Video and
// Audio URIs. The start command and the tests register it, as a device provides it.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Files.FileColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _display_name TEXT, title TEXT,"
                + " _size INTEGER, mime_type TEXT, media_type INTEGER, date_added INTEGER, date_modified INTEGER)");
        return true;
    }

    /** media_type of the table a URI names (images 1, audio 2, video 3), or -1 for all files. */
    private static int mediaType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String table = segments.size() > 1 ? segments.get(1) : "file";
        return table.equals("images") ? FileColumns.MEDIA_TYPE_IMAGE : table.equals("audio")
                ? FileColumns.MEDIA_TYPE_AUDIO : table.equals("video") ? FileColumns.MEDIA_TYPE_VIDEO : -1;
    }

    /** Appends the table's media type and the row id of an item URI to a selection. */
    private static String where(Uri uri, String selection) {
        int type = mediaType(uri);
        String where = selection == null ? "1" : "(" + selection + ")";
        if (type >= 0) {
            where += " AND media_type=" + type;
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where += " AND _id=" + last;
        }
        return where;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // As on the host from Android 11 on, a sort order may not carry a LIMIT clause.
        if (sortOrder != null && sortOrder.toUpperCase(Locale.ROOT).contains("LIMIT")) {
            throw new IllegalArgumentException("Invalid token LIMIT");
        }
        scan();
        return db.query("files", projection, where(uri, selection), args, null, null, sortOrder);
    }

    /** Adds the files on shared storage that have no row yet and drops the rows of files that are gone. */
    private void scan() {
        try (Cursor c = db.query("files", new String[]{"_data"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                if (!new File(c.getString(0)).isFile()) {
                    db.delete("files", "_data=?", new String[]{c.getString(0)});
                }
            }
        }
        scan(Environment.getExternalStorageDirectory());
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else {
                ContentValues values = new ContentValues();
                values.put(FileColumns.DATA, file.getPath());
                db.insertWithOnConflict("files", null, describe(values), SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
    }

    /** Fills name, size, type and dates from the file that DATA names. */
    private static ContentValues describe(ContentValues values) {
        File file = new File(values.getAsString(FileColumns.DATA));
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        int type = mime == null ? FileColumns.MEDIA_TYPE_NONE : mime.startsWith("image/") ? FileColumns.MEDIA_TYPE_IMAGE
                : mime.startsWith("audio/") ? FileColumns.MEDIA_TYPE_AUDIO
                : mime.startsWith("video/") ? FileColumns.MEDIA_TYPE_VIDEO : FileColumns.MEDIA_TYPE_NONE;
        values.put(FileColumns.DISPLAY_NAME, file.getName());
        values.put(FileColumns.TITLE, file.getName());
        values.put(FileColumns.SIZE, file.length());
        values.put(FileColumns.MIME_TYPE, mime);
        values.put(FileColumns.MEDIA_TYPE, type);
        values.put(FileColumns.DATE_ADDED, file.lastModified() / 1000);
        values.put(FileColumns.DATE_MODIFIED, file.lastModified() / 1000);
        return values;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insertWithOnConflict("files", null, describe(new ContentValues(values)),
                SQLiteDatabase.CONFLICT_REPLACE);
        return ContentUris.withAppendedId(uri, id);
    }

    /** Deletes the matching rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        try (Cursor c = db.query("files", new String[]{"_data"}, where(uri, selection), args, null, null, null)) {
            while (c.moveToNext()) {
                new File(c.getString(0)).delete();
            }
        }
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
