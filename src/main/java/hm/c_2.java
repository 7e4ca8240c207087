package hm;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The statement the generated DAOs bind an entity's values to, handed on to greenDAO's
 * DatabaseStatement.
 */
public class c_2 {

    private final DatabaseStatement statement;

    public c_2(DatabaseStatement statement) {
        this.statement = statement;
    }

    /** clearBindings */
    public void i() {
        statement.clearBindings();
    }

    /** bindString */
    public void e(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong */
    public void f(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindDouble */
    public void a(int index, double value) {
        statement.bindDouble(index, value);
    }
}
