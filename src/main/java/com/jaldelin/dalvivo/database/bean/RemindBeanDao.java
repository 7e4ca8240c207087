/*
 * Maps RemindBean objects to the REMIND_BEAN table for greenDAO. createTable and dropTable manage
 * the schema, the two bindValues overloads copy an entity's fields into statement parameters 1 to
 * 4, and the readEntity overloads copy cursor columns back in that same order. The _id column is
 * an autoincrement primary key, so a bean inserted with a null id gets its key through
 * updateKeyAfterInsert. Column order in the SQL, in Properties and in every bind and read call has
 * to stay the same.
 */
package com.jaldelin.dalvivo.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import m7.DaoSession;

public class RemindBeanDao extends AbstractDao<RemindBean, Long> {

    public static final String TABLENAME = "REMIND_BEAN";

    /**
     * Ordinals 0 to 3 match the column order in createTable and the cursor offsets used by
     * readEntity; only _id is flagged as the primary key.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ParkingId = new Property(1, String.class, "parkingId", false, "PARKING_ID");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property PhoneNumber = new Property(3, String.class, "phoneNumber", false, "PHONE_NUMBER");
    }


    public RemindBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public RemindBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMIND_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"PARKING_ID\" TEXT," + // 1: parkingId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: createTime
                "\"PHONE_NUMBER\" TEXT);"); // 3: phoneNumber
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMIND_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RemindBean entity) {
        // Clearing first matters because the statement may be reused: a field skipped below for
        // being null is then sent as SQL NULL rather than as the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String parkingId = entity.getParkingId();
        if (parkingId != null) {
            stmt.bindString(2, parkingId);
        }
        // createTime is a primitive and its column is NOT NULL, so it is always bound, as 0 when
        // it was never set.
        stmt.bindLong(3, entity.getCreateTime());

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(4, phoneNumber);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, RemindBean entity) {
        // Same binding as the SQLiteStatement overload; both must change together.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String parkingId = entity.getParkingId();
        if (parkingId != null) {
            stmt.bindString(2, parkingId);
        }
        stmt.bindLong(3, entity.getCreateTime());

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(4, phoneNumber);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row slice starting at offset, e.g. offset 3
        // reads column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public RemindBean readEntity(Cursor cursor, int offset) {
        RemindBean entity = new RemindBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parkingId
                cursor.getLong(offset + 2), // createTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // phoneNumber
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RemindBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParkingId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setPhoneNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(RemindBean entity, long rowId) {
        // Stores the row id SQLite assigned, so the bean now reports hasKey true.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(RemindBean entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(RemindBean entity) {
        // A bean built with the no-arg constructor has no id and counts as unsaved.
        return entity.get_id() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
