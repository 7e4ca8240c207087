/*
 * Maps MapIconEntity to the SQLite table MAP_ICON_ENTITY for greenDAO, with the string iconId as
 * the primary key. Properties, the CREATE TABLE column list, the bind indexes and the cursor
 * offsets all follow one seven-column order, so property n is bind index n+1 and cursor column
 * offset+n. Writes go through bindValues, and reads go through readEntity and readKey. The key
 * methods tie each entity to its iconId rather than to the SQLite row id.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import m7.DaoSession;

/**
 * <p>DAO for table "MAP_ICON_ENTITY".</p>
 */
public class MapIconEntityDao extends AbstractDao<MapIconEntity, String> {

    public static final String TABLENAME = "MAP_ICON_ENTITY";

    /**
     * Properties of entity MapIconEntity.<br/>
     */
    public static class Properties {
        /**
         * The ordinal argument, 0 to 6, is the column position. true marks iconId as the
         * primary-key column, and the others pass false.
         */
        public final static Property iconId = new Property(0, String.class, "iconId", true, "ICON_ID");
        public final static Property bgImg = new Property(1, String.class, "bgImg", false, "BG_IMG");
        public final static Property topImg = new Property(2, String.class, "topImg", false, "TOP_IMG");
        public final static Property bgBitmap = new Property(3, String.class, "bgBitmap", false, "BG_BITMAP");
        public final static Property topBitmap = new Property(4, String.class, "topBitmap", false, "TOP_BITMAP");
        public final static Property bgPath = new Property(5, String.class, "bgPath", false, "BG_PATH");
        public final static Property topPath = new Property(6, String.class, "topPath", false, "TOP_PATH");
    };


    public MapIconEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MapIconEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "MAP_ICON_ENTITY" (...), so running it against an existing table succeeds without
        // changes instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAP_ICON_ENTITY\" (" + //
                "\"ICON_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: iconId
                "\"BG_IMG\" TEXT," + // 1: bgImg
                "\"TOP_IMG\" TEXT," + // 2: topImg
                "\"BG_BITMAP\" TEXT," + // 3: bgBitmap
                "\"TOP_BITMAP\" TEXT," + // 4: topBitmap
                "\"BG_PATH\" TEXT," + // 5: bgPath
                "\"TOP_PATH\" TEXT);"); // 6: topPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "MAP_ICON_ENTITY". With false,
        // dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAP_ICON_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MapIconEntity entity) {
        // Bindings are cleared first because a compiled statement can be reused for many entities.
        // A null field skips its bind, and without the clear that parameter would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String iconId = entity.getIconId();
        if (iconId != null) {
            // Bind indexes are 1-based, so iconId, which is property 0, binds at 1. The column is
            // NOT NULL, so inserting an entity whose iconId is null fails in SQLite.
            stmt.bindString(1, iconId);
        }
 
        String bgImg = entity.getBgImg();
        if (bgImg != null) {
            stmt.bindString(2, bgImg);
        }
 
        String topImg = entity.getTopImg();
        if (topImg != null) {
            stmt.bindString(3, topImg);
        }
 
        String bgBitmap = entity.getBgBitmap();
        if (bgBitmap != null) {
            stmt.bindString(4, bgBitmap);
        }
 
        String topBitmap = entity.getTopBitmap();
        if (topBitmap != null) {
            stmt.bindString(5, topBitmap);
        }
 
        String bgPath = entity.getBgPath();
        if (bgPath != null) {
            stmt.bindString(6, bgPath);
        }
 
        String topPath = entity.getTopPath();
        if (topPath != null) {
            stmt.bindString(7, topPath);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MapIconEntity entity) {
        // Does the same binding as the SQLiteStatement overload, but through greenDAO's
        // DatabaseStatement wrapper; the two bodies must stay identical.
        stmt.clearBindings();
 
        String iconId = entity.getIconId();
        if (iconId != null) {
            stmt.bindString(1, iconId);
        }
 
        String bgImg = entity.getBgImg();
        if (bgImg != null) {
            stmt.bindString(2, bgImg);
        }
 
        String topImg = entity.getTopImg();
        if (topImg != null) {
            stmt.bindString(3, topImg);
        }
 
        String bgBitmap = entity.getBgBitmap();
        if (bgBitmap != null) {
            stmt.bindString(4, bgBitmap);
        }
 
        String topBitmap = entity.getTopBitmap();
        if (topBitmap != null) {
            stmt.bindString(5, topBitmap);
        }
 
        String bgPath = entity.getBgPath();
        if (bgPath != null) {
            stmt.bindString(6, bgPath);
        }
 
        String topPath = entity.getTopPath();
        if (topPath != null) {
            stmt.bindString(7, topPath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is iconId, held in the first of this entity's columns; offset is where those
        // columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public MapIconEntity readEntity(Cursor cursor, int offset) {
        // A column holding NULL is read as null, so absent strings stay null rather than turning
        // into empty text. The values go to the constructor in column order.
        MapIconEntity entity = new MapIconEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // iconId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bgImg
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // topImg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bgBitmap
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topBitmap
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bgPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // topPath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MapIconEntity entity, int offset) {
        // Refills an existing instance through its setters, using the same column mapping as the
        // constructor-based readEntity.
        entity.setIconId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBgImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTopImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBgBitmap(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTopBitmap(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBgPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTopPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(MapIconEntity entity, long rowId) {
        // Returns the entity's own iconId and ignores rowId, since the key is the string column
        // rather than SQLite's row id.
        return entity.getIconId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MapIconEntity entity) {
        // Accepts a null entity and returns a null key for it.
        if(entity != null) {
            return entity.getIconId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MapIconEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so the entity must not be null. It
        // is true only when iconId is set.
        return entity.getIconId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True, since the entity has setters and can be refilled in place by the readEntity
        // overload that takes an existing instance.
        return true;
    }

}
