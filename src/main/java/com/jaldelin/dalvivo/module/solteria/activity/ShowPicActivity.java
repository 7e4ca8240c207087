/*
 * Shows a list of picture strings full screen in a ViewPager2, with an optional title and
 * subtitle, a page counter, and save and close buttons. A caller starts it through a startCompat
 * method, which packs the list and start index into a ShowPicBean extra and the titles into string
 * extras. initData2 reads the same keys back and then runs initView, which builds the pager
 * adapter, jumps to the start page and sets the counter and title visibility. currentPic, updated
 * on each page change, is what the save button hands to ImageSaver.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.solteria.model.ShowPicBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.common.DebouncedClickListener2;
import app.common.StatusBarUtil2;
import common.StringUtils;
import app.common.ThrottleGuard;
import app.rental.widget.ImageSaver;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */

public class ShowPicActivity extends BaseActivityWithBaseLayout {


    @BindView(R.id.banner)
    public ViewPager2 viewPager2;

    /**
     * Replaced in initData2 by the list from the intent's ShowPicBean, then passed to the adapter
     * in initView.
     */
    public List<String> picList = new ArrayList<>();
    /**
     * Picture on the page now shown; it stays null when the list is empty, and then save does
     * nothing.
     */
    public String currentPic;

    /**
     * Start page from the bean; initView reads it once, and it is not updated as the user swipes.
     */
    public int position = 0;

    @BindView(R.id.ty_carTitle)
    public TypefaceTextView ty_carTitle;
    @BindView(R.id.ty_carTitleDesc)
    public TypefaceTextView ty_carTitleDesc;

    public String title = "";
    public String titleDesc = "";


    /**
     * Overload without titles: the title extras stay absent, getStringExtra returns null, and
     * initView hides both title views.
     */
    public static void startCompat(Context context, List<String> list, int pointIndex) {
        Intent intent = new Intent(context, ShowPicActivity.class);
        ShowPicBean showPicBean = new ShowPicBean(list, pointIndex);
        intent.putExtra("bundle_data_ext", showPicBean);
        context.startActivity(intent);
    }

    public static void startCompat(Context context, List<String> list, int pointIndex, String title, String titleDesc) {
        Intent intent = new Intent(context, ShowPicActivity.class);
        ShowPicBean showPicBean = new ShowPicBean(list, pointIndex);
        intent.putExtra("bundle_data_ext", showPicBean);
        intent.putExtra("bundle_data_ext1", title);
        intent.putExtra("bundle_data_ext2", titleDesc);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.dialog_show_pic;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        try {
            // A missing or wrong-typed extra makes this cast or the getList call throw, and the
            // catch below closes the activity; any exception from initView also ends up there.
            ShowPicBean showPicBean = (ShowPicBean) getIntent().getSerializableExtra("bundle_data_ext");
            picList = showPicBean.getList();
            position = showPicBean.getDefaultPosition();

            title = getIntent().getStringExtra("bundle_data_ext1");
            titleDesc = getIntent().getStringExtra("bundle_data_ext2");

            initView();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    public final void updatePageText(int index) {
        try {
            // Index is zero-based, so page 0 of three pictures shows 1/3.
            viewHolder.setText(R.id.ty_carPictureCount, ((index + 1) + "/" + picList.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil2.setStatusBarWhite(this, true);
    }


    public final void initView() {
        baseUiHelper.setTitleBarVisible(false);


        RecycleViewCommonAdapter<String> adapter = new RecycleViewCommonAdapter<String>(ShowPicActivity.this, R.layout.banner_item_img, picList) {
            @Override
            public void convert(ViewHolder holder, String o, int position) {
                holder.setImage(R.id.img, o);
                // Tapping any picture closes the viewer, the same as the close button.
                holder.setOnClickListener(R.id.img, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ShowPicActivity.this.finish();
                    }
                });
            }
        };
        viewPager2.setAdapter(adapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPic = picList.get(position);
                updatePageText(position);
            }
        });

        // Sets the starting page and text directly; an out-of-range position makes picList.get
        // throw before setCurrentItem, so the pager stays on its first page and the counter is not
        // set.
        try {
            if (!StringUtils.isEmptyList(picList)) {
                currentPic = picList.get(position);
                // Passing false jumps without the swipe animation.
                viewPager2.setCurrentItem(position, false);
                updatePageText(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The counter shows only for two or more pictures; one picture or none hides it.
        viewHolder.setVisible(R.id.ty_carPictureCount, (!StringUtils.isEmptyList(picList) ? (picList.size() > 1) : false));

        if (!TextUtils.isEmpty(title)) {
            viewHolder.setVisible(R.id.ty_carTitle, true);
            viewHolder.setText(R.id.ty_carTitle, title);
        } else {
            viewHolder.setVisible(R.id.ty_carTitle, false);
        }

        if (!TextUtils.isEmpty(titleDesc)) {
            viewHolder.setVisible(R.id.ty_carTitleDesc, true);
            viewHolder.setText(R.id.ty_carTitleDesc, titleDesc);
        } else {
            viewHolder.setVisible(R.id.ty_carTitleDesc, false);
        }
    }

    @OnClick({R.id.img_pictureSave, R.id.img_pictureClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pictureSave:
                //保存图片
                if (!ThrottleGuard.shouldTrigger(R.id.img_pictureSave)) {
                    // Leaves without saving when ThrottleGuard.shouldTrigger returns false for
                    // this button's id.
                    break;
                }
                // Nothing to save until a page has set currentPic, which never happens for an
                // empty list.
                if (TextUtils.isEmpty(currentPic)) {
                    break;
                }
                ImageSaver.saveImage(ShowPicActivity.this, currentPic);
                break;
            case R.id.img_pictureClose:
                finish();
                break;
        }
    }
}
