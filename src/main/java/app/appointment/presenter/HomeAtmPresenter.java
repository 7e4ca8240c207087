/*
 * Presenter for the home screen. It fetches HomeAtmBean and, before handing it to the view, groups
 * the recommended cars by the configured filter groups. It then publishes every group in three
 * orderings to the view's HomeAtmViewModel through LiveData. The two price comparators drive two
 * of those orderings. buildAdCards separately turns banners and coupon-center entries into the ad
 * card list.
 */
package app.appointment.presenter;

import app.appointment.contract.HomeAtmContract;
import app.base.BasePresenter;
import app.mall.MallCouponItem;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.module.appointment.model.HomeAtmBean;
import com.jaldelin.dalvivo.module.appointment.viewmodel.HomeAtmViewModel;
import com.jaldelin.dalvivo.module.home.model.AtmAdCardItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeAtmPresenter extends BasePresenter<HomeAtmContract.HomeAtmView> implements HomeAtmContract.HomeAtmPresenter {
    public static final String TAG="HomeAtmPresenter";
    /**
     * 配置表返回的推荐车型列表中所有车型都展示的分组code.
     */
    public static final String ALL_GROUP_CODE="allGroup";

    public HomeAtmPresenter(HomeAtmContract.HomeAtmView homeAtmView) {
        super(homeAtmView);
    }

    /**
     * 请求首页数据，对推荐车型分组后通知页面
     *
     * @param params params
     */
    @Override
    public void requestHomeAtm(MyHashMap params) {
        // The response is read as HomeAtmBean. A null body is reported as a server data error and
        // stops before any grouping.
        addDisposable(OrderApi.queryWithParams2(params), new SubscriberCallBack<>(new ApiCallback<HomeAtmBean>() {
            @Override
            public void onSuccess(HomeAtmBean data) {
                if (data == null) {
                    view.showServerDataError();
                    return;
                }
                // Grouping runs first, so the view model's recommend map is already replaced when
                // onGetDataSuccess is called. groupRecommendList returns without touching the view
                // model when either list is null or empty.
                groupRecommendList(data.getRecommendList(),data.getFilterGroupVoList());
                view.onGetDataSuccess(data);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }
        }));
    }

    /**
     * 把banner和券中心两个可用去入口组成一个数据源供页面显示。
     * 规则：
     * 1.如果有banner数据，优先显示banner；
     * 2.banner数据不足2条时，再取券中心去入口数据补足。
     * @param homeAtmBean 首页数据
     * @return 广告卡片列表
     */
    public ArrayList<AtmAdCardItemBean> buildAdCards(HomeAtmBean homeAtmBean) {
        // The result is never null: a null bean yields an empty list.
        ArrayList<AtmAdCardItemBean> data=new ArrayList<>();
        if(null==homeAtmBean) return data;
        List<AtmAdCardItemBean> banners=homeAtmBean.getAppSolteriaIndexBanner();
        ArrayList<MallCouponItem> coupons=homeAtmBean.getInvitingGiftGoCouponMall();
        //从banner添加数据
        if(null!=banners&&!banners.isEmpty()){
            // Every non-null banner is kept in server order, even beyond two, and null entries are
            // skipped.
            for(AtmAdCardItemBean item:banners){
                if(null!=item){
                    data.add(item);
                }
            }
        }
        //补足数据
        if(data.size()<2&&null!=coupons&&!coupons.isEmpty()){
            // When several coupon items are of the same kind, the later one replaces the earlier,
            // so each kind yields at most one card. An item that is both kinds counts only as the
            // inviting gift. Name, url and icon are copied into the card's name, router url and
            // short image url.
            AtmAdCardItemBean inviteFriendAdv=null,goCouponMallAdv=null;
            for (MallCouponItem item:coupons){
                if(item.isInvitingGift()){
                    inviteFriendAdv=new AtmAdCardItemBean();
                    inviteFriendAdv.setName(item.getName());
                    inviteFriendAdv.setRouterUrl(item.getUrl());
                    inviteFriendAdv.setShortImgUrl(item.getIcon());
                }else if(item.isGoCouponMall()){
                    goCouponMallAdv=new AtmAdCardItemBean();
                    goCouponMallAdv.setName(item.getName());
                    goCouponMallAdv.setRouterUrl(item.getUrl());
                    goCouponMallAdv.setShortImgUrl(item.getIcon());
                }
            }
            // Padding adds exactly the missing count. With one banner, only the coupon-mall card
            // is appended. With no banners, both cards are appended (coupon-mall first), but only
            // when both exist. For example, zero banners and only an inviting-gift entry returns
            // an empty list.
            int haveNum=data.size();
            if(haveNum ==1 &&null!= goCouponMallAdv){
                //补一个
                data.add(goCouponMallAdv);
            }else if(haveNum==0 &&null!=inviteFriendAdv && null!=goCouponMallAdv){
                //补两个
                data.add(goCouponMallAdv);
                data.add(inviteFriendAdv);
            }
        }
        return data;
    }

    /**
     * 排序方法：根据推荐车型的价格正序
     */
    public Comparator<HomeAtmBean.RecommendListBean> priceAscComparator(){
        // Compares dayUnitPrice strings as doubles in ascending order, so "99.5" comes before
        // "120". A null price sorts first: null against "10" gives -1. If parsing throws, a
        // parsable price sorts after an unparsable one, and two unparsable prices fall through to
        // the final return 0 and count as equal.
        return new Comparator<HomeAtmBean.RecommendListBean>()
        {
            @Override
            public int compare(HomeAtmBean.RecommendListBean itemA, HomeAtmBean.RecommendListBean itemB)
            {
                String priceA=itemA.getDayUnitPrice();
                String priceB=itemB.getDayUnitPrice();
                //两个对比都不能为null
                if(priceA != null && priceB != null){
                    try{
                        double doublePriceA = Double.parseDouble(priceA);
                        double doublePriceB = Double.parseDouble(priceB);
                        return Double.compare(doublePriceA, doublePriceB);
                    }catch(Exception e){
                        LogUtil.i(TAG,"convert string to double error:"+e);
                        boolean validA=isNumericPrice(priceA);
                        if(validA!=isNumericPrice(priceB)){
                            return validA?1:-1;
                        }
                    }
                }else if(priceA ==null &&priceB==null){
                    return 0;
                }else if(priceA==null){
                    return -1;
                }else{
                    return 1;
                }
                return 0;
            }
        };
    }

    /**
     * Reports whether Double.parseDouble accepts the string. It is called only after a parse
     * failure, to find which of the two prices could not be read.
     */
    private static boolean isNumericPrice(String price){
        try{
            Double.parseDouble(price);
            return true;
        }catch(Exception e){
            return false;
        }
    }

    /**
     * 排序方法：根据推荐车型的价格倒序
     */
    public Comparator<HomeAtmBean.RecommendListBean> priceDescComparator(){
        // Mirrors priceAscComparator: parsable prices compare in descending order, null prices
        // sort last, and after a parse failure a parsable price sorts before an unparsable one.
        // Two unparsable prices compare as equal.
        return new Comparator<HomeAtmBean.RecommendListBean>()
        {
            @Override
            public int compare(HomeAtmBean.RecommendListBean itemA, HomeAtmBean.RecommendListBean itemB)
            {
                String priceA=itemA.getDayUnitPrice();
                String priceB=itemB.getDayUnitPrice();
                //两个对比都不能为null
                if(priceA != null && priceB != null){
                    try{
                        double doublePriceA = Double.parseDouble(priceA);
                        double doublePriceB = Double.parseDouble(priceB);
                        return Double.compare(doublePriceB, doublePriceA);
                    }catch(Exception e){
                        LogUtil.i(TAG,"convert string to double error:"+e);
                        boolean validA=isNumericPrice(priceA);
                        if(validA!=isNumericPrice(priceB)){
                            return validA?-1:1;
                        }
                    }
                }else if(priceA ==null &&priceB==null){
                    return 0;
                }else if(priceA==null){
                    return 1;
                }else{
                    return -1;
                }
                return 0;
            }
        };
    }

    /**
     * 根据推荐车型列表以及该列表的车型所属的组信息，把推荐车型列表进行分组，并缓存3份（不同排序规则："sort_normal"：默认顺序  "sort_price_asc":价格正序  "sort_price_desc":价格倒序）
     * @param recommendListBeans 需要分组的推荐车型列表，该列表保持网络返回顺序
     * @param filterGroupVoList 字典分组列表（配置表返回），按列表定义顺序排列
     */
    public final void groupRecommendList(List<HomeAtmBean.RecommendListBean> recommendListBeans,ArrayList<HomeAtmBean.GroupVoBean> filterGroupVoList){
        //用于缓存分组好的推荐车型数据<组Code,<排序规则code,排序规则code对应的结果数据列表>>
        HashMap<String, HashMap<String,ArrayList<HomeAtmBean.RecommendListBean>>> resultCached = new HashMap<>();
        //比对参数是否空，任一为空不予分组
        if(null==filterGroupVoList ||filterGroupVoList.isEmpty()||null==recommendListBeans||recommendListBeans.isEmpty()){
            // Nothing is published on this path, so the view model keeps whatever map it held
            // before.
            return;
        }
        // Every group's inner map holds exactly these three keys, each mapped to its own list.
        final String SORT_NORMAL="sort_normal";
        final String SORT_PRICE_ASC="sort_price_asc";
        final String SORT_PRICE_DESC="sort_price_desc";
        //组为单位遍历，为每个组构造3个排序规则和对应排序之后的数据列表
        for(HomeAtmBean.GroupVoBean item:filterGroupVoList){
            String groupCode=item.getGroupCode();
            // A group without a code gets no entry in the published map. A repeated group code
            // overwrites the earlier entry at resultCached.put, since both produce the same key.
            if(null==groupCode) continue;
            ArrayList<HomeAtmBean.RecommendListBean> resultSortNormal=new ArrayList<>();
            ArrayList<HomeAtmBean.RecommendListBean> resultSortPriceDesc=new ArrayList<>();
            ArrayList<HomeAtmBean.RecommendListBean> resultSortPriceAsc=new ArrayList<>();
            //把当前组下面的车型加入当前分组
            for(HomeAtmBean.RecommendListBean itemRecommend:recommendListBeans){
                //所有车型，需要深拷贝，否则在一个地方修改的时候3份同时都会修改
                if(ALL_GROUP_CODE.equals(groupCode)){
                    // Cars for the all-cars group are added in server order without reading their
                    // groupCodes, so a car with null groupCodes still appears in this group.
                    resultSortNormal.add(new HomeAtmBean.RecommendListBean(itemRecommend));
                    resultSortPriceDesc.add(new HomeAtmBean.RecommendListBean(itemRecommend)); ;
                    resultSortPriceAsc.add(new HomeAtmBean.RecommendListBean(itemRecommend));
                    continue;
                }
                ArrayList<String> groupCodes=itemRecommend.getGroupCodes();
                // A car with null groupCodes belongs to no group other than the all-cars group.
                if(null==groupCodes) continue;
                //如果包含则加入到当前分组的结果集合中
                if(groupCodes.contains(groupCode)){
                    // Each matching car is copied three times through the RecommendListBean copy
                    // constructor, one copy per ordering.
                    resultSortNormal.add(new HomeAtmBean.RecommendListBean(itemRecommend));
                    resultSortPriceDesc.add(new HomeAtmBean.RecommendListBean(itemRecommend)); ;
                    resultSortPriceAsc.add(new HomeAtmBean.RecommendListBean(itemRecommend));
                }
            }
            //所有排序规则下的数据都generate完毕，开始执行排序
            Collections.sort(resultSortPriceAsc, priceAscComparator());
            Collections.sort(resultSortPriceDesc, priceDescComparator());
            //缓存本次分组的排序结果
            HashMap<String,ArrayList<HomeAtmBean.RecommendListBean>> cachedSortResultByGroup=new HashMap<>();
            cachedSortResultByGroup.put(SORT_NORMAL,resultSortNormal);
            cachedSortResultByGroup.put(SORT_PRICE_ASC,resultSortPriceAsc);
            cachedSortResultByGroup.put(SORT_PRICE_DESC,resultSortPriceDesc);
            //最后当前组的结果集合以组code为维度缓存
            resultCached.put(groupCode,cachedSortResultByGroup);
        }
        HomeAtmViewModel viewModel=null;
        // The assignment inside the condition reads the view model once. Without a view or a view
        // model, the computed groups are discarded.
        if(null==view ||null==(viewModel=view.getViewModel())){
            return ;
        }
        // setValue replaces the whole map, so a group absent from this response no longer has an
        // entry.
        viewModel.getRecommendMapLiveData().setValue(resultCached);

        //打印分组结果
        Set<Map.Entry<String, HashMap<String, ArrayList<HomeAtmBean.RecommendListBean>>>> entrySet = resultCached.entrySet();
        // Logs each group, each of its orderings, and each car's title, price and group codes.
        // Because these are HashMap entries, groups and orderings appear in no fixed order.
        for(Map.Entry<String, HashMap<String, ArrayList<HomeAtmBean.RecommendListBean>>> entry:entrySet){
            LogUtil.i(TAG,"======================="+entry.getKey()+"====================================");
            Set<Map.Entry<String, ArrayList<HomeAtmBean.RecommendListBean>>> set2=entry.getValue().entrySet();
            for(Map.Entry<String, ArrayList<HomeAtmBean.RecommendListBean>> entry2:set2){
                LogUtil.i(TAG,">>>>"+entry2.getKey());
                ArrayList<HomeAtmBean.RecommendListBean> list=entry2.getValue();
                for(HomeAtmBean.RecommendListBean item:list){
                    LogUtil.i(TAG,"\t\t\t\t"+item.getRecomTitle()+","+item.getDayUnitPrice()+","+item.getGroupCodes());
                }
            }
            LogUtil.i(TAG,"==================================================================================");
        }
    }




}
