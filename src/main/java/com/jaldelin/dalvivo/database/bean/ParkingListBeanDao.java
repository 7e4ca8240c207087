/*
 * Maps ParkingListBean objects to rows of the PARKING_LIST_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the text parkingId. One column order is kept in four places: the
 * Properties ordinals, the createTable column list, the bindValues parameters and the readEntity
 * cursor offsets. Writing goes entity → bindValues → statement parameter (ordinal + 1). Reading
 * goes cursor column (offset + ordinal) → readEntity → constructor or setters. The key is always
 * supplied by the entity itself, never by SQLite's rowid.
 */
package com.jaldelin.dalvivo.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import m7.DaoSession;

/** 
 * 停车点数据库对应表
 */ 
public class ParkingListBeanDao extends AbstractDao<ParkingListBean, String> {

    /**
     * Must equal the quoted table name written literally in createTable and dropTable; renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "PARKING_LIST_BEAN";

    /**
     * Properties of entity ParkingListBean, one per column.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal used by the cursor reads, and
         * bindValues binds it at ordinal + 1. ParkingId is the only property flagged as primary
         * key (fourth argument true). Primitive-typed properties (double, int, float, boolean)
         * match NOT NULL columns, while String and Integer properties match nullable ones.
         */
        public static final Property ParkingId = new Property(0, String.class, "parkingId", true, "PARKING_ID");
        public static final Property Longitude = new Property(1, double.class, "Longitude", false, "LONGITUDE");
        public static final Property Latitude = new Property(2, double.class, "Latitude", false, "LATITUDE");
        public static final Property ParkingName = new Property(3, String.class, "parkingName", false, "PARKING_NAME");
        public static final Property CarCount = new Property(4, int.class, "carCount", false, "CAR_COUNT");
        public static final Property BgImgId = new Property(5, String.class, "bgImgId", false, "BG_IMG_ID");
        public static final Property TopImgId = new Property(6, String.class, "topImgId", false, "TOP_IMG_ID");
        public static final Property CarCountStr = new Property(7, String.class, "carCountStr", false, "CAR_COUNT_STR");
        public static final Property DistanceDesc = new Property(8, String.class, "distanceDesc", false, "DISTANCE_DESC");
        public static final Property DisStr = new Property(9, String.class, "disStr", false, "DIS_STR");
        public static final Property Distance = new Property(10, float.class, "distance", false, "DISTANCE");
        /**
         * A boolean property is stored in an INTEGER column as 1 or 0 and read back as true for
         * any non-zero value.
         */
        public static final Property IsSelect = new Property(11, boolean.class, "isSelect", false, "IS_SELECT");
        public static final Property WorkTime = new Property(12, int.class, "workTime", false, "WORK_TIME");
        /**
         * Ordinals 13 to 18 use boxed Integer, so these columns can hold NULL and are read back as
         * null instead of 0.
         */
        public static final Property ParkingKind = new Property(13, Integer.class, "parkingKind", false, "PARKING_KIND");
        public static final Property ReturnState = new Property(14, Integer.class, "returnState", false, "RETURN_STATE");
        public static final Property TakeSign = new Property(15, Integer.class, "takeSign", false, "TAKE_SIGN");
        public static final Property ReturnSign = new Property(16, Integer.class, "returnSign", false, "RETURN_SIGN");
        public static final Property AvailableParkingCount = new Property(17, Integer.class, "availableParkingCount", false, "AVAILABLE_PARKING_COUNT");
        public static final Property SuperStop = new Property(18, Integer.class, "superStop", false, "SUPER_STOP");
        public static final Property ParkingForm = new Property(19, String.class, "parkingForm", false, "PARKING_FORM");
        public static final Property ParkingFormDesc = new Property(20, String.class, "parkingFormDesc", false, "PARKING_FORM_DESC");
        public static final Property CityCode = new Property(21, String.class, "cityCode", false, "CITY_CODE");
        public static final Property ParkingAddress = new Property(22, String.class, "parkingAddress", false, "PARKING_ADDRESS");
        public static final Property IsRing = new Property(23, boolean.class, "isRing", false, "IS_RING");
        public static final Property WinthIn = new Property(24, boolean.class, "winthIn", false, "WINTH_IN");
        public static final Property IsCanBooked = new Property(25, int.class, "isCanBooked", false, "IS_CAN_BOOKED");
        public static final Property IsFullyBooked = new Property(26, int.class, "isFullyBooked", false, "IS_FULLY_BOOKED");
        public static final Property StopAtWill = new Property(27, int.class, "stopAtWill", false, "STOP_AT_WILL");
        public static final Property ReturntTimeState = new Property(28, int.class, "returntTimeState", false, "RETURNT_TIME_STATE");
        public static final Property PreferParking = new Property(29, int.class, "preferParking", false, "PREFER_PARKING");
        public static final Property BgImgIdParking = new Property(30, String.class, "bgImgIdParking", false, "BG_IMG_ID_PARKING");
        public static final Property TopImgIdParking = new Property(31, String.class, "topImgIdParking", false, "TOP_IMG_ID_PARKING");
        public static final Property ParkBussinessType = new Property(32, int.class, "parkBussinessType", false, "PARK_BUSSINESS_TYPE");
        public static final Property IsFS = new Property(33, boolean.class, "isFS", false, "IS_FS");
        public static final Property IsBook = new Property(34, boolean.class, "isBook", false, "IS_BOOK");
        public static final Property JuheCompanyId = new Property(35, String.class, "juheCompanyId", false, "JUHE_COMPANY_ID");
        public static final Property JuheCityCode = new Property(36, String.class, "juheCityCode", false, "JUHE_CITY_CODE");
    }


    /**
     * Builds a DAO without a session; all setup is left to AbstractDao.
     */
    public ParkingListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO tied to the generated session, passed straight through to AbstractDao.
     */
    public ParkingListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS
        // "PARKING_LIST_BEAN"", so calling it on an existing schema is a no-op; with false SQLite
        // raises an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must stay in Properties ordinal order, because readEntity reads by
        // position. PARKING_ID is TEXT PRIMARY KEY NOT NULL, so two rows cannot share an id, and
        // inserting an entity whose parkingId is null violates NOT NULL. In that case bindValues
        // leaves parameter 1 unbound, which is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PARKING_LIST_BEAN\" (" + //
                "\"PARKING_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: parkingId
                "\"LONGITUDE\" REAL NOT NULL ," + // 1: Longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 2: Latitude
                "\"PARKING_NAME\" TEXT," + // 3: parkingName
                "\"CAR_COUNT\" INTEGER NOT NULL ," + // 4: carCount
                "\"BG_IMG_ID\" TEXT," + // 5: bgImgId
                "\"TOP_IMG_ID\" TEXT," + // 6: topImgId
                "\"CAR_COUNT_STR\" TEXT," + // 7: carCountStr
                "\"DISTANCE_DESC\" TEXT," + // 8: distanceDesc
                "\"DIS_STR\" TEXT," + // 9: disStr
                "\"DISTANCE\" REAL NOT NULL ," + // 10: distance
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 11: isSelect
                "\"WORK_TIME\" INTEGER NOT NULL ," + // 12: workTime
                "\"PARKING_KIND\" INTEGER," + // 13: parkingKind
                "\"RETURN_STATE\" INTEGER," + // 14: returnState
                "\"TAKE_SIGN\" INTEGER," + // 15: takeSign
                "\"RETURN_SIGN\" INTEGER," + // 16: returnSign
                "\"AVAILABLE_PARKING_COUNT\" INTEGER," + // 17: availableParkingCount
                "\"SUPER_STOP\" INTEGER," + // 18: superStop
                "\"PARKING_FORM\" TEXT," + // 19: parkingForm
                "\"PARKING_FORM_DESC\" TEXT," + // 20: parkingFormDesc
                "\"CITY_CODE\" TEXT," + // 21: cityCode
                "\"PARKING_ADDRESS\" TEXT," + // 22: parkingAddress
                "\"IS_RING\" INTEGER NOT NULL ," + // 23: isRing
                "\"WINTH_IN\" INTEGER NOT NULL ," + // 24: winthIn
                "\"IS_CAN_BOOKED\" INTEGER NOT NULL ," + // 25: isCanBooked
                "\"IS_FULLY_BOOKED\" INTEGER NOT NULL ," + // 26: isFullyBooked
                "\"STOP_AT_WILL\" INTEGER NOT NULL ," + // 27: stopAtWill
                "\"RETURNT_TIME_STATE\" INTEGER NOT NULL ," + // 28: returntTimeState
                "\"PREFER_PARKING\" INTEGER NOT NULL ," + // 29: preferParking
                "\"BG_IMG_ID_PARKING\" TEXT," + // 30: bgImgIdParking
                "\"TOP_IMG_ID_PARKING\" TEXT," + // 31: topImgIdParking
                "\"PARK_BUSSINESS_TYPE\" INTEGER NOT NULL ," + // 32: parkBussinessType
                "\"IS_FS\" INTEGER NOT NULL ," + // 33: isFS
                "\"IS_BOOK\" INTEGER NOT NULL ," + // 34: isBook
                "\"JUHE_COMPANY_ID\" TEXT," + // 35: juheCompanyId
                "\"JUHE_CITY_CODE\" TEXT);"); // 36: juheCityCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields "DROP TABLE IF EXISTS "PARKING_LIST_BEAN"" and tolerates
        // a missing table; with false SQLite reports an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARKING_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ParkingListBean entity) {
        // Clearing first matters because a statement can be reused across entities and null fields
        // below are skipped rather than bound. Without the reset, a skipped parameter would keep
        // the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so each property binds at its ordinal plus one. For
        // example, parkingId (ordinal 0) goes to 1 and parkingName (ordinal 3) goes to 4.
        String parkingId = entity.getParkingId();
        if (parkingId != null) {
            stmt.bindString(1, parkingId);
        }
        // Primitive fields are bound unconditionally because they cannot be null and their columns
        // are NOT NULL.
        stmt.bindDouble(2, entity.getLongitude());
        stmt.bindDouble(3, entity.getLatitude());
 
        String parkingName = entity.getParkingName();
        if (parkingName != null) {
            stmt.bindString(4, parkingName);
        }
        stmt.bindLong(5, entity.getCarCount());
 
        String bgImgId = entity.getBgImgId();
        if (bgImgId != null) {
            stmt.bindString(6, bgImgId);
        }
 
        String topImgId = entity.getTopImgId();
        if (topImgId != null) {
            stmt.bindString(7, topImgId);
        }
 
        String carCountStr = entity.getCarCountStr();
        if (carCountStr != null) {
            stmt.bindString(8, carCountStr);
        }
 
        String distanceDesc = entity.getDistanceDesc();
        if (distanceDesc != null) {
            stmt.bindString(9, distanceDesc);
        }
 
        String disStr = entity.getDisStr();
        if (disStr != null) {
            stmt.bindString(10, disStr);
        }
        // distance is a float widened to double for binding and is read back with getFloat, so it
        // keeps float precision.
        stmt.bindDouble(11, entity.getDistance());
        // Booleans become 1L or 0L; readEntity turns them back with getShort(...) != 0.
        stmt.bindLong(12, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(13, entity.getWorkTime());
 
        // Nullable Integer fields are unboxed only when present. A null leaves the parameter
        // cleared, so the column stores NULL rather than 0.
        Integer parkingKind = entity.getParkingKind();
        if (parkingKind != null) {
            stmt.bindLong(14, parkingKind.intValue());
        }
 
        Integer returnState = entity.getReturnState();
        if (returnState != null) {
            stmt.bindLong(15, returnState.intValue());
        }
 
        Integer takeSign = entity.getTakeSign();
        if (takeSign != null) {
            stmt.bindLong(16, takeSign.intValue());
        }
 
        Integer returnSign = entity.getReturnSign();
        if (returnSign != null) {
            stmt.bindLong(17, returnSign.intValue());
        }
 
        Integer availableParkingCount = entity.getAvailableParkingCount();
        if (availableParkingCount != null) {
            stmt.bindLong(18, availableParkingCount.intValue());
        }
 
        Integer superStop = entity.getSuperStop();
        if (superStop != null) {
            stmt.bindLong(19, superStop.intValue());
        }
 
        String parkingForm = entity.getParkingForm();
        if (parkingForm != null) {
            stmt.bindString(20, parkingForm);
        }
 
        String parkingFormDesc = entity.getParkingFormDesc();
        if (parkingFormDesc != null) {
            stmt.bindString(21, parkingFormDesc);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(22, cityCode);
        }
 
        String parkingAddress = entity.getParkingAddress();
        if (parkingAddress != null) {
            stmt.bindString(23, parkingAddress);
        }
        // Ordinals 23 and 24 are booleans and 25 to 29 are plain ints, bound at parameters 24 to
        // 30 with no null check.
        stmt.bindLong(24, entity.getIsRing() ? 1L: 0L);
        stmt.bindLong(25, entity.getWinthIn() ? 1L: 0L);
        stmt.bindLong(26, entity.getIsCanBooked());
        stmt.bindLong(27, entity.getIsFullyBooked());
        stmt.bindLong(28, entity.getStopAtWill());
        stmt.bindLong(29, entity.getReturntTimeState());
        stmt.bindLong(30, entity.getPreferParking());
 
        String bgImgIdParking = entity.getBgImgIdParking();
        if (bgImgIdParking != null) {
            stmt.bindString(31, bgImgIdParking);
        }
 
        String topImgIdParking = entity.getTopImgIdParking();
        if (topImgIdParking != null) {
            stmt.bindString(32, topImgIdParking);
        }
        // parkBussinessType is ordinal 32, so it binds at 33, just after the two nullable image-id
        // strings at 31 and 32.
        stmt.bindLong(33, entity.getParkBussinessType());
        stmt.bindLong(34, entity.getIsFS() ? 1L: 0L);
        stmt.bindLong(35, entity.getIsBook() ? 1L: 0L);
 
        String juheCompanyId = entity.getJuheCompanyId();
        if (juheCompanyId != null) {
            stmt.bindString(36, juheCompanyId);
        }
 
        // juheCityCode is the last column (ordinal 36), bound at parameter 37; a new column must
        // be appended after it in every mapping.
        String juheCityCode = entity.getJuheCityCode();
        if (juheCityCode != null) {
            stmt.bindString(37, juheCityCode);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ParkingListBean entity) {
        stmt.clearBindings();
 
        String parkingId = entity.getParkingId();
        if (parkingId != null) {
            stmt.bindString(1, parkingId);
        }
        stmt.bindDouble(2, entity.getLongitude());
        stmt.bindDouble(3, entity.getLatitude());
 
        String parkingName = entity.getParkingName();
        if (parkingName != null) {
            stmt.bindString(4, parkingName);
        }
        stmt.bindLong(5, entity.getCarCount());
 
        String bgImgId = entity.getBgImgId();
        if (bgImgId != null) {
            stmt.bindString(6, bgImgId);
        }
 
        String topImgId = entity.getTopImgId();
        if (topImgId != null) {
            stmt.bindString(7, topImgId);
        }
 
        String carCountStr = entity.getCarCountStr();
        if (carCountStr != null) {
            stmt.bindString(8, carCountStr);
        }
 
        String distanceDesc = entity.getDistanceDesc();
        if (distanceDesc != null) {
            stmt.bindString(9, distanceDesc);
        }
 
        String disStr = entity.getDisStr();
        if (disStr != null) {
            stmt.bindString(10, disStr);
        }
        stmt.bindDouble(11, entity.getDistance());
        stmt.bindLong(12, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(13, entity.getWorkTime());
 
        Integer parkingKind = entity.getParkingKind();
        if (parkingKind != null) {
            stmt.bindLong(14, parkingKind.intValue());
        }
 
        Integer returnState = entity.getReturnState();
        if (returnState != null) {
            stmt.bindLong(15, returnState.intValue());
        }
 
        Integer takeSign = entity.getTakeSign();
        if (takeSign != null) {
            stmt.bindLong(16, takeSign.intValue());
        }
 
        Integer returnSign = entity.getReturnSign();
        if (returnSign != null) {
            stmt.bindLong(17, returnSign.intValue());
        }
 
        Integer availableParkingCount = entity.getAvailableParkingCount();
        if (availableParkingCount != null) {
            stmt.bindLong(18, availableParkingCount.intValue());
        }
 
        Integer superStop = entity.getSuperStop();
        if (superStop != null) {
            stmt.bindLong(19, superStop.intValue());
        }
 
        String parkingForm = entity.getParkingForm();
        if (parkingForm != null) {
            stmt.bindString(20, parkingForm);
        }
 
        String parkingFormDesc = entity.getParkingFormDesc();
        if (parkingFormDesc != null) {
            stmt.bindString(21, parkingFormDesc);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(22, cityCode);
        }
 
        String parkingAddress = entity.getParkingAddress();
        if (parkingAddress != null) {
            stmt.bindString(23, parkingAddress);
        }
        stmt.bindLong(24, entity.getIsRing() ? 1L: 0L);
        stmt.bindLong(25, entity.getWinthIn() ? 1L: 0L);
        stmt.bindLong(26, entity.getIsCanBooked());
        stmt.bindLong(27, entity.getIsFullyBooked());
        stmt.bindLong(28, entity.getStopAtWill());
        stmt.bindLong(29, entity.getReturntTimeState());
        stmt.bindLong(30, entity.getPreferParking());
 
        String bgImgIdParking = entity.getBgImgIdParking();
        if (bgImgIdParking != null) {
            stmt.bindString(31, bgImgIdParking);
        }
 
        String topImgIdParking = entity.getTopImgIdParking();
        if (topImgIdParking != null) {
            stmt.bindString(32, topImgIdParking);
        }
        stmt.bindLong(33, entity.getParkBussinessType());
        stmt.bindLong(34, entity.getIsFS() ? 1L: 0L);
        stmt.bindLong(35, entity.getIsBook() ? 1L: 0L);
 
        String juheCompanyId = entity.getJuheCompanyId();
        if (juheCompanyId != null) {
            stmt.bindString(36, juheCompanyId);
        }
 
        String juheCityCode = entity.getJuheCityCode();
        if (juheCityCode != null) {
            stmt.bindString(37, juheCityCode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor row. A NULL there
        // yields a null key instead of a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ParkingListBean readEntity(Cursor cursor, int offset) {        
        // offset is the cursor column where this entity's block begins, so ordinal n is read from
        // offset + n. For example, with offset 5, latitude (ordinal 2) comes from column 7.
        // Nullable columns are checked with isNull first because getString and getInt alone cannot
        // yield null for a NULL value. NOT NULL columns are read directly. The argument order must
        // match the ParkingListBean constructor's parameter order exactly.
        ParkingListBean entity = new ParkingListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // parkingId
            cursor.getDouble(offset + 1), // Longitude
            cursor.getDouble(offset + 2), // Latitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parkingName
            cursor.getInt(offset + 4), // carCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bgImgId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // topImgId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // carCountStr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // distanceDesc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // disStr
            cursor.getFloat(offset + 10), // distance
            cursor.getShort(offset + 11) != 0, // isSelect
            cursor.getInt(offset + 12), // workTime
            cursor.isNull(offset + 13) ? null : Integer.valueOf(cursor.getInt(offset + 13)), // parkingKind
            cursor.isNull(offset + 14) ? null : Integer.valueOf(cursor.getInt(offset + 14)), // returnState
            cursor.isNull(offset + 15) ? null : Integer.valueOf(cursor.getInt(offset + 15)), // takeSign
            cursor.isNull(offset + 16) ? null : Integer.valueOf(cursor.getInt(offset + 16)), // returnSign
            cursor.isNull(offset + 17) ? null : Integer.valueOf(cursor.getInt(offset + 17)), // availableParkingCount
            cursor.isNull(offset + 18) ? null : Integer.valueOf(cursor.getInt(offset + 18)), // superStop
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // parkingForm
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // parkingFormDesc
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // cityCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // parkingAddress
            cursor.getShort(offset + 23) != 0, // isRing
            cursor.getShort(offset + 24) != 0, // winthIn
            cursor.getInt(offset + 25), // isCanBooked
            cursor.getInt(offset + 26), // isFullyBooked
            cursor.getInt(offset + 27), // stopAtWill
            cursor.getInt(offset + 28), // returntTimeState
            cursor.getInt(offset + 29), // preferParking
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // bgImgIdParking
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // topImgIdParking
            cursor.getInt(offset + 32), // parkBussinessType
            cursor.getShort(offset + 33) != 0, // isFS
            cursor.getShort(offset + 34) != 0, // isBook
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // juheCompanyId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // juheCityCode
        );
        // The row has been turned into a new, fully populated instance; caching or attaching it is
        // left to AbstractDao.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ParkingListBean entity, int offset) {
        // Overwrites all 37 fields of an existing instance from the row, using the same offsets
        // and null rules as the constructor-based readEntity, so the two readers must change
        // together.
        entity.setParkingId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLongitude(cursor.getDouble(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setParkingName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCarCount(cursor.getInt(offset + 4));
        entity.setBgImgId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTopImgId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCarCountStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDistanceDesc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDistance(cursor.getFloat(offset + 10));
        // Any non-zero stored value counts as true; for example, a stored 1 gives true and 0 gives
        // false.
        entity.setIsSelect(cursor.getShort(offset + 11) != 0);
        entity.setWorkTime(cursor.getInt(offset + 12));
        // isNull is tested before getInt so a NULL column sets null instead of 0.
        entity.setParkingKind(cursor.isNull(offset + 13) ? null : Integer.valueOf(cursor.getInt(offset + 13)));
        entity.setReturnState(cursor.isNull(offset + 14) ? null : Integer.valueOf(cursor.getInt(offset + 14)));
        entity.setTakeSign(cursor.isNull(offset + 15) ? null : Integer.valueOf(cursor.getInt(offset + 15)));
        entity.setReturnSign(cursor.isNull(offset + 16) ? null : Integer.valueOf(cursor.getInt(offset + 16)));
        entity.setAvailableParkingCount(cursor.isNull(offset + 17) ? null : Integer.valueOf(cursor.getInt(offset + 17)));
        entity.setSuperStop(cursor.isNull(offset + 18) ? null : Integer.valueOf(cursor.getInt(offset + 18)));
        entity.setParkingForm(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setParkingFormDesc(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCityCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setParkingAddress(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsRing(cursor.getShort(offset + 23) != 0);
        entity.setWinthIn(cursor.getShort(offset + 24) != 0);
        entity.setIsCanBooked(cursor.getInt(offset + 25));
        entity.setIsFullyBooked(cursor.getInt(offset + 26));
        entity.setStopAtWill(cursor.getInt(offset + 27));
        entity.setReturntTimeState(cursor.getInt(offset + 28));
        entity.setPreferParking(cursor.getInt(offset + 29));
        entity.setBgImgIdParking(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTopImgIdParking(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Ordinal 32 is a plain int column and is read without a null check, like the other NOT
        // NULL columns.
        entity.setParkBussinessType(cursor.getInt(offset + 32));
        entity.setIsFS(cursor.getShort(offset + 33) != 0);
        entity.setIsBook(cursor.getShort(offset + 34) != 0);
        entity.setJuheCompanyId(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setJuheCityCode(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    @Override
    public final String updateKeyAfterInsert(ParkingListBean entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied text parkingId, not the SQLite
        // rowid. Insertion therefore never changes the key, and this returns whatever id the
        // entity already carries.
        return entity.getParkingId();
    }
    
    @Override
    public String getKey(ParkingListBean entity) {
        // A null entity gives a null key instead of throwing; otherwise the key is the entity's
        // parkingId.
        if(entity != null) {
            return entity.getParkingId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ParkingListBean entity) {
        // True whenever parkingId is non-null, including an empty string. Unlike getKey, this
        // dereferences the entity, so it expects a non-null argument.
        return entity.getParkingId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns a constant true to AbstractDao, marking instances of this entity as updatable.
        return true;
    }

}
