/*
 * Shows a car's before-use pictures and videos, read from the hosting activity's CheckCarPicBean,
 * in three sections: two two-column picture grids and a one-column video list. setViews binds the
 * views, and initData then fills them. The titles follow the activity's businessType, a section
 * with a null or empty list is hidden, and the no-data panel shows only when all three sections
 * are hidden. A picture tap opens ShowPicActivity at the tapped picture over the section's
 * non-empty URLs, and a video tap opens its URL through a VIEW intent.
 */
package com.jaldelin.dalvivo.module.checkcar.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.checkcar.activity.CheckCarPicActivity;
import com.jaldelin.dalvivo.module.checkcar.adapter.CheckCarPicDetailAdapter;
import com.jaldelin.dalvivo.module.checkcar.adapter.CheckCarVideoDetailAdapter;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarPicBean;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarPicItemBean;
import com.jaldelin.dalvivo.module.solteria.activity.ShowPicActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.rental.widget.ItemSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class CheckPicBeforeFragment  extends BaseFragment {
    @BindView(R.id.common_left_title1)
    public TypefaceTextView leftTitle1;
    @BindView(R.id.common_left_title2)
    public TypefaceTextView leftTitle2;
    @BindView(R.id.rv_around_pic)
    public RecyclerView mRvAroundPic;
    @BindView(R.id.rv_detail_pic)
    public RecyclerView mRvDetailPic;
    @BindView(R.id.rv_detail_video)
    public RecyclerView rv_detail_video;
    @BindView(R.id.check_car_rl1)
    public RelativeLayout check_car_rl1;
    @BindView(R.id.check_car_rl2)
    public RelativeLayout check_car_rl2;
    @BindView(R.id.check_car_rl3)
    public RelativeLayout check_car_rl3;
    @BindView(R.id.rela_nodata)
    public RelativeLayout rela_nodata;


    public CheckCarPicBean carPicBean;
    private CheckCarPicDetailAdapter mAroundAdapter;
    private CheckCarPicDetailAdapter mDetailAdapter ;

    private CheckCarVideoDetailAdapter mVideoAdapter;

    private CheckCarPicActivity mActivity;
    private int mType;
    private View rl1;
    private View rl2;
    private View rl3;

    public CheckPicBeforeFragment() {
        super();
    }

    public CheckPicBeforeFragment(int type) {
        super();
        this.mType = type;
    }

    @Override
    public View initRootView(LayoutInflater inflater) {
        // With a null parent, the root view's own layout_ attributes are not applied at inflation.
        return  inflater.inflate(R.layout.fragment_check_car_pic, null);
    }


    @Override
    public void setViews() {
        // initData writes to the fields bound here, so this binding has to come first.
        ButterKnife.bind(this, getRootView());

    }

    @Override
    public void initData() {

        // A host other than CheckCarPicActivity makes this cast throw; with no activity at all,
        // the method stops and leaves every list empty.
        mActivity = (CheckCarPicActivity) getActivity();
        if (mActivity == null) {
            return;
        }
       // The bean must be non-null, because each before-use getter below is called on it
       // unchecked.
       carPicBean = mActivity.carPicBean;

       // Only the exact string "5" selects the first pair of titles; null or any other value
       // selects the second pair.
       if(TextUtils.equals(mActivity.businessType,"5")){
           leftTitle1.setText(getResources().getString(R.string.car_four_corner_photos));
           leftTitle2.setText(getResources().getString(R.string.car_detail_photos));
       }else {
           leftTitle1.setText(getResources().getString(R.string.car_vehicle_condition));
           leftTitle2.setText(getResources().getString(R.string.car_vehicle_damage_reporting));
       }

        //车辆四个角 车辆巡检
        mAroundAdapter = new CheckCarPicDetailAdapter(mActivity);
        mRvAroundPic.setAdapter(mAroundAdapter);
        mRvAroundPic.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvAroundPic.addItemDecoration(new ItemSpaceDecoration(0, 0, R.dimen.dimen_16_dip, R.dimen.dimen_16_dip, false, false, 0));
        // At least one item shows the section; a null or empty list keeps the section hidden and
        // the adapter unfilled.
        if(carPicBean.getBeforeCarPictureVos() != null && carPicBean.getBeforeCarPictureVos().size() > 0){
            mAroundAdapter.replaceAll(carPicBean.getBeforeCarPictureVos());
            check_car_rl1.setVisibility(View.VISIBLE);
        }else {
            check_car_rl1.setVisibility(View.GONE);
        }


        //车辆细节照片 车辆破损举报
        mDetailAdapter = new CheckCarPicDetailAdapter(mActivity);
        // This adapter is separate from the first grid's, so the two lists are filled and tapped
        // independently.
        mRvDetailPic.setAdapter(mDetailAdapter);
        mRvDetailPic.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvDetailPic.addItemDecoration(new ItemSpaceDecoration(0, 0, R.dimen.dimen_16_dip, R.dimen.dimen_16_dip, false, false, 0));
        if(carPicBean.getBeforeDetailCarPictureVos() != null &&  carPicBean.getBeforeDetailCarPictureVos().size() > 0 ){
            mDetailAdapter.replaceAll(carPicBean.getBeforeDetailCarPictureVos());
            check_car_rl2.setVisibility(View.VISIBLE);
        }else {
            check_car_rl2.setVisibility(View.GONE);
        }


        //视频列表
        mVideoAdapter = new CheckCarVideoDetailAdapter(mActivity);
        rv_detail_video.setAdapter(mVideoAdapter);
        // One video per row.
        rv_detail_video.setLayoutManager(new GridLayoutManager(mActivity, 1));
        // The last argument is 1 here, while the picture grids pass 0.
        rv_detail_video.addItemDecoration(new ItemSpaceDecoration(0, 0, R.dimen.dimen_16_dip, R.dimen.dimen_16_dip, false, false, 1));
        if(carPicBean.getBeforeSupplementaryVideos() != null && carPicBean.getBeforeSupplementaryVideos().size() > 0){
            // Like the picture lists, the video list is handed over whole and read back by the tap
            // handler through getDatas.
            mVideoAdapter.replaceAll(carPicBean.getBeforeSupplementaryVideos());
            check_car_rl3.setVisibility(View.VISIBLE);
        }else {
            check_car_rl3.setVisibility(View.GONE);
        }

        // Runs after all three sections are decided: the placeholder shows only when none of them
        // has items.
        if(check_car_rl1.getVisibility() == View.GONE && check_car_rl2.getVisibility() == View.GONE && check_car_rl3.getVisibility() == View.GONE){
            rela_nodata.setVisibility(View.VISIBLE);
        }else {
            rela_nodata.setVisibility(View.GONE);
        }



        //点击查看照片
        mAroundAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Items with an empty URL are skipped, and position is lowered by the number of
                // skipped items before it, so the viewer opens on the picture that was tapped.
                ArrayList<String> datas = new ArrayList<>();
                List<CheckCarPicItemBean> list = mAroundAdapter.getDatas();
                // Example: items [a, empty, b, c] tapped at position 3 give skipped 1 and datas
                // [a, b, c], so the viewer starts at index 2, which is c.
                int skipped = 0;
                // The loop also stops at the list size, so a position past the end counts only the
                // items that exist.
                for (int i = 0; i < position && i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getUrl())) {
                        skipped++;
                    }
                }
                // The second pass keeps every non-empty URL in list order, so the shifted index
                // lines up with datas.
                for (CheckCarPicItemBean imgPath : list
                ) {
                    if (!TextUtils.isEmpty(imgPath.getUrl())) {
                        datas.add(imgPath.getUrl());
                    }
                }
                // A tap on an empty item uses the index of the next non-empty one: for [a, empty,
                // b] tapped at position 1, skipped is 0 and index 1 opens b.
                ShowPicActivity.startCompat(mActivity, datas, position - skipped, getResources().getString(R.string.user_car_before), leftTitle1.getText().toString());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Uses the same two passes as the first grid, over the detail list, with leftTitle2 as the
        // viewer title.
        mDetailAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ArrayList<String> datas = new ArrayList<>();
                List<CheckCarPicItemBean> list = mDetailAdapter.getDatas();
                int skipped = 0;
                for (int i = 0; i < position && i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getUrl())) {
                        skipped++;
                    }
                }
                for (CheckCarPicItemBean imgPath : list
                ) {
                    if (!TextUtils.isEmpty(imgPath.getUrl())) {
                        datas.add(imgPath.getUrl());
                    }
                }
                ShowPicActivity.startCompat(mActivity, datas, position - skipped, getResources().getString(R.string.user_car_before), leftTitle2.getText().toString());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mVideoAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // One tap starts a VIEW intent for the tapped video only; an empty URL starts nothing.
                List<CheckCarPicItemBean> list = mVideoAdapter.getDatas();
                // position indexes the adapter's list directly; no shift is needed because only
                // this one URL is opened.
                CheckCarPicItemBean videoPath = list.get(position);
                if (TextUtils.isEmpty(videoPath.getUrl())) {
                    return;
                }
                Intent intent = new Intent();
                // The action string is the standard VIEW action and the data is the item's raw
                // URL; startActivity throws if no app can handle it.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(videoPath.getUrl());
                intent.setData(content_url);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
