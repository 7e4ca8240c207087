package core.common.lib.module.home.carlist;

import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.TravelCardItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the "use now" list of the home bottom panel shows: the cars at the selected place and the
 * optional travel-card row.
 */
public class LijiCarListData {

    private List<ReserveCarListEntity> carList = new ArrayList<>();
    private TravelCardItemBean travelCard;

    public LijiCarListData() {
    }

    public LijiCarListData(List<ReserveCarListEntity> carList, TravelCardItemBean travelCard) {
        setCarList(carList);
        this.travelCard = travelCard;
    }

    public List<ReserveCarListEntity> getCarList() {
        return carList;
    }

    public void setCarList(List<ReserveCarListEntity> carList) {
        this.carList = carList == null ? new ArrayList<ReserveCarListEntity>() : carList;
    }

    public TravelCardItemBean getTravelCard() {
        return travelCard;
    }

    public void setTravelCard(TravelCardItemBean travelCard) {
        this.travelCard = travelCard;
    }
}
