/*
 * Maps RplBean objects to the RPL_BEAN table for greenDAO. The entity has no primary key, so the
 * key type is Void and every key method returns null or false. createTable and dropTable manage
 * the schema, the bindValues overloads write fields to parameters 1 to 7, and the readEntity
 * overloads read columns back from a cursor offset in the same order. The SQL, Properties,
 * constructor arguments and each bind and read call must therefore all keep one column order.
 */
package com.jaldelin.dalvivo.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import m7.DaoSession;

// 还车区缓存数据
public class RplBeanDao extends AbstractDao<RplBean, Void> {

    /**
     * Must agree with the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "RPL_BEAN";

    /**
     * No property is marked as primary key; ordinals 0 to 6 follow the column order in
     * createTable.
     */
    public static class Properties {
        public static final Property ReturnParkingId = new Property(0, String.class, "returnParkingId", false, "RETURN_PARKING_ID");
        public static final Property CityCode = new Property(1, String.class, "cityCode", false, "CITY_CODE");
        public static final Property Longitude = new Property(2, double.class, "longitude", false, "LONGITUDE");
        public static final Property Latitude = new Property(3, double.class, "latitude", false, "LATITUDE");
        public static final Property ParkingKind = new Property(4, int.class, "parkingKind", false, "PARKING_KIND");
        public static final Property ParkingName = new Property(5, String.class, "parkingName", false, "PARKING_NAME");
        public static final Property ParkingAddress = new Property(6, String.class, "parkingAddress", false, "PARKING_ADDRESS");
    }


    public RplBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public RplBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is rather than causing an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RPL_BEAN\" (" +
                "\"RETURN_PARKING_ID\" TEXT," + // 0: returnParkingId
                "\"CITY_CODE\" TEXT," + // 1: cityCode
                "\"LONGITUDE\" REAL NOT NULL ," + // 2: longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 3: latitude
                "\"PARKING_KIND\" INTEGER NOT NULL ," + // 4: parkingKind
                "\"PARKING_NAME\" TEXT," + // 5: parkingName
                "\"PARKING_ADDRESS\" TEXT);"); // 6: parkingAddress
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RPL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RplBean entity) {
        // Resetting bindings first makes each null string skipped below go in as SQL NULL, not as
        // a value left from an earlier entity.
        stmt.clearBindings();

        String returnParkingId = entity.getReturnParkingId();
        if (returnParkingId != null) {
            stmt.bindString(1, returnParkingId);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(2, cityCode);
        }
        // The two doubles and the int are primitives and always bound, which keeps the NOT NULL
        // columns satisfied; parkingKind widens to long for bindLong.
        stmt.bindDouble(3, entity.getLongitude());
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindLong(5, entity.getParkingKind());

        String parkingName = entity.getParkingName();
        if (parkingName != null) {
            stmt.bindString(6, parkingName);
        }

        String parkingAddress = entity.getParkingAddress();
        if (parkingAddress != null) {
            stmt.bindString(7, parkingAddress);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, RplBean entity) {
        // Mirrors the SQLiteStatement overload parameter for parameter; change both together.
        stmt.clearBindings();

        String returnParkingId = entity.getReturnParkingId();
        if (returnParkingId != null) {
            stmt.bindString(1, returnParkingId);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(2, cityCode);
        }
        stmt.bindDouble(3, entity.getLongitude());
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindLong(5, entity.getParkingKind());

        String parkingName = entity.getParkingName();
        if (parkingName != null) {
            stmt.bindString(6, parkingName);
        }

        String parkingAddress = entity.getParkingAddress();
        if (parkingAddress != null) {
            stmt.bindString(7, parkingAddress);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read at offset.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public RplBean readEntity(Cursor cursor, int offset) {
        // Cursor offsets 0 to 6 line up with the constructor's parameter order, e.g. offset 2
        // gives longitude and offset 4 the parking kind.
        RplBean entity = new RplBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // returnParkingId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityCode
                cursor.getDouble(offset + 2), // longitude
                cursor.getDouble(offset + 3), // latitude
                cursor.getInt(offset + 4), // parkingKind
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parkingName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // parkingAddress
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RplBean entity, int offset) {
        // Fills an existing bean in place, using the same offsets as the constructor form above.
        entity.setReturnParkingId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLongitude(cursor.getDouble(offset + 2));
        entity.setLatitude(cursor.getDouble(offset + 3));
        entity.setParkingKind(cursor.getInt(offset + 4));
        entity.setParkingName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParkingAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Void updateKeyAfterInsert(RplBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(RplBean entity) {
        // Without a key, an entity cannot be matched to its row by id.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(RplBean entity) {
        // Always false, so every RplBean counts as having no key, even right after insert.
        return false;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
