/*
 * Lets the user pick one promotional activity for an order and returns the choice to the caller
 * with result code 108 and an "activity" extra. It reads the order id and current selection from
 * the intent, shows a progress dialog and queries the list through RequestService. The response
 * fills a list of selectable activities, headed by a "不参加活动" row that means no activity, and a
 * second list of unusable entries. The static selectPosition holds the selected index in the
 * selectable list, with -1 for the header row.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.RequestService;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.entity.ChoiceActivities;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.adapter.ActivityChoiceAdapter;
import com.jaldelin.dalvivo.ui.adapter.UnableCouponAdapter;
import com.jaldelin.dalvivo.util.DialogUtil;
import com.jaldelin.dalvivo.util.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 选择活动
 * </p>
 */
public class ChoiceActivitiesActivity extends BaseActivity{

    /**
     * Index into the selectable list, with -1 for none. Because it is static, a value set by one
     * instance is what the next instance passes to its adapter.
     */
    public static int selectPosition = -1;

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.dalvivo_title)
    TextView tvTitle;
    @BindView(R.id.list)
    NoScrollListview listView;
    @BindView(R.id.tv_useableCoupons)
    TextView tvUseableCoupons;
    @BindView(R.id.rela_useabaleCoupons)
    RelativeLayout relaUseabaleCoupons;
    @BindView(R.id.list1)
    NoScrollListview listViewNO;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;


    private View headView;
    private LinearLayout headLayout;
    private CheckBox headCheckBox;

    private ActivityChoiceAdapter activityAdapter;
    private UnableCouponAdapter couponAdapter;

    private List<ChoiceActivities.AbleListBean> ableList = new ArrayList<>();
    private List<ChoiceActivities.UnAbleListBean> unableList = new ArrayList<>();
    private String orderId;
    /**
     * Activity id of the current choice from the "coupons" extra; "0" makes the header row the
     * choice.
     */
    private String selectedCoupon;
    private ChoiceActivities choiceActivities;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_choice_activities);
        // Binding must come before findViewById, which uses the bound title and list views.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewById() {

        tvTitle.setText(R.string.title_choice_activity);
        
        headView = View.inflate(this, R.layout.coupons_headview, null);
        headLayout = (LinearLayout) headView.findViewById(R.id.coupons_headview_layout);
        headCheckBox = (CheckBox) headView.findViewById(R.id.checkBox);
        TextView headTextView = (TextView) headView.findViewById(R.id.coupons_headview_tvHint);
        headTextView.setText("不参加活动");
        // The header takes position 0 in listView, so item positions are one higher than adapter
        // indices.
        listView.addHeaderView(headView);
        // Both adapters start with no data; activityListCallback fills them.
        activityAdapter = new ActivityChoiceAdapter(this,R.layout.adapter_choice_item,null,selectPosition);
        listView.setAdapter(activityAdapter);
        couponAdapter = new UnableCouponAdapter(this,R.layout.adapter_choice_item,null);
        listViewNO.setAdapter(couponAdapter);

    }

    @Override
    public void initData() {

        orderId = getIntent().getStringExtra("orderid");
        selectedCoupon = getIntent().getStringExtra("coupons");

        // activityListCallback dismisses the dialog.
        getProgressDialog().show();
        getActivityList();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headCheckBox.setChecked(true);
                selectPosition = -1;
                activityAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("activity","-1");
                // The header row returns "-1" as the activity.
                setResult(108,intent);
                finish();
            }
        });
        //活动列表item点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                
                // Position 0 is the header, which headLayout's own listener handles. Tapping the
                // first activity gives position 1 and adapter index 0.
                if (position > 0){
                    ChoiceActivities.AbleListBean item = activityAdapter.getItemBean(position-1);
                    headCheckBox.setChecked(false);
                    selectPosition = position-1;
                    activityAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("activity",item.getAcitvityId());
                    setResult(108,intent);
                    finish();
                }
            }
        });
    }

    private Response.Listener<ResponseEntity> activityListCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil.dismissDialog(getProgressDialog());
            // Round-trips modelData through JSON text to map it onto ChoiceActivities.
            choiceActivities = JSON.parseObject(JSON.toJSONString(response.modelData), ChoiceActivities.class);

            ableList = choiceActivities.getAbleList();
            unableList = choiceActivities.getUnAbleList();

            if (CheckLogicUtil.isEmpty(ableList) && CheckLogicUtil.isEmpty(unableList)){
                noDataLayout.setVisibility(View.VISIBLE);
            }

            if (!CheckLogicUtil.isEmpty(ableList)) {
                if (selectedCoupon.equals("0")){
                    selectPosition = -1;
                    headCheckBox.setChecked(true);
                }else {
                    selectPosition = -1;
                    // The loop has no break, so the last matching id wins. For example, with ids
                    // [A, B] and selection B, selectPosition ends at 1; no match leaves it at -1.
                    for (int i = 0; i < ableList.size(); i++) {
                        if (selectedCoupon.equals(ableList.get(i).getAcitvityId())){
                            selectPosition = i;
                        }
                    }
                }
                listView.setVisibility(View.VISIBLE);
                activityAdapter.addAll(ableList);
                activityAdapter.notifyDataSetChanged();
            }

            if (!CheckLogicUtil.isEmpty(unableList)) {
                couponAdapter.addAll(unableList);
                couponAdapter.notifyDataSetChanged();
                relaUseabaleCoupons.setVisibility(View.VISIBLE);
            }else {
                relaUseabaleCoupons.setVisibility(View.GONE);
                listViewNO.setVisibility(View.GONE);
            }
        }
    };

    public void getActivityList() {
        RequestService.queryChoiceActivities(this,orderId,activityListCallback, commonErrorListener);
    }
}
