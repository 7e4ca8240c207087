/*
 * Maps EleFenceBean to the ELE_FENCE_BEAN table via greenDAO, keyed by the String parkingId rather
 * than a row id. The PointBean and RangeVoBean fields do not get columns of their own.
 * centerPositionConverter and rangeVoConverter turn each into a String for a TEXT column on write,
 * and back into an object on read. Column order 0 to 2 must match across Properties, createTable,
 * bindValues and readEntity.
 */
package com.jaldelin.dalvivo.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dao.BleHelper;
import m7.DaoSession;
import dao.PointConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "ELE_FENCE_BEAN".
*/
public class EleFenceBeanDao extends AbstractDao<EleFenceBean, String> {

    public static final String TABLENAME = "ELE_FENCE_BEAN";

    /**
     * Properties of entity EleFenceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * CenterPosition and RangeVo are typed String.class because they describe the stored TEXT
         * value, not the entity's PointBean and RangeVoBean field types.
         */
        public final static Property ParkingId = new Property(0, String.class, "parkingId", true, "PARKING_ID");
        public final static Property CenterPosition = new Property(1, String.class, "centerPosition", false, "CENTER_POSITION");
        public final static Property RangeVo = new Property(2, String.class, "rangeVo", false, "RANGE_VO");
    }

    /**
     * One converter instance per DAO, used by every bind and read call made through it.
     */
    public final PointConverter centerPositionConverter = new PointConverter();
    public final BleHelper rangeVoConverter = new BleHelper();

    public EleFenceBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public EleFenceBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL means each row needs a parkingId, and two rows cannot share
        // one. A plain insert of an existing parkingId fails on the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"ELE_FENCE_BEAN\" (" +
                "\"PARKING_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: parkingId
                "\"CENTER_POSITION\" TEXT," + // 1: centerPosition
                "\"RANGE_VO\" TEXT);"); // 2: rangeVo
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ELE_FENCE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EleFenceBean entity) {
        stmt.clearBindings();
 
        // A null parkingId leaves position 1 unbound, and the NOT NULL key column then rejects the
        // insert.
        String parkingId = entity.getParkingId();
        if (parkingId != null) {
            stmt.bindString(1, parkingId);
        }
 
        PointBean centerPosition = entity.getCenterPosition();
        // Null objects are left as SQL NULL without calling the converter, so the converters
        // receive only non-null values here.
        if (centerPosition != null) {
            stmt.bindString(2, centerPositionConverter.convertToDatabaseValue(centerPosition));
        }
 
        RangeVoBean rangeVo = entity.getRangeVo();
        if (rangeVo != null) {
            stmt.bindString(3, rangeVoConverter.convertToDatabaseValue(rangeVo));
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper.
     * Changes must be mirrored in both overloads.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, EleFenceBean entity) {
        stmt.clearBindings();
 
        String parkingId = entity.getParkingId();
        if (parkingId != null) {
            stmt.bindString(1, parkingId);
        }
 
        PointBean centerPosition = entity.getCenterPosition();
        if (centerPosition != null) {
            stmt.bindString(2, centerPositionConverter.convertToDatabaseValue(centerPosition));
        }
 
        RangeVoBean rangeVo = entity.getRangeVo();
        if (rangeVo != null) {
            stmt.bindString(3, rangeVoConverter.convertToDatabaseValue(rangeVo));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public EleFenceBean readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL columns away from the converters, so a missing position or
        // range reads back as null instead of being converted.
        EleFenceBean entity = new EleFenceBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // parkingId
            cursor.isNull(offset + 1) ? null : centerPositionConverter.convertToEntityProperty(cursor.getString(offset + 1)), // centerPosition
            cursor.isNull(offset + 2) ? null : rangeVoConverter.convertToEntityProperty(cursor.getString(offset + 2)) // rangeVo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EleFenceBean entity, int offset) {
        // Overwrites all three fields, setting null where a column is NULL.
        entity.setParkingId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCenterPosition(cursor.isNull(offset + 1) ? null : centerPositionConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setRangeVo(cursor.isNull(offset + 2) ? null : rangeVoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    public final String updateKeyAfterInsert(EleFenceBean entity, long rowId) {
        // rowId is not used as the key, because the key is the caller-supplied parkingId. The
        // entity is left unchanged and its parkingId is returned.
        return entity.getParkingId();
    }
    
    @Override
    public String getKey(EleFenceBean entity) {
        if(entity != null) {
            return entity.getParkingId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EleFenceBean entity) {
        // A null entity throws NullPointerException here, unlike getKey.
        return entity.getParkingId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
