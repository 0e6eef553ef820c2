// Stand-in for the Drive backup helper. Drive can't be had here: a folder of the app ("drive")
// stands in for it. backup() copies the database file there, restore() copies it back; each then
// calls the listener.
package com.backup.drive.billing;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class BillingHelper {

    private final Context context;
    private final SQLiteOpenHelper database;
    private final BillingListener listener;
    private boolean enabled;

    private BillingHelper(Context context, SQLiteOpenHelper database, BillingListener listener) {
        this.context = context;
        this.database = database;
        this.listener = listener;
    }

    public static BillingHelper create(Context context, SQLiteOpenHelper database,
                                       BillingListener listener) {
        return new BillingHelper(context, database, listener);
    }

    /** Backup and restore run only once enabled. */
    public BillingHelper setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    private File databaseFile() {
        return context.getDatabasePath(database.getDatabaseName());
    }

    private File driveFile() {
        return new File(context.getDir("drive", Context.MODE_PRIVATE), database.getDatabaseName());
    }

    public void backup() throws IOException {
        if (!enabled) throw new IllegalStateException("Backup is not enabled");
        // Closing writes everything to the database file; the helper reopens it on next use.
        database.close();
        copy(databaseFile(), driveFile());
        listener.onBackupComplete();
    }

    public void restore() throws IOException {
        if (!enabled) throw new IllegalStateException("Restore is not enabled");
        database.close();
        File target = databaseFile();
        copy(driveFile(), target);
        // The old database's journal files must not be applied to the restored one.
        new File(target.getPath() + "-journal").delete();
        new File(target.getPath() + "-wal").delete();
        new File(target.getPath() + "-shm").delete();
        listener.onRestoreComplete();
    }

    private static void copy(File from, File to) throws IOException {
        if (!from.isFile()) throw new FileNotFoundException(from.getPath());
        to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
