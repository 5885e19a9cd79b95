/*
 * Stands in for the media scanner by registering under the "media" authority and serving rows from
 * an in-memory SQLite table. Tests call register first and then addVideo for each file, before
 * starting the screen that queries MediaStore. query ignores the URI and passes projection,
 * selection, arguments and sort order straight to SQLite. As a result the app's own WHERE clause
 * and ORDER BY decide which rows come back and in what order. The write methods change nothing.
 */
package flc.ast.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * Plays the media scanner for tests: a content provider for the "media" authority whose video
 * table answers the app's MediaStore queries with real selection and sort order.
 */
public class MediaScanner extends ContentProvider {
    /**
     * Created in onCreate, which Robolectric.setupContentProvider runs before register returns, so
     * addVideo is ready on the returned instance.
     */
    private SQLiteDatabase db;

    public static MediaScanner register() {
        return Robolectric.setupContentProvider(MediaScanner.class, "media");
    }

    public void addVideo(String path, String mimeType, long size, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        // The display name is the last path segment: "/sdcard/DCIM/a.mp4" gives "a.mp4".
        values.put("_display_name", new java.io.File(path).getName());
        // Every row gets the same duration; _size and date_added come from the caller and need not
        // match the file on disk.
        values.put("duration", 1000);
        values.put("_size", size);
        values.put("mime_type", mimeType);
        values.put("date_added", dateAdded);
        db.insert("video", null, values);
    }

    @Override
    public boolean onCreate() {
        // A null path opens an in-memory database, so each provider instance starts with an empty
        // table.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_data TEXT, _display_name TEXT, duration INTEGER, _size INTEGER,"
                + " mime_type TEXT, date_added INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The URI is not used, so every media URI reads this one table, with no grouping and no
        // having clause.
        return db.query("video", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
