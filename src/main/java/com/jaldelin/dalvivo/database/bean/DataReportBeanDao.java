/*
 * Maps DataReportBean to the SQLite table DATA_REPORT_BEAN through greenDAO's AbstractDao, keyed
 * by the Long _id. Properties numbers the fifteen columns 0 to 14. createTable declares them in
 * that order, bindValues writes them at statement positions 1 to 15, and readEntity reads them at
 * cursor columns offset+0 to offset+14, so all four must stay in step. On insert a null _id is
 * left unbound, so SQLite assigns the id, and updateKeyAfterInsert copies that row id back into
 * the entity. Null strings round-trip as SQL NULL, while time is NOT NULL.
 */
package com.jaldelin.dalvivo.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import m7.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "DATA_REPORT_BEAN".
*/
public class DataReportBeanDao extends AbstractDao<DataReportBean, Long> {

    /**
     * The CREATE and DROP statements below spell the table name out themselves rather than using
     * this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "DATA_REPORT_BEAN";

    /**
     * Properties of entity DataReportBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set. Its column is the lowercase "_id", unlike the
         * upper-snake names of the other columns.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property lon = new Property(1, String.class, "lon", false, "LON");
        public final static Property actionTypeId = new Property(2, String.class, "actionTypeId", false, "ACTION_TYPE_ID");
        public final static Property pageId = new Property(3, String.class, "pageId", false, "PAGE_ID");
        /**
         * Declared with long.class, matching the NOT NULL TIME column and the unconditional
         * bindLong and getLong calls below.
         */
        public final static Property time = new Property(4, long.class, "time", false, "TIME");
        public final static Property widgetId = new Property(5, String.class, "widgetId", false, "WIDGET_ID");
        public final static Property sim = new Property(6, String.class, "sim", false, "SIM");
        public final static Property token = new Property(7, String.class, "token", false, "TOKEN");
        public final static Property adCode = new Property(8, String.class, "adCode", false, "AD_CODE");
        public final static Property sessionId = new Property(9, String.class, "sessionId", false, "SESSION_ID");
        public final static Property data = new Property(10, String.class, "data", false, "DATA");
        public final static Property lat = new Property(11, String.class, "lat", false, "LAT");
        public final static Property cityCode = new Property(12, String.class, "cityCode", false, "CITY_CODE");
        public final static Property messageId = new Property(13, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property userId = new Property(14, String.class, "userId", false, "USER_ID");
    }


    /**
     * Builds the DAO without a session. The second constructor also hands a DaoSession to
     * AbstractDao.
     */
    public DataReportBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public DataReportBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "DATA_REPORT_BEAN" (...), so running it on a database that already has the table does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, which lets the insert's row id serve as
        // the key. AUTOINCREMENT stops ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_REPORT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LON\" TEXT," + // 1: lon
                "\"ACTION_TYPE_ID\" TEXT," + // 2: actionTypeId
                "\"PAGE_ID\" TEXT," + // 3: pageId
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"WIDGET_ID\" TEXT," + // 5: widgetId
                "\"SIM\" TEXT," + // 6: sim
                "\"TOKEN\" TEXT," + // 7: token
                "\"AD_CODE\" TEXT," + // 8: adCode
                "\"SESSION_ID\" TEXT," + // 9: sessionId
                "\"DATA\" TEXT," + // 10: data
                "\"LAT\" TEXT," + // 11: lat
                "\"CITY_CODE\" TEXT," + // 12: cityCode
                "\"MESSAGE_ID\" TEXT," + // 13: messageId
                "\"USER_ID\" TEXT);"); // 14: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, the DROP raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_REPORT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Statement positions are 1-based, so Properties ordinal n binds at position n+1. For example,
     * userId has ordinal 14 and binds at 15. clearBindings comes first because a null field is
     * skipped rather than bound. If the statement is reused, a skipped position would otherwise
     * keep the previous entity's value instead of being NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DataReportBean entity) {
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // When id is null, position 1 stays NULL, and SQLite assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(2, lon);
        }
 
        String actionTypeId = entity.getActionTypeId();
        if (actionTypeId != null) {
            stmt.bindString(3, actionTypeId);
        }
 
        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(4, pageId);
        }
        // Bound even when 0, since the TIME column rejects NULL.
        stmt.bindLong(5, entity.getTime());
 
        String widgetId = entity.getWidgetId();
        if (widgetId != null) {
            stmt.bindString(6, widgetId);
        }
 
        String sim = entity.getSim();
        if (sim != null) {
            stmt.bindString(7, sim);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
 
        String adCode = entity.getAdCode();
        if (adCode != null) {
            stmt.bindString(9, adCode);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(10, sessionId);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(11, data);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(12, lat);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(13, cityCode);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(14, messageId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }
    }

    /**
     * Same binding order as the SQLiteStatement overload, but for greenDAO's DatabaseStatement
     * wrapper. Any column change must be mirrored in both overloads.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DataReportBean entity) {
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(2, lon);
        }
 
        String actionTypeId = entity.getActionTypeId();
        if (actionTypeId != null) {
            stmt.bindString(3, actionTypeId);
        }
 
        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(4, pageId);
        }
        stmt.bindLong(5, entity.getTime());
 
        String widgetId = entity.getWidgetId();
        if (widgetId != null) {
            stmt.bindString(6, widgetId);
        }
 
        String sim = entity.getSim();
        if (sim != null) {
            stmt.bindString(7, sim);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
 
        String adCode = entity.getAdCode();
        if (adCode != null) {
            stmt.bindString(9, adCode);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(10, sessionId);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(11, data);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(12, lat);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(13, cityCode);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(14, messageId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, with offset
        // 3 the key is read from column 3 and userId from column 17. A NULL key column yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DataReportBean readEntity(Cursor cursor, int offset) {
        // Arguments follow cursor columns offset+0 through offset+14. Every column except time
        // goes through an isNull check so that SQL NULL becomes a Java null. time is read straight
        // with getLong, relying on its NOT NULL column.
        DataReportBean entity = new DataReportBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // actionTypeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pageId
            cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // widgetId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sim
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // token
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // adCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sessionId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // data
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lat
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cityCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // messageId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DataReportBean entity, int offset) {
        // Overwrites every field of an existing instance. Where a column is NULL it sets null, so
        // no value from the entity's earlier state survives the read.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionTypeId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPageId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read without a null check, as in the constructor path above, since TIME cannot be NULL.
        entity.setTime(cursor.getLong(offset + 4));
        entity.setWidgetId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSim(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAdCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSessionId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setData(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLat(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCityCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMessageId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DataReportBean entity, long rowId) {
        // rowId is the SQLite row id of the insert. Because _id is INTEGER PRIMARY KEY, that row
        // id is the key, so it is stored on the entity and returned. For example, the first insert
        // into a table that never held rows gives rowId 1, and the entity's _id becomes 1.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DataReportBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataReportBean entity) {
        // Unlike getKey, a null entity here throws NullPointerException. A present entity whose
        // _id is null reports no key.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
