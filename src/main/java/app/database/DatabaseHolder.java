/*
 * Holds one DaoSession in a static field behind a singleton built by a nested holder class.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.jaldelin.dalvivo.DalviVoApp;

import m7.DaoMaster;
import m7.DaoSession;

public class DatabaseHolder {

    /**
     * Null until createDatabase() runs; getDatabase() returns it as is.
     */
    public static DaoSession database;

    public DatabaseHolder() {

    }

    public static DatabaseHolder obtain() {
        return DatabaseHolder.InstanceHolder.getInstance();
    }

    public DaoSession getDatabase() {
        return database;
    }

    /**
     * Each call opens the database again and replaces the stored session; the file name depends on
     * the debug flag.
     */
    public DaoSession createDatabase() {
        final String DB_DIR_NAME = (DalviVoApp.DALVIVO_DEBUG ? "dalvivo_db_debug" : "dalvivo_db");
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(DalviVoApp.getMyApplication(), DB_DIR_NAME, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        database = daoMaster.newSession();
        return database;
    }

    /**
     * The JVM initializes this class on first use of obtain(), giving one thread-safe instance.
     */
    public static class InstanceHolder{
        public static final DatabaseHolder INSTANCE = new DatabaseHolder();

        /**
         * 返回单例实例
         */
        public static DatabaseHolder getInstance(){
            return INSTANCE;
        }
    }

}
