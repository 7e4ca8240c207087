package hm;

import org.greenrobot.greendao.database.Database;

/**
 * The database handed to the generated DAOs' createTable/dropTable: b(sql) runs a statement on the
 * greenDAO Database it wraps.
 */
public class a_2 {

    private final Database database;

    public a_2(Database database) {
        this.database = database;
    }

    /** execSQL */
    public void b(String sql) {
        database.execSQL(sql);
    }
}
