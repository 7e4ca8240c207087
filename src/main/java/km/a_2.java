package km;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The config the generated DAOs are built with: it carries greenDAO's DaoConfig (a table's columns
 * and statements), which is final and so is held rather than extended.
 */
public class a_2 {

    public final DaoConfig config;

    public a_2(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        this(new DaoConfig(db, daoClass));
    }

    public a_2(DaoConfig config) {
        this.config = config;
    }
}
