/*
 * Maps ActivityBean objects to the ACTIVITY_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by the string activityId. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's fields into a statement for writing, and the readEntity overloads
 * build or refill an entity from a cursor row. All of them depend on one column order, fixed by
 * the Properties ordinals and the CREATE TABLE text: ordinal n is bind index n+1 and cursor column
 * offset+n. Adding, removing or moving a column means changing every one of these places together.
 */
package com.jaldelin.dalvivo.module.message.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "ACTIVITY_BEAN". */
public class ActivityBeanDao extends AbstractDao<ActivityBean, String> {

    /**
     * Unquoted table name. The SQL in createTable and dropTable spells the same name out in
     * quotes, so a rename has to change all three.
     */
    public static final String TABLENAME = "ACTIVITY_BEAN";

    /** Properties of entity ActivityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the first column, and the true flag marks activityId as the primary key,
         * matching TEXT PRIMARY KEY in createTable. Each later ordinal must equal the column's
         * position in the CREATE TABLE list; for example, IsRead at 16 is bound at index 17 and
         * read at offset+16.
         */
        public final static Property ActivityId = new Property(0, String.class, "activityId", true, "ACTIVITY_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        /**
         * int and long properties map to INTEGER NOT NULL columns, so bindValues binds them and
         * readEntity reads them without a null check.
         */
        public final static Property PushType = new Property(3, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property MessageCenter = new Property(4, int.class, "messageCenter", false, "MESSAGE_CENTER");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property GetuiToken = new Property(6, String.class, "getuiToken", false, "GETUI_TOKEN");
        public final static Property EndTime = new Property(7, String.class, "endTime", false, "END_TIME");
        public final static Property StartTime = new Property(8, long.class, "startTime", false, "START_TIME");
        public final static Property LoadPicId = new Property(9, int.class, "loadPicId", false, "LOAD_PIC_ID");
        public final static Property MessageType = new Property(10, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property MultiMedia = new Property(11, String.class, "multiMedia", false, "MULTI_MEDIA");
        public final static Property ImgUrl = new Property(12, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Pushvalidtime = new Property(13, String.class, "pushvalidtime", false, "PUSHVALIDTIME");
        public final static Property PushId = new Property(14, String.class, "pushId", false, "PUSH_ID");
        public final static Property ListUrl = new Property(15, String.class, "listUrl", false, "LIST_URL");
        /**
         * A Java boolean stored as INTEGER: bindValues writes 1 or 0, and readEntity treats any
         * nonzero value as true.
         */
        public final static Property IsRead = new Property(16, boolean.class, "isRead", false, "IS_READ");
        public final static Property CityCode = new Property(17, String.class, "cityCode", false, "CITY_CODE");
    }

    /**
     * Both constructors only pass their arguments on to AbstractDao; no setup happens here.
     */
    public ActivityBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ActivityBeanDao(org.greenrobot.greendao.internal.DaoConfig config, m7.DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields get nullable TEXT columns.
        // ACTIVITY_ID is the primary key, so two rows can't share an activityId.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_BEAN\" (" +
                "\"ACTIVITY_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: activityId
                "\"TITLE\" TEXT," + // 1: title
                "\"TEXT\" TEXT," + // 2: text
                "\"PUSH_TYPE\" INTEGER NOT NULL ," + // 3: pushType
                "\"MESSAGE_CENTER\" INTEGER NOT NULL ," + // 4: messageCenter
                "\"URL\" TEXT," + // 5: url
                "\"GETUI_TOKEN\" TEXT," + // 6: getuiToken
                "\"END_TIME\" TEXT," + // 7: endTime
                "\"START_TIME\" INTEGER NOT NULL ," + // 8: startTime
                "\"LOAD_PIC_ID\" INTEGER NOT NULL ," + // 9: loadPicId
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 10: messageType
                "\"MULTI_MEDIA\" TEXT," + // 11: multiMedia
                "\"IMG_URL\" TEXT," + // 12: imgUrl
                "\"PUSHVALIDTIME\" TEXT," + // 13: pushvalidtime
                "\"PUSH_ID\" TEXT," + // 14: pushId
                "\"LIST_URL\" TEXT," + // 15: listUrl
                "\"IS_READ\" INTEGER NOT NULL ," + // 16: isRead
                "\"CITY_CODE\" TEXT);"); // 17: cityCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that isn't there is not an error; without
        // it execSQL fails in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an Android SQLiteStatement in column order. Bind indexes are 1-based, one above each
     * Property ordinal.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ActivityBean entity) {
        // A statement can be reused for several entities, so old bindings are cleared first. A
        // null String below is then left unbound and written as NULL; without the clear it would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(1, activityId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        // Primitive values are bound without a null check because their columns are NOT NULL.
        stmt.bindLong(4, entity.getPushType());
        stmt.bindLong(5, entity.getMessageCenter());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String getuiToken = entity.getGetuiToken();
        if (getuiToken != null) {
            stmt.bindString(7, getuiToken);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(8, endTime);
        }
        stmt.bindLong(9, entity.getStartTime());
        stmt.bindLong(10, entity.getLoadPicId());
        stmt.bindLong(11, entity.getMessageType());
 
        String multiMedia = entity.getMultiMedia();
        if (multiMedia != null) {
            stmt.bindString(12, multiMedia);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(13, imgUrl);
        }
 
        String pushvalidtime = entity.getPushvalidtime();
        if (pushvalidtime != null) {
            stmt.bindString(14, pushvalidtime);
        }
 
        String pushId = entity.getPushId();
        if (pushId != null) {
            stmt.bindString(15, pushId);
        }
 
        String listUrl = entity.getListUrl();
        if (listUrl != null) {
            stmt.bindString(16, listUrl);
        }
        // isRead is stored as 1 for true and 0 for false.
        stmt.bindLong(17, entity.getIsRead() ? 1L: 0L);
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(18, cityCode);
        }
    }

    /**
     * Does the same binding as the SQLiteStatement overload, but for greenDAO's DatabaseStatement.
     * The two must keep identical indexes and null handling.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ActivityBean entity) {
        stmt.clearBindings();
 
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(1, activityId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        stmt.bindLong(4, entity.getPushType());
        stmt.bindLong(5, entity.getMessageCenter());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String getuiToken = entity.getGetuiToken();
        if (getuiToken != null) {
            stmt.bindString(7, getuiToken);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(8, endTime);
        }
        stmt.bindLong(9, entity.getStartTime());
        stmt.bindLong(10, entity.getLoadPicId());
        stmt.bindLong(11, entity.getMessageType());
 
        String multiMedia = entity.getMultiMedia();
        if (multiMedia != null) {
            stmt.bindString(12, multiMedia);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(13, imgUrl);
        }
 
        String pushvalidtime = entity.getPushvalidtime();
        if (pushvalidtime != null) {
            stmt.bindString(14, pushvalidtime);
        }
 
        String pushId = entity.getPushId();
        if (pushId != null) {
            stmt.bindString(15, pushId);
        }
 
        String listUrl = entity.getListUrl();
        if (listUrl != null) {
            stmt.bindString(16, listUrl);
        }
        stmt.bindLong(17, entity.getIsRead() ? 1L: 0L);
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(18, cityCode);
        }
    }

    /** @inheritdoc */
    @Override
    public String getKey(ActivityBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getActivityId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ActivityBean entity) {
        // An entity counts as keyed only when activityId is set, because updateKeyAfterInsert
        // never takes a key from the database.
        return entity.getActivityId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells the base class that stored entities may be updated and refilled in
        // place, which the three-argument readEntity supports.
        return true;
    }
    
    @Override
    public ActivityBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row's columns starting at offset, so the same code works
        // when this table's columns are not first in the cursor. String columns are checked with
        // isNull so SQL NULL becomes Java null; primitive columns are NOT NULL and are read
        // directly.
        ActivityBean entity = new ActivityBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // activityId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.getInt(offset + 3), // pushType
            cursor.getInt(offset + 4), // messageCenter
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // getuiToken
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // endTime
            cursor.getLong(offset + 8), // startTime
            cursor.getInt(offset + 9), // loadPicId
            cursor.getInt(offset + 10), // messageType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // multiMedia
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // imgUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pushvalidtime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pushId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // listUrl
            cursor.getShort(offset + 16) != 0, // isRead
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // cityCode
        );
        return entity;
    }
     
    /**
     * Refills an existing entity with one setter per column, using the same layout as the
     * constructor-based readEntity. Both methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, ActivityBean entity, int offset) {
        entity.setActivityId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPushType(cursor.getInt(offset + 3));
        entity.setMessageCenter(cursor.getInt(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGetuiToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartTime(cursor.getLong(offset + 8));
        entity.setLoadPicId(cursor.getInt(offset + 9));
        entity.setMessageType(cursor.getInt(offset + 10));
        entity.setMultiMedia(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImgUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPushvalidtime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPushId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setListUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Any nonzero stored value reads as true; for example, 1 becomes true and 0 becomes false.
        entity.setIsRead(cursor.getShort(offset + 16) != 0);
        entity.setCityCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0, the same column readEntity uses for activityId.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(ActivityBean entity, long rowId) {
        // The key is the activityId supplied by the caller, so the SQLite rowId returned by the
        // insert is ignored and the existing id is kept.
        return entity.getActivityId();
    }
}
