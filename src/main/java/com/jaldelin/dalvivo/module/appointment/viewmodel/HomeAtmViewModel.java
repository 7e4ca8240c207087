/*
 * Holds the shared state of a screen that lists recommendations by city: the chosen city, an
 * address string, a search keyword, the current sort key and a cache of recommendation lists. Each
 * piece is a LiveData that views observe and write. The cache is a map keyed first by city and
 * then by one of the three sort keys, and getRecommendList walks both levels. Callers get the
 * instance through getInstance, so every caller passing the same owner shares one object and its
 * LiveData. The static sort-label map is built once, when the class first loads, from the
 * application's string resources.
 */
package com.jaldelin.dalvivo.module.appointment.viewmodel;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.model.HomeAtmBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeAtmViewModel extends ViewModel {
    /**
     * Filled by the static block below, which calls DalviVoApp.getMyApplication() at class load,
     * so the labels depend on that call returning a usable application at the moment this class is
     * first touched.
     */
    public static HashMap<String, String> sortLabels = new HashMap<>();
    public static final String SORT_NORMAL = "sort_normal";
    public static final String SORT_PRICE_ASC = "sort_price_asc";
    public static final String SORT_PRICE_DESC = "sort_price_desc";

    static {
        Resources res = DalviVoApp.getMyApplication().getResources();
        sortLabels.put(SORT_NORMAL, res.getString(R.string.home_appointment_popup_normal_sort));
        sortLabels.put(SORT_PRICE_ASC, res.getString(R.string.home_appointment_popup_asc_sort));
        sortLabels.put(SORT_PRICE_DESC, res.getString(R.string.home_appointment_popup_desc_sort));
    }

    /**
     * Returns null for a null owner; otherwise ViewModelProvider hands back the same instance for
     * repeated calls with one owner, as long as that owner's store lives.
     */
    @Nullable
    public static HomeAtmViewModel getInstance(ViewModelStoreOwner owner) {
        if (owner == null) return null;
        return new ViewModelProvider(owner).get(HomeAtmViewModel.class);
    }

    public final MutableLiveData<CityEntity> cityEntityLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> addressLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> keywordLiveData = new MutableLiveData<>();

    /**
     * Outer key is a city, inner key is a sort constant. The map starts empty rather than null, so
     * getValue() is non-null unless a caller stores null.
     */
    public final MutableLiveData<HashMap<String, HashMap<String, ArrayList<HomeAtmBean.RecommendListBean>>>> recommendMapLiveData = new MutableLiveData<>(new HashMap<>());
    /**
     * Starts at SORT_NORMAL, so observers get a sort key before any user choice.
     */
    public final MutableLiveData<String> sortTypeLiveData = new MutableLiveData<>(SORT_NORMAL);

    public MutableLiveData<String> getKeywordLiveData() {
        return keywordLiveData;
    }

    public MutableLiveData<String> getSortTypeLiveData() {
        return sortTypeLiveData;
    }

    /**
     * Returns null for any key other than the three constants, since only those are put in
     * sortLabels.
     */
    public String getSortLabel(String sort) {
        return sortLabels.get(sort);
    }

    public MutableLiveData<HashMap<String, HashMap<String, ArrayList<HomeAtmBean.RecommendListBean>>>> getRecommendMapLiveData() {
        return recommendMapLiveData;
    }

    /**
     * Returns null when city or sort is null, when the cache is null or empty, or when the city
     * has no entry. For example, city "A" with SORT_PRICE_ASC returns
     * map.get("A").get("sort_price_asc"). The list returned is the one held in the map, so
     * changing it changes the cached entry.
     */
    public ArrayList<HomeAtmBean.RecommendListBean> getRecommendList(String city, @SortType String sort) {
        if (city == null || sort == null)
            return null;
        HashMap<String, HashMap<String, ArrayList<HomeAtmBean.RecommendListBean>>> recommendMap = recommendMapLiveData.getValue();
        if (recommendMap == null || recommendMap.isEmpty())
            return null;
        HashMap<String, ArrayList<HomeAtmBean.RecommendListBean>> recommendListMap = recommendMap.get(city);
        if (recommendListMap == null)
            return null;
        return recommendListMap.get(sort);
    }

    public MutableLiveData<CityEntity> getCityEntityLiveData() {
        return cityEntityLiveData;
    }

    public MutableLiveData<String> getAddressLiveData() {
        return addressLiveData;
    }

    @StringDef({SORT_NORMAL, SORT_PRICE_ASC, SORT_PRICE_DESC})
    public @interface SortType {
    }
}
