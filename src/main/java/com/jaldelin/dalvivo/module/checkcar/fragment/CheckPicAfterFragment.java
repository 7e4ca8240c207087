/*
 * Shows a car's after-use pictures and videos, read from the hosting activity's CheckCarPicBean,
 * in three sections: two two-column picture grids and a one-column video list. initData runs after
 * setViews has bound the views. It sets the two section titles from the activity's businessType,
 * fills each adapter, and hides any section whose list is null or empty. The no-data panel appears
 * only when all three sections are hidden. A tap on a picture opens ShowPicActivity over that
 * section's non-empty URLs, and a tap on a video hands its URL to a VIEW intent.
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
import com.dalvivo.framework.android.util.CommonViewHolder;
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

public class CheckPicAfterFragment extends BaseFragment {

    @BindView(R.id.common_left_title_after1)
    public TypefaceTextView leftTitle1;
    @BindView(R.id.common_left_title_after2)
    public TypefaceTextView leftTitle2;
    @BindView(R.id.rv_around_pic_after)
    public RecyclerView mRvAfterAroundPic;
    @BindView(R.id.rv_detail_pic_after)
    public RecyclerView mRvAfterDetailPic;
    @BindView(R.id.rv_detail_video_after)
    public RecyclerView rv_detail_video_after;
    @BindView(R.id.check_car_after_rl1)
    public RelativeLayout check_car_after_rl1;
    @BindView(R.id.check_car_after_rl2)
    public RelativeLayout check_car_after_rl2;
    @BindView(R.id.check_car_after_rl3)
    public RelativeLayout check_car_after_rl3;
    @BindView(R.id.rela_nodata_after)
    public RelativeLayout rela_nodata;

    private CommonViewHolder viewHolder;
    public CheckCarPicBean carPicBean;
    private CheckCarPicDetailAdapter mAroundAfterAdapter;

    private CheckCarPicDetailAdapter mDetailAfterAdapter ;

    private CheckCarVideoDetailAdapter mVideoAfterAdapter;

    private CheckCarPicActivity mActivity;
    private int mType;
    private View rl1;
    private View rl2;
    private View rl3;

    public CheckPicAfterFragment() {
        super();
    }

    public CheckPicAfterFragment(int type) {
        super();
        this.mType = type;
    }

    @Override
    public View initRootView(LayoutInflater inflater) {
        // With a null parent, the root view's own layout_ attributes are not turned into layout
        // params at inflation.
        return  inflater.inflate(R.layout.fragment_after_check_car_pic, null);
    }


    @Override
    public void setViews() {
        // Fills the @BindView fields; initData writes to these views, so it depends on this having
        // run first, since the fields are still null before it.
        ButterKnife.bind(this, getRootView());

    }

    @Override
    public void initData() {

        // The cast needs the host to be CheckCarPicActivity; when the fragment has no activity,
        // initData returns and no section is filled.
        mActivity = (CheckCarPicActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        // The bean is read from the activity and must be non-null here, because its getters are
        // called below without a check.
        carPicBean = mActivity.carPicBean;

        // A businessType of "5" gives the first pair of titles, and any other value, including
        // null, gives the second pair; the picture viewer later reuses these titles.
        if(TextUtils.equals(mActivity.businessType,"5")){
            leftTitle1.setText(getResources().getString(R.string.car_four_corner_photos));
            leftTitle2.setText(getResources().getString(R.string.car_detail_photos));
        }else {
            leftTitle1.setText(getResources().getString(R.string.car_vehicle_condition));
            leftTitle2.setText(getResources().getString(R.string.car_vehicle_damage_reporting));
        }

        //车辆四个角 车辆巡检
        mAroundAfterAdapter = new CheckCarPicDetailAdapter(mActivity);
        mRvAfterAroundPic.setAdapter(mAroundAfterAdapter);
        // Two pictures per row.
        mRvAfterAroundPic.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvAfterAroundPic.addItemDecoration(new ItemSpaceDecoration(0, 0, R.dimen.dimen_16_dip, R.dimen.dimen_16_dip, false, false, 0));
        // A section is shown only when it has at least one item; a null or empty list leaves its
        // adapter empty and hides the whole block.
        if(carPicBean.getAfterCarPictureVos() != null && carPicBean.getAfterCarPictureVos().size() >0){
            mAroundAfterAdapter.replaceAll(carPicBean.getAfterCarPictureVos());
            check_car_after_rl1.setVisibility(View.VISIBLE);
        }else {
            check_car_after_rl1.setVisibility(View.GONE);
        }


        //车辆细节照片 车辆破损举报
        mDetailAfterAdapter = new CheckCarPicDetailAdapter(mActivity);
        // The detail grid is set up like the first one but has its own adapter instance, so the
        // two lists never share items.
        mRvAfterDetailPic.setAdapter(mDetailAfterAdapter);
        mRvAfterDetailPic.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvAfterDetailPic.addItemDecoration(new ItemSpaceDecoration(0, 0, R.dimen.dimen_16_dip, R.dimen.dimen_16_dip, false, false, 0));
        if(carPicBean.getAfterDetailCarPictureVos() != null &&  carPicBean.getAfterDetailCarPictureVos().size() > 0 ){
            mDetailAfterAdapter.replaceAll(carPicBean.getAfterDetailCarPictureVos());
            check_car_after_rl2.setVisibility(View.VISIBLE);
        }else {
            check_car_after_rl2.setVisibility(View.GONE);
        }


        //视频列表
        mVideoAfterAdapter = new CheckCarVideoDetailAdapter(mActivity);
        rv_detail_video_after.setAdapter(mVideoAfterAdapter);
        // Each video takes a full row.
        rv_detail_video_after.setLayoutManager(new GridLayoutManager(mActivity, 1));
        rv_detail_video_after.addItemDecoration(new ItemSpaceDecoration(0, 0, R.dimen.dimen_16_dip, R.dimen.dimen_16_dip, false, false, 0));
        if(carPicBean.getAfterSupplementaryVideos() != null && carPicBean.getAfterSupplementaryVideos().size() > 0){
            // replaceAll hands the whole list to the adapter in one step; the tap handler later
            // reads it back through getDatas.
            mVideoAfterAdapter.replaceAll(carPicBean.getAfterSupplementaryVideos());
            check_car_after_rl3.setVisibility(View.VISIBLE);
        }else {
            check_car_after_rl3.setVisibility(View.GONE);
        }


        // This must run after all three visibility checks above: the placeholder appears only when
        // every section is hidden, and it is hidden as soon as any one section shows.
        if(check_car_after_rl1.getVisibility() == View.GONE && check_car_after_rl2.getVisibility() == View.GONE && check_car_after_rl3.getVisibility() == View.GONE){
            rela_nodata.setVisibility(View.VISIBLE);
        }else {
            rela_nodata.setVisibility(View.GONE);
        }


        //点击查看照片
        mAroundAfterAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Items with an empty URL are skipped, and the clicked position is moved back by
                // one for each item skipped before it, so the viewer opens on the picture tapped.
                ArrayList<String> datas = new ArrayList<>();
                List<CheckCarPicItemBean> list = mAroundAfterAdapter.getDatas();
                // Example: items [a, empty, b] tapped at position 2 give datas [a, b] and index 1,
                // which is b. A tap on the empty item at position 1 also leaves index 1, so it
                // opens b too.
                int index = position;
                int i = 0;
                for (CheckCarPicItemBean imgPath : list
                ) {
                    if (!TextUtils.isEmpty(imgPath.getUrl())) {
                        datas.add(imgPath.getUrl());
                    } else if (i < position) {
                        index--;
                    }
                    i++;
                }
                // The viewer gets the filtered URLs, the start index, the after-use label and this
                // section's title as shown in leftTitle1.
                ShowPicActivity.startCompat(mActivity, datas, index, getResources().getString(R.string.user_car_after) ,leftTitle1.getText().toString());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Uses the same filtering and index shift as the first grid, but over the detail list and
        // titled with leftTitle2.
        mDetailAfterAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ArrayList<String> datas = new ArrayList<>();
                List<CheckCarPicItemBean> list = mDetailAfterAdapter.getDatas();
                int index = position;
                int i = 0;
                for (CheckCarPicItemBean imgPath : list
                ) {
                    if (!TextUtils.isEmpty(imgPath.getUrl())) {
                        datas.add(imgPath.getUrl());
                    } else if (i < position) {
                        index--;
                    }
                    i++;
                }
                ShowPicActivity.startCompat(mActivity, datas, index, getResources().getString(R.string.user_car_after),leftTitle2.getText().toString());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mVideoAfterAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // One tap starts a VIEW intent for the tapped video only; an empty URL starts
                // nothing, and startActivity throws if no app can handle the intent.
                CheckCarPicItemBean videoPath = mVideoAfterAdapter.getDatas().get(position);
                if (TextUtils.isEmpty(videoPath.getUrl())) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The raw URL is parsed as it is; which app opens it depends on its scheme and on
                // the apps installed.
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
