/*
 * Keeps answer and video-position records for each user in one SQLite table. getDatabase opens the
 * database lazily on the application instance. put writes with replace-on-conflict, so saving the
 * same kind, user and keys again overwrites the row. get reads only the current user's rows.
 * PaperRecordStore maps answers to paper and question ids, and course records to product and
 * course ids.
 */
package com.pelralia.educationproject.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.bean.CourseDbBean;
import com.pelralia.educationproject.bean.PaperDbBean;

/**
 * Local database of the user's answers (per paper and question) and video positions (per product
 * and course). Each row holds one record as JSON under its kind, user and two keys.
 */
public class PaperDbUtils {
    public static final String KIND_ANSWER = "answer";
    public static final String KIND_ANSWER_TIME = "answer_time";
    private static final String KIND_COURSE = "course";
    private static SQLiteDatabase database;
    private static Context databaseContext;

    /**
     * Opened once for the application.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        // Reopens when the application instance has changed, so a handle tied to an older instance
        // is not reused.
        if (database == null || databaseContext != MyApplication.getInstance()) {
            databaseContext = MyApplication.getInstance();
            // Schema version 1 with an empty onUpgrade: the table is created only when the
            // database file is new.
            database = new SQLiteOpenHelper(databaseContext, "paper_record.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // The composite primary key lets CONFLICT_REPLACE keep one row per kind, user
                    // and key pair.
                    db.execSQL("CREATE TABLE record (kind TEXT NOT NULL, user_id TEXT NOT NULL, key1 TEXT NOT NULL,"
                            + " key2 TEXT NOT NULL, json TEXT, PRIMARY KEY (kind, user_id, key1, key2))");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        return database;
    }

    private static void put(String kind, String userId, String key1, String key2, Object record) {
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        // Nulls become empty strings because these columns are NOT NULL. get does the same, so a
        // null key is stored and found as "".
        values.put("user_id", StringUtils.nullToEmpty(userId));
        values.put("key1", StringUtils.nullToEmpty(key1));
        values.put("key2", StringUtils.nullToEmpty(key2));
        values.put("json", new Gson().toJson(record));
        getDatabase().insertWithOnConflict("record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The current user's record, or null.
     */
    private static <T> T get(String kind, String key1, String key2, Class<T> cls) {
        // Always filters by the logged-in user's id, while put uses the bean's own user id. A
        // record saved under a different id is never returned.
        Cursor cursor = getDatabase().rawQuery("SELECT json FROM record WHERE kind=? AND user_id=? AND key1=? AND key2=?",
                new String[]{kind, StringUtils.nullToEmpty(AppUtils.getUserId()), StringUtils.nullToEmpty(key1), StringUtils.nullToEmpty(key2)});
        try {
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), cls) : null;
        } finally {
            // Closed in finally, so the cursor is released even when Gson fails to parse the
            // stored JSON.
            cursor.close();
        }
    }

    public static class PaperRecordStore {
        public static PaperDbBean query(String paperId, String qid) {
            return get(KIND_ANSWER, paperId, qid, PaperDbBean.class);
        }

        public static void save(PaperDbBean bean) {
            put(KIND_ANSWER, bean.getUserId(), bean.getPaperId(), bean.getQid(), bean);
        }

        public static void save(CourseDbBean bean) {
            put(KIND_COURSE, bean.getUserId(), bean.getProductId(), bean.getCourseId(), bean);
        }

        public static CourseDbBean find(String productId, String courseId) {
            return get(KIND_COURSE, productId, courseId, CourseDbBean.class);
        }
    }
}
