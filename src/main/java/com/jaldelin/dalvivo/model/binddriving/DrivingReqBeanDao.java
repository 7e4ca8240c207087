/*
 * Maps DrivingReqBean objects to rows of the DRIVING_REQ_BEAN table through greenDAO's
 * AbstractDao. createTable and dropTable manage the table, bindValues turns an object into
 * fourteen statement parameters, and the two readEntity methods turn a cursor row back into an
 * object. Properties ordinals, the CREATE TABLE column list and the cursor offsets all use the
 * same order 0 to 13. The bind indexes use that order shifted by one, so a column change must be
 * made in all four places. The key type is Void, and every key method returns null or false, so
 * rows are written and read without an identifying key.
 */
package com.jaldelin.dalvivo.model.binddriving;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import m7.DaoSession;

/**
 * Void as the second type argument means the entity has no primary key property.
 */
public class DrivingReqBeanDao extends AbstractDao<DrivingReqBean, Void> {

    /**
     * The same table name literal is also written out inside createTable and dropTable, so
     * renaming the table means editing all three.
     */
    public static final String TABLENAME = "DRIVING_REQ_BEAN";

    /**
     * Properties of entity DrivingReqBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag (false for all
         * fourteen) and column name. The ordinal equals the column's position in createTable and
         * its cursor offset in readEntity. In column names a capital letter gets an underscore
         * before it. That is why ocr_license_O becomes OCR_LICENSE__O with a double underscore,
         * while ocr_licenseID becomes OCR_LICENSE_ID.
         */
        public final static Property Ocr_license_O = new Property(0, String.class, "ocr_license_O", false, "OCR_LICENSE__O");
        public final static Property Ocr_license_C = new Property(1, String.class, "ocr_license_C", false, "OCR_LICENSE__C");
        public final static Property Ocr_license_O_url = new Property(2, String.class, "ocr_license_O_url", false, "OCR_LICENSE__O_URL");
        public final static Property Ocr_license_C_url = new Property(3, String.class, "ocr_license_C_url", false, "OCR_LICENSE__C_URL");
        public final static Property Ocr_fristDate = new Property(4, String.class, "ocr_fristDate", false, "OCR_FRIST_DATE");
        public final static Property Ocr_validityDate = new Property(5, String.class, "ocr_validityDate", false, "OCR_VALIDITY_DATE");
        public final static Property Ocr_name = new Property(6, String.class, "ocr_name", false, "OCR_NAME");
        public final static Property Ocr_birthday = new Property(7, String.class, "ocr_birthday", false, "OCR_BIRTHDAY");
        public final static Property Ocr_sex = new Property(8, String.class, "ocr_sex", false, "OCR_SEX");
        public final static Property Ocr_nationality = new Property(9, String.class, "ocr_nationality", false, "OCR_NATIONALITY");
        public final static Property Ocr_licenseID = new Property(10, String.class, "ocr_licenseID", false, "OCR_LICENSE_ID");
        public final static Property Ocr_driverType = new Property(11, String.class, "ocr_driverType", false, "OCR_DRIVER_TYPE");
        public final static Property Ocr_address = new Property(12, String.class, "ocr_address", false, "OCR_ADDRESS");
        public final static Property ArchiveID = new Property(13, String.class, "archiveID", false, "ARCHIVE_ID");
    }


    /**
     * Builds the DAO from a DaoConfig alone, while the constructor below also hands a DaoSession
     * to the base class.
     */
    public DrivingReqBeanDao(DaoConfig config) {
        super(config);
    }

    public DrivingReqBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so it does nothing when
        // the table already exists. With false, an existing table makes execSQL throw. All columns
        // are TEXT with no NOT NULL, UNIQUE or PRIMARY KEY constraint, so NULLs and duplicate rows
        // are accepted.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVING_REQ_BEAN\" (" +
                "\"OCR_LICENSE__O\" TEXT," + // 0: ocr_license_O
                "\"OCR_LICENSE__C\" TEXT," + // 1: ocr_license_C
                "\"OCR_LICENSE__O_URL\" TEXT," + // 2: ocr_license_O_url
                "\"OCR_LICENSE__C_URL\" TEXT," + // 3: ocr_license_C_url
                "\"OCR_FRIST_DATE\" TEXT," + // 4: ocr_fristDate
                "\"OCR_VALIDITY_DATE\" TEXT," + // 5: ocr_validityDate
                "\"OCR_NAME\" TEXT," + // 6: ocr_name
                "\"OCR_BIRTHDAY\" TEXT," + // 7: ocr_birthday
                "\"OCR_SEX\" TEXT," + // 8: ocr_sex
                "\"OCR_NATIONALITY\" TEXT," + // 9: ocr_nationality
                "\"OCR_LICENSE_ID\" TEXT," + // 10: ocr_licenseID
                "\"OCR_DRIVER_TYPE\" TEXT," + // 11: ocr_driverType
                "\"OCR_ADDRESS\" TEXT," + // 12: ocr_address
                "\"ARCHIVE_ID\" TEXT);"); // 13: archiveID
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, making the call harmless when the table is missing.
        // Without it a missing table makes execSQL throw. Either way every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVING_REQ_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DrivingReqBean entity) {
        // The statement may be reused, and a null field is skipped below. Without clearBindings
        // that parameter would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();

        // Bind indexes are 1-based, so the field with ordinal n goes to parameter n+1:
        // ocr_license_O (ordinal 0) binds at 1 and archiveID (ordinal 13) at 14. A null field
        // leaves its parameter unbound, which SQLite treats as NULL, while the "" default binds as
        // an empty string.
        String ocr_license_O = entity.getOcr_license_O();
        if (ocr_license_O != null) {
            stmt.bindString(1, ocr_license_O);
        }

        String ocr_license_C = entity.getOcr_license_C();
        if (ocr_license_C != null) {
            stmt.bindString(2, ocr_license_C);
        }

        String ocr_license_O_url = entity.getOcr_license_O_url();
        if (ocr_license_O_url != null) {
            stmt.bindString(3, ocr_license_O_url);
        }

        String ocr_license_C_url = entity.getOcr_license_C_url();
        if (ocr_license_C_url != null) {
            stmt.bindString(4, ocr_license_C_url);
        }

        String ocr_fristDate = entity.getOcr_fristDate();
        if (ocr_fristDate != null) {
            stmt.bindString(5, ocr_fristDate);
        }

        String ocr_validityDate = entity.getOcr_validityDate();
        if (ocr_validityDate != null) {
            stmt.bindString(6, ocr_validityDate);
        }

        String ocr_name = entity.getOcr_name();
        if (ocr_name != null) {
            stmt.bindString(7, ocr_name);
        }

        String ocr_birthday = entity.getOcr_birthday();
        if (ocr_birthday != null) {
            stmt.bindString(8, ocr_birthday);
        }

        String ocr_sex = entity.getOcr_sex();
        if (ocr_sex != null) {
            stmt.bindString(9, ocr_sex);
        }

        String ocr_nationality = entity.getOcr_nationality();
        if (ocr_nationality != null) {
            stmt.bindString(10, ocr_nationality);
        }

        String ocr_licenseID = entity.getOcr_licenseID();
        if (ocr_licenseID != null) {
            stmt.bindString(11, ocr_licenseID);
        }

        String ocr_driverType = entity.getOcr_driverType();
        if (ocr_driverType != null) {
            stmt.bindString(12, ocr_driverType);
        }

        String ocr_address = entity.getOcr_address();
        if (ocr_address != null) {
            stmt.bindString(13, ocr_address);
        }

        String archiveID = entity.getArchiveID();
        if (archiveID != null) {
            stmt.bindString(14, archiveID);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read at offset and the key is null for every row.
        return null;
    }

    /** @inheritdoc */
    @Override
    public DrivingReqBean readEntity(Cursor cursor, int offset) {
        // Reads fourteen consecutive columns starting at offset, the index of this entity's first
        // column in the cursor, and maps SQL NULL to null rather than to the field's "" default.
        // Example: with offset 0 and OCR_NAME NULL, column 6 yields ocr_name null, so
        // getOcr_name() later returns null, not "".
        DrivingReqBean entity = new DrivingReqBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ocr_license_O
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ocr_license_C
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ocr_license_O_url
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ocr_license_C_url
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ocr_fristDate
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ocr_validityDate
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ocr_name
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ocr_birthday
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ocr_sex
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ocr_nationality
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ocr_licenseID
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ocr_driverType
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ocr_address
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // archiveID
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DrivingReqBean entity, int offset) {
        // Refills an existing object instead of creating one, with the same offsets and NULL
        // handling as the method above. All fourteen fields are overwritten, so nothing from the
        // object's earlier state survives.
        entity.setOcr_license_O(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOcr_license_C(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOcr_license_O_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOcr_license_C_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOcr_fristDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOcr_validityDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOcr_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOcr_birthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOcr_sex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOcr_nationality(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOcr_licenseID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOcr_driverType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOcr_address(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setArchiveID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(DrivingReqBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(DrivingReqBean entity) {
        // No key property exists, so this returns null for any entity, including one just
        // inserted.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DrivingReqBean entity) {
        // Returns false for every entity, in line with getKey returning null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Binds the same way as the DatabaseStatement overload above, but for Android's
     * SQLiteStatement. Both bodies must keep the same indexes and null skipping so each statement
     * type writes rows alike.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DrivingReqBean entity) {
        // Cleared for the same reason as in the overload above: a skipped null field must bind as
        // NULL, not as a value left from the previous entity.
        stmt.clearBindings();

        String ocr_license_O = entity.getOcr_license_O();
        if (ocr_license_O != null) {
            stmt.bindString(1, ocr_license_O);
        }

        String ocr_license_C = entity.getOcr_license_C();
        if (ocr_license_C != null) {
            stmt.bindString(2, ocr_license_C);
        }

        String ocr_license_O_url = entity.getOcr_license_O_url();
        if (ocr_license_O_url != null) {
            stmt.bindString(3, ocr_license_O_url);
        }

        String ocr_license_C_url = entity.getOcr_license_C_url();
        if (ocr_license_C_url != null) {
            stmt.bindString(4, ocr_license_C_url);
        }

        String ocr_fristDate = entity.getOcr_fristDate();
        if (ocr_fristDate != null) {
            stmt.bindString(5, ocr_fristDate);
        }

        String ocr_validityDate = entity.getOcr_validityDate();
        if (ocr_validityDate != null) {
            stmt.bindString(6, ocr_validityDate);
        }

        String ocr_name = entity.getOcr_name();
        if (ocr_name != null) {
            stmt.bindString(7, ocr_name);
        }

        String ocr_birthday = entity.getOcr_birthday();
        if (ocr_birthday != null) {
            stmt.bindString(8, ocr_birthday);
        }

        String ocr_sex = entity.getOcr_sex();
        if (ocr_sex != null) {
            stmt.bindString(9, ocr_sex);
        }

        String ocr_nationality = entity.getOcr_nationality();
        if (ocr_nationality != null) {
            stmt.bindString(10, ocr_nationality);
        }

        String ocr_licenseID = entity.getOcr_licenseID();
        if (ocr_licenseID != null) {
            stmt.bindString(11, ocr_licenseID);
        }

        String ocr_driverType = entity.getOcr_driverType();
        if (ocr_driverType != null) {
            stmt.bindString(12, ocr_driverType);
        }

        String ocr_address = entity.getOcr_address();
        if (ocr_address != null) {
            stmt.bindString(13, ocr_address);
        }

        // archiveID has ordinal 13, so it binds at index 14, the last parameter.
        String archiveID = entity.getArchiveID();
        if (archiveID != null) {
            stmt.bindString(14, archiveID);
        }
    }

}
