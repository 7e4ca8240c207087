/*
 * Owns the greenDAO schema: the static helpers create or drop the eleven entity tables, the
 * constructor registers the matching DAO classes, and newSession builds a DaoSession over the same
 * database with those configurations. OpenHelper creates the tables when the database file is
 * first made, while DevOpenHelper meets a version change by dropping every table and recreating
 * it, losing the stored rows.
 */
package m7;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import com.jaldelin.dalvivo.database.bean.CityData;
import com.jaldelin.dalvivo.database.bean.CityDataDao;
import com.jaldelin.dalvivo.database.bean.DataReportBean;
import com.jaldelin.dalvivo.database.bean.DataReportBeanDao;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.MessageBean;
import com.jaldelin.dalvivo.database.bean.MessageBeanDao;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.database.bean.RemindBean;
import com.jaldelin.dalvivo.database.bean.RemindBeanDao;
import com.jaldelin.dalvivo.database.bean.RplBean;
import com.jaldelin.dalvivo.database.bean.RplBeanDao;
import com.jaldelin.dalvivo.model.binddriving.DrivingReqBean;
import com.jaldelin.dalvivo.model.binddriving.DrivingReqBeanDao;
import com.jaldelin.dalvivo.module.home.model.CarTypeEntity;
import com.jaldelin.dalvivo.module.home.model.CarTypeEntityDao;
import com.jaldelin.dalvivo.module.home.model.MapIconEntity;
import com.jaldelin.dalvivo.module.home.model.MapIconEntityDao;
import com.jaldelin.dalvivo.module.message.model.ActivityBean;
import com.jaldelin.dalvivo.module.message.model.ActivityBeanDao;

/**
 * Master of the app's greenDAO schema (database "dalvivo_db"): creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version; raising it makes the helper run
     * onUpgrade, which in DevOpenHelper wipes all tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each table is created only if absent, so the call can run on a
        // database that already has some tables; with false an existing table makes it fail.
        ParkingListBeanDao.createTable(db, ifNotExists);
        EleFenceBeanDao.createTable(db, ifNotExists);
        CityDataDao.createTable(db, ifNotExists);
        RemindBeanDao.createTable(db, ifNotExists);
        RplBeanDao.createTable(db, ifNotExists);
        DataReportBeanDao.createTable(db, ifNotExists);
        MessageBeanDao.createTable(db, ifNotExists);
        CarTypeEntityDao.createTable(db, ifNotExists);
        MapIconEntityDao.createTable(db, ifNotExists);
        ActivityBeanDao.createTable(db, ifNotExists);
        DrivingReqBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // The drop list mirrors the create list and the registrations below; an entity added to
        // one of them must be added to all three, or its table is left out.
        ParkingListBeanDao.dropTable(db, ifExists);
        EleFenceBeanDao.dropTable(db, ifExists);
        CityDataDao.dropTable(db, ifExists);
        RemindBeanDao.dropTable(db, ifExists);
        RplBeanDao.dropTable(db, ifExists);
        DataReportBeanDao.dropTable(db, ifExists);
        MessageBeanDao.dropTable(db, ifExists);
        CarTypeEntityDao.dropTable(db, ifExists);
        MapIconEntityDao.dropTable(db, ifExists);
        ActivityBeanDao.dropTable(db, ifExists);
        DrivingReqBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade as needed, before
        // the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering a DAO class puts its table and property setup into daoConfigMap; sessions
        // are built from that map, so an unregistered DAO is not available from any session.
        registerDaoClass(ParkingListBeanDao.class);
        registerDaoClass(EleFenceBeanDao.class);
        registerDaoClass(CityDataDao.class);
        registerDaoClass(RemindBeanDao.class);
        registerDaoClass(RplBeanDao.class);
        registerDaoClass(DataReportBeanDao.class);
        registerDaoClass(MessageBeanDao.class);
        registerDaoClass(CarTypeEntityDao.class);
        registerDaoClass(MapIconEntityDao.class);
        registerDaoClass(ActivityBeanDao.class);
        registerDaoClass(DrivingReqBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so the same row read twice through one
        // session gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick another scope, such as None, which skips that cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here, since onCreate runs only on a freshly made file with no
            // tables.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps the drop from failing on tables the old schema lacked; onCreate
            // then rebuilds every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
