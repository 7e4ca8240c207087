/*
 * Shows one group's recommended cars in a two-column staggered grid and opens the matching booking
 * screen when a car is tapped. The group code comes from the fragment arguments. The city and the
 * pick-up and return times are copied from LiveData of the HomeAtmViewModel obtained for the host
 * activity. Each new sort-type value reloads the list for this group and that tab name. The
 * recycler view is set up before the observers because the sort-type observer writes into the
 * adapter.
 */
package com.jaldelin.dalvivo.module.appointment.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.JuHeCardBean;
import com.jaldelin.dalvivo.module.appointment.model.HomeAtmBean;
import com.jaldelin.dalvivo.module.appointment.viewmodel.HomeAtmViewModel;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragmentWithLayout;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.jiheyongche.confirm.JuheActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmNewActivity;

import app.mall.RentTimeState;

import java.util.ArrayList;

import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.TimeUtils;

@SuppressLint("NonConstantResourceId")
public class RecommendCarFragment extends BaseMvpFragmentWithLayout {

    /**
     * Argument key under which newInstance stores the group code and onCreateImpl reads it back.
     */
    private static final String KEY_GROUP_CODE = "group_code";

    private HomeAtmViewModel mHomeViewModel;

    @BindView(R.id.rv_recommend_cars_list)
    public RecyclerView mRvRecommendCarsList;

    private RecommendCarAdapter mAdapter;

    private CityEntity mUseCarCityInfo;

    // 用车日期
    private String mUseCarTime;

    // 还车日期
    private String mReturnCarTime;

    /**
     * Null when the fragment was created without arguments; it is passed as is to
     * getRecommendList.
     */
    private String mGroupCode;

    private void initRecyclerView() {
        if (getContext() == null) return;

        ExpandStaggeredManager layoutManager = new ExpandStaggeredManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new RecommendCarAdapter(getActivity(), null);
        mRvRecommendCarsList.setLayoutManager(layoutManager);
        mRvRecommendCarsList.setAdapter(mAdapter);
        // With no item animator, replacing the data swaps the cards without change animations.
        mRvRecommendCarsList.setItemAnimator(null);
        mAdapter.setOnCarClickListener((dataBean, position) -> {
            // Reporting is wrapped so that an exception there still lets the tap open the booking
            // screen.
            try {
                RentalEventReporter.getInstance().trackHomeRecommendCarClick(mUseCarCityInfo == null ? "" : mUseCarCityInfo.getCityName(), dataBean, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentActivity activity = getActivity();

            // Cars whose data type is "juhe" go to JuheActivity while the activity is attached;
            // other types, including null, open SolteRiaConfirmNewActivity with the car type,
            // company and city code.
            if (activity != null && TextUtils.equals(dataBean.getDataType(), "juhe")) {
                RentTimeState timeState = new RentTimeState();
                // The stored time strings are converted to millisecond values for RentTimeState.
                timeState.setSelectedPickUpCarTime(StringUtils.parseLongSafe(TimeUtils.toMillisString(mUseCarTime)));
                timeState.setSelectedReturnCarTime(StringUtils.parseLongSafe(TimeUtils.toMillisString(mReturnCarTime)));
                JuHeCardBean juHeCardBean = new JuHeCardBean();
                juHeCardBean.setCompanyId(dataBean.getCompanyId());
                juHeCardBean.setVehicleCode(dataBean.getCarTypeId());
                // The same store and city code are used for both pick-up and return.
                juHeCardBean.setPickupStoreId(dataBean.getStoreId());
                juHeCardBean.setReturnStoreId(dataBean.getStoreId());
                juHeCardBean.setJhCityCode(dataBean.getCityCode());
                juHeCardBean.setJhReturnCityCode(dataBean.getCityCode());
                JuheActivity.startCompat(activity, timeState, juHeCardBean, null);
            } else {
                SolteRiaConfirmNewActivity.startCompat(activity, dataBean.getCarTypeId(), dataBean.getCompanyId(), dataBean.getCityCode());
            }
        });
    }

    /**
     * 获取实例
     */
    public static RecommendCarFragment newInstance(String groupCode) {
        RecommendCarFragment fragment = new RecommendCarFragment();
        Bundle bundle = new Bundle();
        // Keeping the code in the arguments lets it be read again if the system recreates the
        // fragment.
        bundle.putString(KEY_GROUP_CODE, groupCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void observeDataChange() {
        final HomeAtmViewModel viewModel = mHomeViewModel;
        if (viewModel == null) {
            return;
        }

        viewModel.getCityEntityLiveData().observe(getViewLifecycleOwner(), cityEntity -> {
            mUseCarCityInfo = cityEntity;
        });

        // The use-car time is taken from the address LiveData and the return time from the keyword
        // LiveData; both observers are tied to the view lifecycle.
        viewModel.getAddressLiveData().observe(getViewLifecycleOwner(), useCarTime -> {
            mUseCarTime = useCarTime;
        });

        viewModel.getKeywordLiveData().observe(getViewLifecycleOwner(), returnCarTime -> {
            mReturnCarTime = returnCarTime;
        });

        viewModel.getSortTypeLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String tabName) {
                // The list is rebuilt from the view model for this fragment's group code each time
                // a tab name arrives.
                ArrayList<HomeAtmBean.RecommendListBean> recommendList = viewModel.getRecommendList(mGroupCode, tabName);
                mAdapter.setDatas(recommendList);
            }
        });

    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        mHomeViewModel = HomeAtmViewModel.getInstance(getActivity());

        Bundle arguments = getArguments();
        if (arguments != null) {
            mGroupCode = arguments.getString(KEY_GROUP_CODE);
        }

        // initRecyclerView creates mAdapter, which the sort-type observer writes into, so it must
        // run before observeDataChange.
        initRecyclerView();

        observeDataChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_tab_recommend_car;
    }

    @Override
    public void initPresenter() {

    }
}
