package core.common.lib.util;

import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeListBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;

import java.util.ArrayList;
import java.util.List;

import core.common.lib.module.home.model.HomeDataModel;

/**
 * Holds the car lists of the home bottom panel between requests: the cars that can be used now,
 * the car types that can be reserved, the car the user picked in them, and whether the selected
 * place may be refreshed (canRefresh) and used at once (canHall, 1 = yes).
 */
public class HomeCarListManager {

    private static final HomeCarListManager INSTANCE = new HomeCarListManager();

    private final List<ReserveCarListEntity> carList = new ArrayList<>();
    private final List<CarTypeListBean> carTypeList = new ArrayList<>();
    private ReserveCarListEntity selectedCar;
    private CarTypeListBean selectedCarType;
    private int selectedPosition = -1;
    private int canRefresh;
    private int canHall;

    private HomeCarListManager() {
    }

    public static HomeCarListManager getInstance() {
        return INSTANCE;
    }

    public void updateSelectionState(int canRefresh, int canHall) {
        this.canRefresh = canRefresh;
        this.canHall = canHall;
    }

    /** New lists of the selected place; a car picked in the old lists is dropped. */
    public void initCarLists(List<ReserveCarListEntity> listResult, List<CarTypeListBean> carTypes, HomeDataModel homeData) {
        carList.clear();
        if (listResult != null) {
            carList.addAll(listResult);
        }
        carTypeList.clear();
        if (carTypes != null) {
            carTypeList.addAll(carTypes);
        }
        selectedCar = null;
        selectedCarType = null;
        selectedPosition = -1;
        if (homeData != null) {
            homeData.setSelectedId("");
        }
    }

    /** The user picked a car (and its type) at position of the list; its id becomes the selection. */
    public void selectReserveCar(ReserveCarListEntity selectCar, CarTypeListBean selectCarType, int position, HomeDataModel homeData) {
        selectedCar = selectCar;
        selectedCarType = selectCarType;
        selectedPosition = position;
        if (homeData != null) {
            String carId = selectCar != null && selectCar.getCarInfo() != null ? selectCar.getCarInfo().getCarId() : "";
            homeData.setSelectedId(carId == null ? "" : carId);
        }
    }

    public List<ReserveCarListEntity> getCarList() {
        return carList;
    }

    public List<CarTypeListBean> getCarTypeList() {
        return carTypeList;
    }

    public ReserveCarListEntity getSelectedCar() {
        return selectedCar;
    }
}
