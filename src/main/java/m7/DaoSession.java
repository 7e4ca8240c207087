/*
 * Builds the greenDAO session over one database. For each of the 11 entity DAOs it copies the
 * shared config, gives the copy an identity scope of the requested type, builds the DAO on that
 * copy with this session, and registers it under its entity class. The copied configs are kept so
 * clear() can empty every scope at once. The getters hand out the single DAO per table that this
 * session holds. Because each session works on its own copies, two sessions built from the same
 * map do not share cached entities.
 */
package m7;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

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
 * The app's one greenDAO session; it holds a DAO per table.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs in daoConfigMap; each one carries the identity scope that
     * its DAO reads and that clear() empties.
     */
    private final DaoConfig parkingListBeanDaoConfig;
    private final DaoConfig eleFenceBeanDaoConfig;
    private final DaoConfig cityDataDaoConfig;
    private final DaoConfig remindBeanDaoConfig;
    private final DaoConfig rplBeanDaoConfig;
    private final DaoConfig dataReportBeanDaoConfig;
    private final DaoConfig messageBeanDaoConfig;
    private final DaoConfig carTypeEntityDaoConfig;
    private final DaoConfig mapIconEntityDaoConfig;
    private final DaoConfig activityBeanDaoConfig;
    private final DaoConfig drivingReqBeanDaoConfig;

    /**
     * One DAO per entity, built once in the constructor on the matching config above; being final,
     * each getter returns the same object for the whole life of the session.
     */
    private final ParkingListBeanDao parkingListBeanDao;
    private final EleFenceBeanDao eleFenceBeanDao;
    private final CityDataDao cityDataDao;
    private final RemindBeanDao remindBeanDao;
    private final RplBeanDao rplBeanDao;
    private final DataReportBeanDao dataReportBeanDao;
    private final MessageBeanDao messageBeanDao;
    private final CarTypeEntityDao carTypeEntityDao;
    private final MapIconEntityDao mapIconEntityDao;
    private final ActivityBeanDao activityBeanDao;
    private final DrivingReqBeanDao drivingReqBeanDao;

    /**
     * daoConfigMap must hold a config for all 11 DAO classes: for a missing key, get returns null
     * and the clone call throws NullPointerException. type decides caching:
     * IdentityScopeType.Session keeps loaded entities by key, while None sets up no scope.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope off the shared config in daoConfigMap,
        // so the same map can seed further sessions.
        parkingListBeanDaoConfig = daoConfigMap.get(ParkingListBeanDao.class).clone();
        parkingListBeanDaoConfig.initIdentityScope(type);

        eleFenceBeanDaoConfig = daoConfigMap.get(EleFenceBeanDao.class).clone();
        eleFenceBeanDaoConfig.initIdentityScope(type);

        cityDataDaoConfig = daoConfigMap.get(CityDataDao.class).clone();
        cityDataDaoConfig.initIdentityScope(type);

        remindBeanDaoConfig = daoConfigMap.get(RemindBeanDao.class).clone();
        remindBeanDaoConfig.initIdentityScope(type);

        rplBeanDaoConfig = daoConfigMap.get(RplBeanDao.class).clone();
        rplBeanDaoConfig.initIdentityScope(type);

        dataReportBeanDaoConfig = daoConfigMap.get(DataReportBeanDao.class).clone();
        dataReportBeanDaoConfig.initIdentityScope(type);

        messageBeanDaoConfig = daoConfigMap.get(MessageBeanDao.class).clone();
        messageBeanDaoConfig.initIdentityScope(type);

        carTypeEntityDaoConfig = daoConfigMap.get(CarTypeEntityDao.class).clone();
        carTypeEntityDaoConfig.initIdentityScope(type);

        mapIconEntityDaoConfig = daoConfigMap.get(MapIconEntityDao.class).clone();
        mapIconEntityDaoConfig.initIdentityScope(type);

        activityBeanDaoConfig = daoConfigMap.get(ActivityBeanDao.class).clone();
        activityBeanDaoConfig.initIdentityScope(type);

        drivingReqBeanDaoConfig = daoConfigMap.get(DrivingReqBeanDao.class).clone();
        drivingReqBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, since each DAO takes its
        // config and this session when it is constructed.
        parkingListBeanDao = new ParkingListBeanDao(parkingListBeanDaoConfig, this);
        eleFenceBeanDao = new EleFenceBeanDao(eleFenceBeanDaoConfig, this);
        cityDataDao = new CityDataDao(cityDataDaoConfig, this);
        remindBeanDao = new RemindBeanDao(remindBeanDaoConfig, this);
        rplBeanDao = new RplBeanDao(rplBeanDaoConfig, this);
        dataReportBeanDao = new DataReportBeanDao(dataReportBeanDaoConfig, this);
        messageBeanDao = new MessageBeanDao(messageBeanDaoConfig, this);
        carTypeEntityDao = new CarTypeEntityDao(carTypeEntityDaoConfig, this);
        mapIconEntityDao = new MapIconEntityDao(mapIconEntityDaoConfig, this);
        activityBeanDao = new ActivityBeanDao(activityBeanDaoConfig, this);
        drivingReqBeanDao = new DrivingReqBeanDao(drivingReqBeanDaoConfig, this);

        // registerDao maps each entity class to its DAO, so that the session's generic calls such
        // as insert(entity) or load(Class, key) reach the right table; an entity class not
        // registered here has no DAO for those calls.
        registerDao(ParkingListBean.class, parkingListBeanDao);
        registerDao(EleFenceBean.class, eleFenceBeanDao);
        registerDao(CityData.class, cityDataDao);
        registerDao(RemindBean.class, remindBeanDao);
        registerDao(RplBean.class, rplBeanDao);
        registerDao(DataReportBean.class, dataReportBeanDao);
        registerDao(MessageBean.class, messageBeanDao);
        registerDao(CarTypeEntity.class, carTypeEntityDao);
        registerDao(MapIconEntity.class, mapIconEntityDao);
        registerDao(ActivityBean.class, activityBeanDao);
        registerDao(DrivingReqBean.class, drivingReqBeanDao);
    }

    /**
     * Empties the identity scope of all 11 configs, so later queries build fresh objects from the
     * database instead of returning cached ones. Under IdentityScopeType.None there is no scope,
     * and the call does nothing for that config. Rows in the database are not touched.
     */
    public void clear() {
        parkingListBeanDaoConfig.clearIdentityScope();
        eleFenceBeanDaoConfig.clearIdentityScope();
        cityDataDaoConfig.clearIdentityScope();
        remindBeanDaoConfig.clearIdentityScope();
        rplBeanDaoConfig.clearIdentityScope();
        dataReportBeanDaoConfig.clearIdentityScope();
        messageBeanDaoConfig.clearIdentityScope();
        carTypeEntityDaoConfig.clearIdentityScope();
        mapIconEntityDaoConfig.clearIdentityScope();
        activityBeanDaoConfig.clearIdentityScope();
        drivingReqBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor; no DAO is created on demand.
     */
    public ParkingListBeanDao getParkingListBeanDao() {
        return parkingListBeanDao;
    }

    public EleFenceBeanDao getEleFenceBeanDao() {
        return eleFenceBeanDao;
    }

    public CityDataDao getCityDataDao() {
        return cityDataDao;
    }

    public RemindBeanDao getRemindBeanDao() {
        return remindBeanDao;
    }

    public RplBeanDao getRplBeanDao() {
        return rplBeanDao;
    }

    public DataReportBeanDao getDataReportBeanDao() {
        return dataReportBeanDao;
    }

    public MessageBeanDao getMessageBeanDao() {
        return messageBeanDao;
    }

    public CarTypeEntityDao getCarTypeEntityDao() {
        return carTypeEntityDao;
    }

    public MapIconEntityDao getMapIconEntityDao() {
        return mapIconEntityDao;
    }

    public ActivityBeanDao getActivityBeanDao() {
        return activityBeanDao;
    }

    public DrivingReqBeanDao getDrivingReqBeanDao() {
        return drivingReqBeanDao;
    }

    /** The parking stations' DAO, as the home and order code name it. */
    public ParkingListBeanDao getParkingListDao() {
        // Returns the same instance as getParkingListBeanDao, so both names share one identity
        // scope.
        return parkingListBeanDao;
    }

    /** The electronic fences' DAO, as the banner code names it. */
    public EleFenceBeanDao getEleFenceDao() {
        // Returns the same instance as getEleFenceBeanDao.
        return eleFenceBeanDao;
    }
}
