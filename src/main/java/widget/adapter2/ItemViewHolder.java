/*
 * Row holder that caches child views by id so repeated getView calls skip findViewById. It can
 * also carry a DailyRentalAdapter reference, set through a setter that returns the holder for
 * chaining.
 */
package widget.adapter2;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.module.DailyRental.adapter.DailyRentalAdapter;

public class ItemViewHolder extends RecyclerView.ViewHolder {


    public DailyRentalAdapter dailyRentalAdapter;

    public ItemViewHolder setDailyRentalAdapter(DailyRentalAdapter dailyRentalAdapter) {
        this.dailyRentalAdapter = dailyRentalAdapter;
        return this;
    }

    public final SparseArray<View> views;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A failed lookup is cached as null, so a missing id is searched again on each call. The
        // cast is unchecked, so a wrong type fails at the caller.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


}
