/*
 * Gives access to the question bank in zhongyidoctor.db, copying it once from the app's assets
 * into the databases directory when no file exists yet. The overridden getWritableDatabase goes
 * straight to openDatabase, so the helper's name, version and callbacks play no part in that call.
 * initDataBase runs the same copy without opening anything or needing an instance. The existence
 * check uses getDatabasePath, while the copy target is built from the parent of the files
 * directory.
 */
package com.alrorio.zhongyidoctor.database.question;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Kept from the constructor so openDatabase can resolve the database path and read the asset
     * later.
     */
    private Context context;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return openDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Each call returns a new SQLiteDatabase handle; none is cached or closed here.
     */
    private SQLiteDatabase openDatabase() {
        File file = context.getDatabasePath("zhongyidoctor.db");
        SQLiteDatabase database = null;
        // An existing file is opened as it is, with no version or content check, so a newer asset
        // never replaces it.
        if (file.exists()) {
            // 打开已经存在的数据库
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            // 从assets目录中复制数据库到指定目录（复制就是读取一个文件，然后写到另一个文件）
            try {
                // 创建父目录
                File fileParent = context.getFilesDir().getParentFile();
                File databaseParent = new File(fileParent.getPath() + "/databases");
                if (!databaseParent.exists()) {
                    databaseParent.mkdir();
                }

                file = new File(databaseParent.getPath() + "/zhongyidoctor.db");
                // The copy goes to a side file that takes the name only once complete, so an
                // aborted copy leaves no truncated database behind.
                File part = new File(file.getPath() + ".part");
                try (InputStream inputStream = context.getAssets().open("databases/zhongyidoctor.db");
                     FileOutputStream fos = new FileOutputStream(part)) {
                    int len = -1;
                    byte[] buffer = new byte[1024];
                    // Reads up to 1024 bytes at a time until read returns -1; a 2500-byte asset is
                    // written as 1024, 1024 and 452 bytes.
                    while ((len = inputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    // 写到指定目录
                    fos.flush();
                }
                // renameTo reports failure by returning false, so it is turned into an IOException
                // to reach the catch below.
                if (!part.renameTo(file)) {
                    throw new IOException("Cannot rename " + part);
                }
                // 打开刚复制好的数据库
                database = SQLiteDatabase.openOrCreateDatabase(file, null);

            } catch (IOException e) {
                // Rethrown unchecked so a failed copy reaches the caller instead of a null
                // database being returned.
                throw new SQLiteException("Cannot copy the question bank out of the assets", e);
            }
        }
        return database;
    }

    /**
     * Copy failures here are only printed, so the caller cannot tell; the target file is then
     * still absent, so the next call copies again, and FileOutputStream truncates any leftover
     * .part file first.
     */
    public static void initDataBase(Context context){
        File file = context.getDatabasePath("zhongyidoctor.db");
        if (!file.exists()) {
            // 从assets目录中复制数据库到指定目录（复制就是读取一个文件，然后写到另一个文件）
            try {
                // 创建父目录
                File fileParent = context.getFilesDir().getParentFile();
                File databaseParent = new File(fileParent.getPath() + "/databases");
                if (!databaseParent.exists()) {
                    databaseParent.mkdir();
                }

                file = new File(databaseParent.getPath() + "/zhongyidoctor.db");
                File part = new File(file.getPath() + ".part");
                try (InputStream inputStream = context.getAssets().open("databases/zhongyidoctor.db");
                     FileOutputStream fos = new FileOutputStream(part)) {
                    int len = -1;
                    byte[] buffer = new byte[1024];
                    while ((len = inputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    // 写到指定目录
                    fos.flush();
                }
                if (!part.renameTo(file)) {
                    throw new IOException("Cannot rename " + part);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
