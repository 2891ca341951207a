/*
 * Opens the upload SQLite database through a SQLiteOpenHelper built in initialize, so openDatabase
 * and the methods that use it must run only after initialize. Version 1 creates the uploads and
 * trigger_uris tables, and an upgrade changes nothing.
 */
package app.task;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/** The upload store: queued uploads and registered trigger URIs. */
public class UploadDatabase extends UploadComponent {
    static final long MAX_UPLOAD_AGE_MILLIS = 7 * 24 * 3600_000L;
    private SQLiteOpenHelper helper;

    UploadDatabase(UploadController controller) {
        super(controller);
    }

    @Override
    public void initialize() {
        super.initialize();
        helper = new SQLiteOpenHelper(controller.host.context, "upload.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE uploads (payload BLOB, created_millis INTEGER)");
                db.execSQL("CREATE TABLE trigger_uris (uri TEXT, timestamp_millis INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase openDatabase() {
        return helper.getWritableDatabase();
    }

    public boolean isAvailable() {
        try {
            // getWritableDatabase creates or opens the file; a SQLiteException here means the
            // store cannot be used, and it is logged, not thrown.
            openDatabase();
            return true;
        } catch (SQLiteException e) {
            controller.getLogger().error.logWithArg(e, "Upload database not available");
            return false;
        }
    }

    /** Drops queued uploads older than MAX_UPLOAD_AGE_MILLIS. */
    public void removeExpiredData() {
        checkOnWorkerThread();
        // The cutoff is now minus seven days (604,800,000 ms): at now 700,000,000, rows created
        // before 95,200,000 are deleted.
        String[] args = {String.valueOf(System.currentTimeMillis() - MAX_UPLOAD_AGE_MILLIS)};
        openDatabase().delete("uploads", "created_millis < ?", args);
    }
}
