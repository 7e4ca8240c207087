package core.common.lib.module.home.carlist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.home.HomeBottomFSView;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.adapter.BottomSheetAdapter;

import core.common.lib.module.home.model.HomeDataModel;

/**
 * Page 0 of the home bottom panel, the "use now" list: the cars at the selected place
 * (item_liji_carlist holds the list and the text shown when it is empty). A new place reloads the
 * list shortly after it is chosen (refreshTask); new data scrolls the list back to its top
 * (scrollTask). Both tasks run on the main thread and HomeBottomFSView cancels them on reset.
 */
public class LijiCarListHolder {

    /** Delay before the list of a newly chosen place is asked for, so quick changes ask once. */
    private static final long REFRESH_DELAY = 300;

    public HomeActivity activity;
    public View view;
    public HomeDataModel homeData;
    public HomeBottomFSView bottomView;
    public RecyclerView recyclerView;
    public BottomSheetAdapter adapter;
    public TextView emptyView;
    public Runnable refreshTask;
    public Runnable scrollTask;
    public WayPoint wayPoint;

    public LijiCarListHolder(HomeActivity activity, View view, HomeDataModel homeData, HomeBottomFSView bottomView) {
        this.activity = activity;
        this.view = view;
        this.homeData = homeData;
        this.bottomView = bottomView;
        initViews();
    }

    private void initViews() {
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new BottomSheetAdapter(null);
        recyclerView.setAdapter(adapter);
        emptyView = new TextView(activity);
        emptyView.setText(ResourceUtils.getString(R.string.getting_parking_info));
        emptyView.setVisibility(View.GONE);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(recyclerView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((ViewGroup) view).addView(emptyView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public View getView() {
        return view;
    }

    /** The cars of the selected place; the list goes back to its top once they are shown. */
    public void setData(LijiCarListData data) {
        adapter.setTravelCard(data == null ? null : data.getTravelCard());
        adapter.replace(data == null ? null : data.getCarList());
        homeData.loadCount++;
        showList();
        if (scrollTask == null) {
            scrollTask = new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(0);
                }
            };
        }
        AsyncTaskUtils.removeMainThreadTask(scrollTask);
        AsyncTaskUtils.delayedRunOnMainThread(scrollTask, 0);
    }

    /** Shows the page: the list when it has rows, the empty text when not. */
    public void showList() {
        view.setVisibility(View.VISIBLE);
        boolean empty = adapter.getItemCount() == 0;
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Empties the list and forgets the pending tasks (HomeBottomFSView.resetState has cancelled them). */
    public void resetList() {
        refreshTask = null;
        scrollTask = null;
        adapter.setTravelCard(null);
        adapter.clear();
        recyclerView.scrollToPosition(0);
    }

    /** The selection was dropped: the list is emptied and shows its empty text. */
    public void clear() {
        if (refreshTask != null) {
            AsyncTaskUtils.removeMainThreadTask(refreshTask);
        }
        adapter.setTravelCard(null);
        adapter.clear();
        showList();
    }

    /**
     * A place was chosen on the map (isCanHall 1: cars can be used there now): it becomes the
     * selection and its cars are asked for shortly after.
     */
    public void updateSelection(int isCanHall, String orderName, String address, double lat, double lng) {
        homeData.setSelectedName(TextUtils.isEmpty(orderName) ? "" : orderName);
        homeData.setSelectedAddress(TextUtils.isEmpty(address) ? "" : address);
        homeData.refreshCount++;
        if (refreshTask == null) {
            refreshTask = new Runnable() {
                @Override
                public void run() {
                    activity.getPresenter().loadCarList(false);
                }
            };
        }
        AsyncTaskUtils.removeMainThreadTask(refreshTask);
        AsyncTaskUtils.delayedRunOnMainThread(refreshTask, REFRESH_DELAY);
    }

    /** The way point of the trip; the cars' estimates are drawn again with it. */
    public void setWayPoint(WayPoint wayPoint) {
        this.wayPoint = wayPoint;
        adapter.notifyDataSetChanged();
    }
}
