/*
 * Shows a popup of banners passed in the intent extra "list": exactly one banner appears as a
 * single image, and any other count fills an auto-cycling carousel. Tapping a banner with a link
 * opens that link in WebActivity, and the cancel image closes the popup through onBackPressed.
 * initData and initListener use the views stored by findViewById, so they must run after it. The
 * banner list in items is shared between initData, the carousel builder and the carousel click
 * listener.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.module.home.model.ActivityBanner;
import com.jaldelin.dalvivo.ui.view.ImageCycleView;
import com.jaldelin.dalvivo.util.ImageLoader;

import java.util.ArrayList;

/**
 * 系统弹窗
 */
public class AlertDialogActivity extends BaseActivity {
    private ImageView cancelImage;
    private ImageCycleView cycleView;
    private ImageView singleImage;
    /**
     * Replaced by the deserialized intent list in initData; the carousel click listener indexes
     * into whatever list is held here.
     */
    private ArrayList<ActivityBanner>  items = new ArrayList<>();
    private ArrayList<String> imageUrls=new ArrayList<>();
    /**
     * Set only in the single-banner case, so with a carousel it stays null and the single-image
     * listener does nothing.
     */
    private String targetUrl;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_alert_dialog);
    }

    @Override
    public void findViewById() {
        cancelImage = (ImageView) findViewById(R.id.main_alert_dialog_cancel);
        cycleView = (ImageCycleView) findViewById(R.id.main_alert_dialog_icv);
        singleImage = (ImageView) findViewById(R.id.main_alert_dialog_iv);
    }

    @Override
    public void initData() {
       // Precondition: the intent must carry an ArrayList of ActivityBanner under "list",
       // otherwise items is null and the size check below throws.
       items=(ArrayList<ActivityBanner>) getIntent().getExtras().getSerializable("list");
       // Only a list of exactly one banner uses the static image; an empty list also goes to the
       // carousel branch, which then gets no URLs.
       if (items.size()==1){
           singleImage.setVisibility(View.VISIBLE);
           cycleView.setVisibility(View.GONE);
           ImageLoader.with(this).load(items.get(0).imgUrl).placeholder(R.drawable.main_alert_dialog_default_bg).error(R.drawable.main_alert_dialog_default_bg).into(singleImage);
           targetUrl = items.get(0).activityUrl;
       }else{
           singleImage.setVisibility(View.GONE);
           cycleView.setVisibility(View.VISIBLE);
           updateAnimCircleIndicator();
       }
    }

    @Override
    public void initListener() {
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        singleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckLogicUtil.isEmpty(targetUrl)) {
                    Intent intent = new Intent(AlertDialogActivity.this, WebActivity.class);
                    intent.putExtra("url", targetUrl);
                    startActivity(intent);
                }
            }
        });
    }

    private ImageCycleView.OnItemClickListener itemClickListener=new ImageCycleView.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View imageView) {
            // Only a null activityUrl is skipped here, whereas the single-image listener also
            // skips empty strings via CheckLogicUtil.isEmpty.
            if (items.get(position).activityUrl!=null) {
                Intent intent = new Intent(AlertDialogActivity.this, WebActivity.class);
                intent.putExtra("url", items.get(position).activityUrl);
                startActivity(intent);
            }
        }
    };

    /**
     * Rebuilds imageUrls from items in the same order, so a carousel position maps straight back
     * to items.get(position) in itemClickListener.
     */
    public void updateAnimCircleIndicator() {
        imageUrls.clear();
        for (ActivityBanner banner:items) {
            imageUrls.add(banner.imgUrl);
        }
        cycleView.setAutoCycle(true);
        cycleView.setImageResources(imageUrls,itemClickListener,0);
    }
}
