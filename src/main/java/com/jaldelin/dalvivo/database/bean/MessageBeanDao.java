/*
 * Maps MessageBean to the SQLite table MESSAGE_BEAN for greenDAO. createTable and dropTable manage
 * the schema, bindValues puts an entity's fields into an insert or update statement, readEntity
 * and readKey build or refill entities from a cursor, and updateKeyAfterInsert stores the new row
 * id back in the entity. The Properties ordinals, the column order in createTable, the statement
 * indexes (ordinal + 1) and the cursor offsets (ordinal) must all match.
 */
package com.jaldelin.dalvivo.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

import m7.DaoSession;

/**
 * DAO for table "MESSAGE_BEAN".
 */
public class MessageBeanDao extends AbstractDao<MessageBean, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable; changing one without the others
     * points the DAO at a different table.
     */
    public static final String TABLENAME = "MESSAGE_BEAN";

    /**
     * Properties of entity MessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" key column; each ordinal here equals the column's position in
         * createTable and its cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property StartTime = new Property(5, Date.class, "startTime", false, "START_TIME");
        /**
         * State and PushType are primitive ints, so their columns are NOT NULL and they are bound
         * and read with no null check.
         */
        public final static Property State = new Property(6, int.class, "state", false, "STATE");
        public final static Property PushType = new Property(7, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property Sim = new Property(8, String.class, "sim", false, "SIM");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
        public final static Property SortKey = new Property(10, Long.class, "sortKey", false, "SORT_KEY");
    }

    public MessageBeanDao(DaoConfig config) {
        super(config);
    }

    public MessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MESSAGE_BEAN"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY is SQLite's rowid alias, so inserting a bean whose id is null
        // lets SQLite choose the key, which updateKeyAfterInsert then copies into the bean.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TEXT\" TEXT," + // 2: text
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"URL\" TEXT," + // 4: url
                "\"START_TIME\" INTEGER," + // 5: startTime
                "\"STATE\" INTEGER NOT NULL ," + // 6: state
                "\"PUSH_TYPE\" INTEGER NOT NULL ," + // 7: pushType
                "\"SIM\" TEXT," + // 8: sim
                "\"USER_ID\" TEXT," + // 9: userId
                "\"SORT_KEY\" INTEGER);"); // 10: sortKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; true makes it a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageBean entity) {
        // Clearing first matters because a null field skips its bind; without this, a statement
        // reused for another entity would keep that entity's value in the parameter instead of SQL
        // NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so each field binds at its ordinal plus one: id 0
            // to 1, title 1 to 2, up to sortKey 10 to 11.
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
        Date startTime = entity.getStartTime();
        if (startTime != null) {
            // Dates go in as epoch milliseconds, the same long that readEntity wraps back into a
            // Date.
            stmt.bindLong(6, startTime.getTime());
        }
        // Always bound, because the columns are NOT NULL and the getters return primitive ints.
        stmt.bindLong(7, entity.getState());
        stmt.bindLong(8, entity.getPushType());
        String sim = entity.getSim();
        if (sim != null) {
            stmt.bindString(9, sim);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
        Long sortKey = entity.getSortKey();
        if (sortKey != null) {
            stmt.bindLong(11, sortKey);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
        Date startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(6, startTime.getTime());
        }
        stmt.bindLong(7, entity.getState());
        stmt.bindLong(8, entity.getPushType());
        String sim = entity.getSim();
        if (sim != null) {
            stmt.bindString(9, sim);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
        Long sortKey = entity.getSortKey();
        if (sortKey != null) {
            stmt.bindLong(11, sortKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0; SQL NULL becomes a null
        // Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageBean readEntity(Cursor cursor, int offset) {
        MessageBean entity = new MessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // startTime
            cursor.getInt(offset + 6), // state
            cursor.getInt(offset + 7), // pushType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sim
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // sortKey
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setState(cursor.getInt(offset + 6));
        entity.setPushType(cursor.getInt(offset + 7));
        entity.setSim(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSortKey(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
