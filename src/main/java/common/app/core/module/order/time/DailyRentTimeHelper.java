/*
 * Connects the order page's time model to DailyRentTimePicker. setTimeBean copies the current
 * choice into a fresh RentTimeState and builds a picker from the slot data. On a pick, the chosen
 * date and time are written back into the same model object before the callback runs. The model is
 * kept for the helper's lifetime and changed in place, so the caller and getTimeModelData see one
 * instance.
 */
package common.app.core.module.order.time;

import android.content.Context;

import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentTimeModelData;
import com.jaldelin.dalvivo.module.home.view.DailyRentTimePicker;

import app.mall.RentTimeState;

/**
 * 取车时间选择：用 DailyRentTimePicker 弹出时间滚轮，选定后把日期、时间写回 DailyRentTimeModelData
 * 并回调。
 */
public class DailyRentTimeHelper {

    public interface Callback {
        void onTimeSelected(DailyRentTimeModelData timeModelData);

        void onCancel();
    }

    public final Context context;
    public final DailyRentTimeModelData timeModelData;
    public DailyRentTimePicker picker;
    public Callback callback;

    public DailyRentTimeHelper(Context context, DailyRentTimeModelData timeModelData) {
        this.context = context;
        // A null model is replaced by an empty one, so setTimeBean and the pick handler never see
        // null.
        this.timeModelData = timeModelData != null ? timeModelData : new DailyRentTimeModelData();
    }

    /**
     * Shows the picker for the given time slots, starting from the time chosen last.
     */
    public void setTimeBean(DailyRentTakeCarTimeBean timeBean) {
        RentTimeState rentState = new RentTimeState();
        rentState.setShowTime(timeModelData.getShowTime());
        rentState.setUserTime(timeModelData.getUserTime());
        rentState.setStartDateHome(timeModelData.getStartDateHome());
        rentState.setStartTimeTempHome(timeModelData.getStartTimeTempHome());
        rentState.setmStartTime(timeModelData.getmStartTime());
        rentState.setCurrentFromPage(timeModelData.getCurrentFromPage());
        picker = new DailyRentTimePicker(context, rentState);
        picker.setCallback(new DailyRentTimePicker.PickerCallback() {
            @Override
            public void onPicked(RentTimeState picked) {
                // Only the start date, the temporary start time and mStartTime are written back;
                // show time, user time and the source page keep their earlier values.
                timeModelData.setStartDateHome(picked.getStartDateHome());
                timeModelData.setStartTimeTempHome(picked.getStartTimeTempHome());
                timeModelData.setmStartTime(picked.getmStartTime());
                // The callback is read when the pick happens, so setCallback may also come after
                // setTimeBean; with no callback set, a pick still updates the model.
                if (callback != null) {
                    callback.onTimeSelected(timeModelData);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        picker.buildPicker(timeBean);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DailyRentTimeModelData getTimeModelData() {
        return timeModelData;
    }
}
