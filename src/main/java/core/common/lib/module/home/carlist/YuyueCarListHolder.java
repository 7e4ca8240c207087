package core.common.lib.module.home.carlist;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeListBean;
import com.jaldelin.dalvivo.module.home.HomeBottomFSView;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.adapter.BottomSheetYuyueAdapter;

import java.util.List;

import core.common.lib.module.home.model.HomeDataModel;

/**
 * Page 1 of the home bottom panel, the "reserve" list: the pick-up time row (pickTimeIcon and
 * pickTimeText, filled by HomeBottomFSView.setPickTime), the car types that can be reserved, and
 * the text shown when there are none (emptyView).
 */
public class YuyueCarListHolder {

    public HomeActivity activity;
    public View view;
    public HomeDataModel homeData;
    public HomeBottomFSView bottomView;
    public LinearLayout pickTimeLayout;
    public ImageView pickTimeIcon;
    public TextView pickTimeText;
    public RecyclerView recyclerView;
    public BottomSheetYuyueAdapter adapter;
    public TextView emptyView;

    public YuyueCarListHolder(HomeActivity activity, View view, HomeDataModel homeData, HomeBottomFSView bottomView) {
        this.activity = activity;
        this.view = view;
        this.homeData = homeData;
        this.bottomView = bottomView;
        initViews();
    }

    private void initViews() {
        pickTimeLayout = new LinearLayout(activity);
        pickTimeLayout.setOrientation(LinearLayout.HORIZONTAL);
        pickTimeLayout.setGravity(Gravity.CENTER_VERTICAL);
        pickTimeIcon = new ImageView(activity);
        pickTimeIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_icon_picktime_01));
        pickTimeText = new TextView(activity);
        pickTimeText.setText(ResourceUtils.getString(R.string.please_input_pivc_car_time));
        pickTimeText.setTextColor(ResourceUtils.getColor(R.color.n02D644));
        pickTimeLayout.addView(pickTimeIcon);
        pickTimeLayout.addView(pickTimeText);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new BottomSheetYuyueAdapter(null);
        recyclerView.setAdapter(adapter);
        emptyView = new TextView(activity);
        emptyView.setText(ResourceUtils.getString(R.string.please_input_pivc_car_time));
        emptyView.setVisibility(View.GONE);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            group.addView(pickTimeLayout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            group.addView(recyclerView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            group.addView(emptyView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public View getView() {
        return view;
    }

    /** The car types that can be reserved at the selected place. */
    public void setData(List<CarTypeListBean> carTypes) {
        adapter.replace(carTypes);
        showList();
    }

    /** Shows the page: the list when it has rows, the empty text when not. */
    public void showList() {
        view.setVisibility(View.VISIBLE);
        boolean empty = adapter.getItemCount() == 0;
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Asks for the reservable cars of the selected place again. */
    public void refreshData() {
        activity.getPresenter().loadCarList(false);
    }

    /** The selection was dropped: the list is emptied and shows its empty text. */
    public void clear() {
        adapter.setTravelCard(null);
        adapter.clear();
        showList();
    }

    /**
     * A place was chosen on the map where cars can only be reserved (isCanHall not 1): it becomes
     * the selection and its car types are asked for.
     */
    public void updateSelection(int isCanHall, String orderName, String address, double lat, double lng) {
        homeData.setSelectedName(TextUtils.isEmpty(orderName) ? "" : orderName);
        homeData.setSelectedAddress(TextUtils.isEmpty(address) ? "" : address);
        refreshData();
    }
}
