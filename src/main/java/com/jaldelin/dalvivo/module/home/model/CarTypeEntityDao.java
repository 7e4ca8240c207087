/*
 * Maps CarTypeEntity to the CAR_TYPE_ENTITY SQLite table through greenDAO, keyed by the text
 * column CARTYPEID. createTable and dropTable manage the schema. bindValues copies an entity into
 * a prepared statement by column position, and readEntity and readKey copy a cursor row back,
 * starting at a given column offset. Statement positions 1 to 4 and cursor offsets 0 to 3 both
 * follow the ordinals declared in Properties, so all of them must change together.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import m7.DaoSession;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "CAR_TYPE_ENTITY".
*/
public class CarTypeEntityDao extends org.greenrobot.greendao.AbstractDao<CarTypeEntity, String> {

    public static final String TABLENAME = "CAR_TYPE_ENTITY";

    /**
     * Properties of entity CarTypeEntity.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the fourth marks the primary key; only
         * cartypeid has it set.
         */
        public final static Property cartypeId = new Property(0, String.class, "cartypeid", true, "CARTYPEID");
        public final static Property englishName = new Property(1, String.class, "englishName", false, "ENGLISH_NAME");
        public final static Property imageUrlSlope = new Property(2, String.class, "imageUrlSlope", false, "IMAGE_URL_SLOPE");
        public final static Property showCount = new Property(3, int.class, "showCount", false, "SHOW_COUNT");
    }


    public CarTypeEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CarTypeEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "CAR_TYPE_ENTITY" (...),
        // so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_TYPE_ENTITY\" (" + //
                "\"CARTYPEID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: cartypeid
                "\"ENGLISH_NAME\" TEXT," + // 1: englishName
                "\"IMAGE_URL_SLOPE\" TEXT," + // 2: imageUrlSlope
                "\"SHOW_COUNT\" INTEGER NOT NULL );"); // 3: showCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_TYPE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CarTypeEntity entity) {
        // Clearing first matters because null strings are skipped below; without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        String cartypeid = entity.getCartypeid();
        if (cartypeid != null) {
            // Statement indexes are 1-based, so ordinal 0 binds at 1. A null id leaves the slot
            // NULL, which the NOT NULL primary key column rejects on insert.
            stmt.bindString(1, cartypeid);
        }
 
        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(2, englishName);
        }
 
        String imageUrlSlope = entity.getImageUrlSlope();
        if (imageUrlSlope != null) {
            stmt.bindString(3, imageUrlSlope);
        }
        // Always bound, because the int getter cannot return null and the column is NOT NULL.
        stmt.bindLong(4, entity.getShowCount());
    }

    /**
     * Binds the same values as the SQLiteStatement version, against greenDAO's statement wrapper;
     * a change to one must be copied to the other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CarTypeEntity entity) {
        stmt.clearBindings();
 
        String cartypeid = entity.getCartypeid();
        if (cartypeid != null) {
            stmt.bindString(1, cartypeid);
        }
 
        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(2, englishName);
        }
 
        String imageUrlSlope = entity.getImageUrlSlope();
        if (imageUrlSlope != null) {
            stmt.bindString(3, imageUrlSlope);
        }
        stmt.bindLong(4, entity.getShowCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row as seen from offset; for example, offset 5 reads
        // cursor column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CarTypeEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the four-argument constructor; the int column is read
        // without a null check because the schema forbids NULL there.
        CarTypeEntity entity = new CarTypeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cartypeid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // englishName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageUrlSlope
            cursor.getInt(offset + 3) // showCount
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, so an object can be reused
     * instead of allocated.
     */
    @Override
    public void readEntity(Cursor cursor, CarTypeEntity entity, int offset) {
        entity.setCartypeid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEnglishName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageUrlSlope(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShowCount(cursor.getInt(offset + 3));
     }
    
    @Override
    public final String updateKeyAfterInsert(CarTypeEntity entity, long rowId) {
        // The key is the text id already held by the entity, so the SQLite rowId is not used.
        return entity.getCartypeid();
    }
    
    @Override
    public String getKey(CarTypeEntity entity) {
        if(entity != null) {
            return entity.getCartypeid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarTypeEntity entity) {
        return entity.getCartypeid() != null;
    }

    /**
     * Returning true lets greenDAO update and refresh existing rows of this table.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
