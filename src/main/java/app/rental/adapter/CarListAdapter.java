/*
 * Binds one car type row: its image with a placeholder, its name, its formatted daily price, and a
 * row of description tags. The tags are built by splitting the description on pipes. Debounced
 * taps on the row or on the calendar button are passed to subclass hooks.
 */
package app.rental.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.model.CarListBean;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;

import java.util.List;

import app.common.DebouncedClickListener2;
import app.common.StringUtils;

public abstract class CarListAdapter extends RecycleViewCommonAdapter<CarListBean> {
    public CarListAdapter(Context context, List<CarListBean> data) {
         super(context, R.layout.activity_get_car_parking_item_child, data);
    }

    @Override
    public void convert(ViewHolder holder, final CarListBean bean, int position) {
        holder.setImage(R.id.car_image, bean.getCarTypeImage(),R.drawable.car_place_holder,R.drawable.car_place_holder);
        holder.setText(R.id.car_type, bean.getCarTypeName());
        holder.setText(R.id.car_price_number, StringUtils.formatNumberString(bean.getPriceDay()));
        holder.setOnClickListener(R.id.get_car_item_child, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                onCarClick(bean);
            }
        });
        holder.setOnClickListener(R.id.car_price_calder, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                onCalendarClick(bean);
            }
        });
        // The calendar button is shown only when the calendar state is exactly "1".
        holder.setVisible(R.id.car_price_calder, bean.getCalendarState().equals("1"));
        String carDesc = bean.getCarTypeDesc();
        LinearLayoutCompat descLl = holder.getView(R.id.car_desc_ll);
        // Splits on a literal pipe, so "Auto||5 seats" gives ["Auto", "", "5 seats"]; the empty
        // middle entry is skipped below.
        String[] decArr = carDesc.split("\\|");
        // Rows are recycled, so tags from an earlier binding must be cleared before new ones are
        // added.
        descLl.removeAllViews();
        int dp4 = ViewUtil.dp2px(4);
        for (int i = 0; i < decArr.length; i++) {
            String desc = decArr[i];
            if (StringUtils.isEmptyString(desc)) {
                continue;
            }
            View carDescView =
                    ViewUtil.getView(R.layout.car_type_text, descLl, false);
            TypefaceTextViewDefault tv = carDescView.findViewById(R.id.car_type_item_desc);
            // Uses the child count rather than i, so whichever tag is added first gets no left
            // padding, even if earlier entries were skipped. For "|Auto|SUV", "Auto" sits at i=1
            // but gets left 0, and "SUV" gets dp4.
            tv.setPadding((descLl.getChildCount() == 0 ? 0 : dp4), 0, dp4, 0);
            tv.setText(desc);
            descLl.addView(carDescView);
        }
    }

    /**
     * Called on a debounced tap of the whole row.
     */
    public abstract void onCarClick(CarListBean bean);

    /**
     * Called on a debounced tap of the calendar button.
     */
    public abstract void onCalendarClick(CarListBean bean);
}
