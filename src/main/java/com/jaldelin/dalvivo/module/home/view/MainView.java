package com.jaldelin.dalvivo.module.home.view;

import android.app.Activity;
import android.content.Context;

import com.jaldelin.dalvivo.module.home.adapter.FilterViewPagerAdapter;
import com.jaldelin.dalvivo.module.home.model.CarInfoRespBean;

import java.util.List;

/**
 * What the home screen's presenter asks of its view (MainViewHelper): showing and hiding the
 * layouts, and the user's choices.
 */
public interface MainView {

    void showFilter(FilterViewPagerAdapter adapter, List<String> data);

    void hideFilter();

    void showFilterTip(Activity activity);

    void showFilterBtn();

    void hideFilterBtn();

    void setAvatar(String url);

    void setLogo(int id);

    void setCityName(String cityName);

    void hideBottomLayout();

    void showBottomLayout();

    void showSelectCarLayout();

    void hideSelectCarLayout();

    void setCarList(List<CarInfoRespBean> carlist, String location);

    void setSelectCarAddress(String address);

    void setReturnCarAddress(String address);

    void showReturnCarLayout();

    void hideReturnCarLayout();

    void showNoSelectCarLayout();

    void hideNoSelectCarLayout();

    void hideFunctionBtn();

    void showFunctionBtn();

    void showFunctionRecommend();

    void hideFunctionRecommend();

    void showNoCarLayout();

    void hideNoCarLayout();

    void showBottomRedLayout();

    void hideBottomRedLayout();

    void showBottomNightLayout();

    void hideBottomNightLayout();

    void setNoPayText(String msg);

    boolean isNoPayChecked();

    CarInfoRespBean getSelectedCar();

    void showSelectCarFunOpen();

    void hideSelectCarFunOpen();

    void showReturnCarFunOpen();

    void hideReturnCarFunOpen();

    void setSelectCarIconEnabled();

    void setSelectCarIconDisabled();

    void showBottomRedDot();

    void hideBottomRedDot();

    void showNightRedDot();

    void hideNightRedDot();

    Context getContext();

    void showAdButton();

    void refreshMsgState();

    void checkNoPay();

    void uncheckNoPay();

    void showCopyAddressTip(Activity activity);
}
