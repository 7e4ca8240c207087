/*
 * Holds the daily-rent panel's selections as plain fields: the pick-up and return parkings, the
 * door-delivery address and return parking, three car lists, the chosen times and an unfinished
 * aggregate order id. Getters derive ids and coordinates from the stored parkings and return null
 * when none is stored. getReserveReturnParkingId falls back to the pick-up parking. Setters store
 * values as given, without validation.
 */
package shared.app.core.module.home.state;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.SelectAddress;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeList;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;

import app.mall.RentTimeState;

/**
 * 日租底部面板（HomeBottomRZView）的状态：取车点、还车点、送车上门的地址和还车点、三种车辆列表的数据、
 * 选定的取还车时间和聚合订单。面板只读写这里的数据，请求由首页的 HomePresenter 发起。
 */
public class HomeRentState {

    /** 选定的取还车时间（时间滚轮回写），聚合卡片和预约车型下单时带上 */
    public RentTimeState rentTimeModel = new RentTimeState();
    /** 选定的取车时间（毫秒），0 表示立即取车 */
    public long selectedTime;
    /** 下单的业务类型，"2" 日租 */
    public String orderType = "2";

    private ParkingListBean takeParking;
    private ParkingListBean returnParking;
    /**
     * Kept separate from returnParking, so the door-delivery choice and the at-store choice never
     * overwrite each other.
     */
    private ParkingListBean scsmReturnParking;
    private SelectAddress selectAddress;
    /** 停车点的车型列表（预约车型、聚合卡片） */
    private CarTypeList carTypeList;
    /** 送车上门的车型列表 */
    private CarTypeList scsmCarTypeList;
    /** 停车点立即用车的车辆列表 */
    private ReserveCarRespBean reserveCarResp;
    /**
     * Whether the panel is in door-delivery mode; it changes only through setScsmMode.
     */
    private boolean scsmMode;
    private boolean scsmAvailable;
    /** 取车方式：0 到店自取，1 送车上门 */
    private int takeCarType;
    private String startDay;
    /** 聚合用车的取还车时间，格式 yyyy-MM-dd HH:mm */
    private String takeTime;
    private String returnTime;
    /** 未完成的聚合订单 id，没有时为空 */
    private String juheOrderId;
    /**
     * Both fees start at -1F; this class exposes them only through getters.
     */
    private float estimatedFeeMin = -1F;
    private float estimatedFeeMax = -1F;
    private int orderSource;

    public ParkingListBean getTakeParking() {
        return takeParking;
    }

    public String getTakeParkingId() {
        return takeParking == null ? null : takeParking.getParkingId();
    }

    public LatLng getTakeParkingLatLng() {
        // Builds a new LatLng from latitude, then longitude, on each call; it is null when no
        // pick-up parking is stored.
        return takeParking == null ? null : new LatLng(takeParking.getLatitude(), takeParking.getLongitude());
    }

    public ParkingListBean getReturnParking() {
        return returnParking;
    }

    public void setReturnParking(ParkingListBean returnParking) {
        this.returnParking = returnParking;
    }

    /** 选定的还车点 id；未选时为空（同点还车） */
    public String getReturnParkingId() {
        return returnParking == null ? null : returnParking.getParkingId();
    }

    /** 预约车型下单的还车点：选了还车点用它，否则在取车点还车 */
    public String getReserveReturnParkingId() {
        String returnParkingId = getReturnParkingId();
        // TextUtils.isEmpty treats null and an empty string alike, so an empty return id also
        // falls back. For example, pick-up P1 with no return parking gives P1, while return
        // parking P2 gives P2.
        return TextUtils.isEmpty(returnParkingId) ? getTakeParkingId() : returnParkingId;
    }

    public ParkingListBean getScsmReturnParking() {
        return scsmReturnParking;
    }

    /** 送车上门要先有送车地址和该地址的车型（其公司列表限定可选的还车点），才能选还车点 */
    public boolean canChooseScsmReturnParking() {
        // Requires a non-null address, a non-null delivery car list and a company id list with at
        // least one entry; an empty company list yields false.
        return selectAddress != null && scsmCarTypeList != null
                && scsmCarTypeList.getCompanyIdList() != null && scsmCarTypeList.getCompanyIdList().size() > 0;
    }

    public SelectAddress getSelectAddress() {
        return selectAddress;
    }

    public CarTypeList getCarTypeList() {
        return carTypeList;
    }

    public CarTypeList getScsmCarTypeList() {
        return scsmCarTypeList;
    }

    public ReserveCarRespBean getReserveCarResp() {
        return reserveCarResp;
    }

    public boolean isScsmMode() {
        return scsmMode;
    }

    public void setScsmMode(boolean scsmMode) {
        this.scsmMode = scsmMode;
    }

    public boolean isScsmAvailable() {
        return scsmAvailable;
    }

    public void setTakeCarType(int takeCarType) {
        this.takeCarType = takeCarType;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getJuheOrderId() {
        return juheOrderId;
    }

    public boolean hasUnfinishedJuheOrder() {
        // True for any non-empty id; a null or empty string both count as having no order.
        return !TextUtils.isEmpty(juheOrderId);
    }

    public float getEstimatedFeeMin() {
        return estimatedFeeMin;
    }

    public float getEstimatedFeeMax() {
        return estimatedFeeMax;
    }

    public int getOrderSource() {
        return orderSource;
    }
}
