/*
 * Wraps the application context so that databases are stored in the directory from
 * CacheDirUtil.getDbDir() instead of the default location. Both openOrCreateDatabase overloads
 * resolve their file through getDatabasePath and ignore the mode and error-handler arguments.
 */
package app.database;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.jaldelin.dalvivo.DalviVoApp;

import java.io.File;
import java.io.IOException;

import app.common.CacheDirUtil;

public class AppDatabaseContext extends ContextWrapper {

    public AppDatabaseContext() {
        super(DalviVoApp.getMyApplication());
    }

    @Override
    public File getDatabasePath(String name) {
        // The directory is created on demand; if mkdirs fails, createNewFile below throws and the
        // default path is used.
        File fileDir = CacheDirUtil.getDbDir();
        if ( !fileDir.exists() ){
            fileDir.mkdirs();
        }

        String dbPath = new StringBuffer().append(fileDir.getPath()).append(File.separator).append(name).toString();
        File result = null;

        File dbFile = new File(dbPath);

        boolean success = false;
        // A missing file is created empty first; SQLite treats a zero-length file as a new
        // database.
        if( !dbFile.exists() ){
            try {
                success = dbFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            success = true;
        }

        // For example, name "a.db" gives "<dbDir>/a.db" when that file exists or can be created,
        // otherwise the context's default database path.
        if( success ) {
            result = dbFile;
        }else{
            result = super.getDatabasePath(name);
        }

        return result;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }


}
