/*
 * Holds one month view per RecyclerView row and exposes it for binding.
 */
package app.calendar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.month.BaseMonthView;

public class MonthViewHolder<T extends BaseMonthView> extends RecyclerView.ViewHolder {

    /**
     * Typed as BaseMonthView, so getView needs no cast whatever T is.
     */
    public final BaseMonthView view;

    public MonthViewHolder(@NonNull T itemView) {
        super(itemView);
        this.view = itemView;
    }

    public BaseMonthView getView() {
        return view;
    }
}
