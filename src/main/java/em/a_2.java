package em;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import hm.c_2;

/**
 * greenDAO's AbstractDao for the generated DAOs that bind their values to a c_2 statement; the
 * binding is handed on to greenDAO's DatabaseStatement.
 */
public abstract class a_2<T, K> extends AbstractDao<T, K> {

    public a_2(DaoConfig config) {
        super(config);
    }

    public a_2(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    protected abstract void bindValues(c_2 stmt, T entity);

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        bindValues(new c_2(stmt), entity);
    }
}
