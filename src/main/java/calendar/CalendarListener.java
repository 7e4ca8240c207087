package calendar;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * 监听点击
 */
public interface CalendarListener {

    /**
     * 是否能选择这段日期
     */
    boolean canSelect(@NonNull Date start, @NonNull Date end);

    /**
     * 选择范围变化
     */
    void onRangeSelected(@NonNull Date start, @NonNull Date end);

    /**
     * 日期选择
     */
    void onDateSelected(@NonNull Date date);
}
