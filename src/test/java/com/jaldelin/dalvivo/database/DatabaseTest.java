package com.jaldelin.dalvivo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parking cache's table, as DalviVoApp opens the database at start. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void parkingsAreStoredAndFoundById() {
        ParkingListBeanDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        ParkingListBean parking = new ParkingListBean();
        parking.setParkingId("P1");
        parking.setParkingName("West Lake");
        parking.setCityCode("0571");
        dao.insertOrReplace(parking);
        parking.setParkingName("West Lake North");
        dao.insertOrReplace(parking);

        ParkingListBean found = dao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq("P1")).unique();
        assertEquals("West Lake North", found.getParkingName());
        assertEquals("0571", found.getCityCode());
        assertNull(dao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq("P2")).unique());
    }
}
