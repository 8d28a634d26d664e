/*
 * Keeps recording rows (order id, file path, timestamp, audio type) in one SQLite table and maps
 * them to and from RecordingItem. Every read queries the whole table and copies each cursor row
 * into a new item by column name. A single static listener is shared by all instances:
 * insertRecording calls its onAccept and updateRecording calls its onReject. All other writes make
 * no callback.
 */
package com.quavivia.driver.audio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.quavivia.driver.click.PairActionListener;
import com.quavivia.driver.model.json.RecordingItem;

import java.util.ArrayList;
import java.util.List;

public class RecordingDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DBHelper";
    public static final String DATABASE_NAME = "saved_recordings.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Stored only so that getContext can return it; no query uses it.
     */
    private Context context;

    // 录音数据变化的监听
    private static PairActionListener listener;


    /**
     * The file name and version are passed to SQLiteOpenHelper, which calls onCreate the first
     * time the database file is opened.
     */
    public RecordingDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * 设置录音数据变化的监听，插入和修改后回调
     *
     * @param listener
     */
    public static void setListener(PairActionListener listener) {
        // The field is static, so the last listener set replaces any earlier one for every
        // instance, and setting null turns the callbacks off.
        RecordingDatabaseHelper.listener = listener;
    }

    /**
     * Extends BaseColumns so that _ID names the row-id column used by every query and delete.
     */
    public abstract static class RecordingContract implements BaseColumns {
        public static final String TABLE_NAME = "saved_recordings";
        public static final String COLUMN_ORDER_ID = "order_id";
        public static final String COLUMN_FILE_PATH = "file_path";
        public static final String COLUMN_AUDIO_TYPE = "audio_type";
        public static final String COLUMN_TIMESTAMP = "timestamp";
    }

    private static final String TEXT_TYPE = " TEXT";
    private static final String INTEGER_TYPE = " INTEGER";
    private static final String COMMA_SEP = ",";
    /**
     * An INTEGER PRIMARY KEY column is SQLite's row id, so SQLite assigns _ID itself when an
     * insert leaves it out.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + RecordingContract.TABLE_NAME + " (" +
                    RecordingContract._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                    RecordingContract.COLUMN_ORDER_ID + TEXT_TYPE + COMMA_SEP +
                    RecordingContract.COLUMN_FILE_PATH + TEXT_TYPE + COMMA_SEP +
                    RecordingContract.COLUMN_TIMESTAMP + INTEGER_TYPE + COMMA_SEP +
                    RecordingContract.COLUMN_AUDIO_TYPE + INTEGER_TYPE +
                    ")";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + RecordingContract.TABLE_NAME;


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 通过cursor获取录音数据。
     *
     * @param position
     * @return
     */
    public RecordingItem getRecording(int position) {
        // Return a cursor over the database
        SQLiteDatabase db = getReadableDatabase();
        // There is no selection and no sort order, so position counts rows in whatever order
        // SQLite returns them.
        Cursor c = db.query(
                RecordingContract.TABLE_NAME,
                new String[]{RecordingContract._ID, RecordingContract.COLUMN_ORDER_ID,
                        RecordingContract.COLUMN_FILE_PATH, RecordingContract.COLUMN_TIMESTAMP, RecordingContract.COLUMN_AUDIO_TYPE},
                null,
                null,
                null,
                null,
                null
        );

        // moveToPosition returns false for a position below 0 or at or beyond the row count, which
        // gives null; the cursor is closed on both paths.
        if (c.moveToPosition(position)) {
            RecordingItem item = new RecordingItem();
            // Columns are looked up by name, so the order of the projection array does not matter.
            item.setId(c.getInt(c.getColumnIndex(RecordingContract._ID)));
            item.setOrderId(c.getString(c.getColumnIndex(RecordingContract.COLUMN_ORDER_ID)));
            item.setPath(c.getString(c.getColumnIndex(RecordingContract.COLUMN_FILE_PATH)));
            item.setTimestamp(c.getLong(c.getColumnIndex(RecordingContract.COLUMN_TIMESTAMP)));
            item.setAudioType(c.getInt(c.getColumnIndex(RecordingContract.COLUMN_AUDIO_TYPE)));
            c.close();
            return item;
        } else {
            c.close();
            return null;
        }
    }

    /**
     * 获取所有录音数据列表。
     *
     * @return
     */
    public List<RecordingItem> getAllRecordings() {
        List<RecordingItem> list = new ArrayList<RecordingItem>();
        // Return a cursor over the database
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.query(
                RecordingContract.TABLE_NAME,
                new String[]{RecordingContract._ID, RecordingContract.COLUMN_ORDER_ID,
                        RecordingContract.COLUMN_FILE_PATH, RecordingContract.COLUMN_TIMESTAMP, RecordingContract.COLUMN_AUDIO_TYPE},
                null,
                null,
                null,
                null,
                null
        );
        if (c.getCount() > 0) {
            c.moveToFirst();
            // moveToFirst has already run, so this loop visits exactly getCount() rows, advancing
            // one row per item.
            for (int i = 0; i < c.getCount(); i++) {
                RecordingItem item = new RecordingItem();
                item.setId(c.getInt(c.getColumnIndex(RecordingContract._ID)));
                item.setOrderId(c.getString(c.getColumnIndex(RecordingContract.COLUMN_ORDER_ID)));
                item.setPath(c.getString(c.getColumnIndex(RecordingContract.COLUMN_FILE_PATH)));
                item.setTimestamp(c.getLong(c.getColumnIndex(RecordingContract.COLUMN_TIMESTAMP)));
                item.setAudioType(c.getInt(c.getColumnIndex(RecordingContract.COLUMN_AUDIO_TYPE)));
                list.add(item);
                c.moveToNext();
            }
        }
        c.close();
        // This closes the database object the helper shares; the next call to getReadableDatabase
        // or getWritableDatabase opens it again.
        getWritableDatabase().close();
        return list;
    }

    /**
     * 通过id删除数据
     *
     * @param id
     */
    public void deleteById(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // The id is bound as a selection argument, so an id that matches no row deletes nothing
        // and raises no error.
        db.delete(RecordingContract.TABLE_NAME, RecordingContract._ID + "=?", new String[]{String.valueOf(id)});
    }

    /**
     * 通过path删除数据
     *
     * @param path
     */
    public void deleteByPath(String path) {
        SQLiteDatabase db = getWritableDatabase();
        // Only rows whose stored path equals the argument exactly are removed.
        db.delete(RecordingContract.TABLE_NAME, RecordingContract.COLUMN_FILE_PATH + "=?", new String[]{String.valueOf(path)});
    }

    /**
     * 获取总长度
     *
     * @return
     */
    public int getCount() {
        SQLiteDatabase db = getReadableDatabase();
        // Only _ID is projected, because the row count is the only thing needed.
        Cursor c = db.query(RecordingContract.TABLE_NAME, new String[]{RecordingContract._ID}, null, null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 添加录音数据
     *
     * @param filePath
     * @param timestamp
     * @param audioType
     * @return
     */
    public long insertRecording(String orderId, String filePath, Long timestamp, int audioType) {
        // Gets the data repository in write mode
        SQLiteDatabase db = getWritableDatabase();
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        // _ID is left out so SQLite assigns the next row id, and that id is what db.insert
        // returns; it returns -1 on failure.
        values.put(RecordingContract.COLUMN_ORDER_ID, orderId);
        values.put(RecordingContract.COLUMN_FILE_PATH, filePath);
        values.put(RecordingContract.COLUMN_TIMESTAMP, timestamp);
        values.put(RecordingContract.COLUMN_AUDIO_TYPE, audioType);


        long insert = db.insert(RecordingContract.TABLE_NAME, null, values);

        // The listener is notified whatever db.insert returned, including -1.
        if (listener != null) {
            listener.onAccept();
        }
        return insert;
    }

    /**
     * 根据id修改录音数据
     *
     * @param recordingItem
     * @param filePath
     */
    public void updateRecording(RecordingItem recordingItem, String orderId, String filePath) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(RecordingContract.COLUMN_ORDER_ID, orderId);
        cv.put(RecordingContract.COLUMN_FILE_PATH, filePath);
        // Only the order id and path change; timestamp and audio type stay as stored. The row is
        // matched by concatenating the item's id into the where clause.
        db.update(RecordingContract.TABLE_NAME, cv, RecordingContract._ID + "=" + recordingItem.getId(), null);

        if (listener != null) {
            listener.onReject();
        }
    }


    /**
     * 添加录音数据
     *
     * @return
     */
    public long insertItem(RecordingItem recordingItem) {
        // Gets the data repository in write mode
        SQLiteDatabase db = getWritableDatabase();
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(RecordingContract.COLUMN_ORDER_ID, recordingItem.getOrderId());
        values.put(RecordingContract.COLUMN_FILE_PATH, recordingItem.getPath());
        values.put(RecordingContract.COLUMN_TIMESTAMP, recordingItem.getTimestamp());
        values.put(RecordingContract.COLUMN_AUDIO_TYPE, recordingItem.getAudioType());
        // Here the item's own id is written, so the row keeps that id. If a row with the same id
        // already exists, the insert fails and returns -1.
        values.put(RecordingContract._ID, recordingItem.getId());
        long insert = db.insert(RecordingContract.TABLE_NAME, null, values);
        if (listener != null) {

        }
        return insert;
    }

}
