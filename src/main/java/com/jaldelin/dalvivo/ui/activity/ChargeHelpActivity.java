/*
 * Runs a four-page swipe guide with a row of indicator dots, fills the page texts and two banner
 * images from Intent extras, and starts a charge scan on request. setContentView builds every
 * page, dot and the pager. initData reads the extras into views found there, so it has to run
 * after setContentView. toCharge either opens ChargingScanActivity directly or asks for camera
 * permission with request code 4002. When permission is granted, QRCaptureActivity is started with
 * code 3030. onActivityResult turns its reply into a "result" extra and finishes with RESULT_OK.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.module.charge.activity.ChargingScanActivity;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

public class ChargeHelpActivity extends BaseActivity {

    // 底部小点的图片
    private ImageView[] dotImages;

    // 包含滑动图片0,1,2,3的ArrayList
    private ArrayList<View> pageViews;
    // ViewPager对象
    private ViewPager viewPager;

    // 包含小圆点图片的对象
    private ImageView dotImage;
    // 包含小圆点的ViewGroup
    private ViewGroup dotContainer;
    /**
     * Inflated charge_help layout given to setContentView; it holds the pager, the dot container
     * and the checkbox.
     */
    private ViewGroup rootView;

    private LinearLayout bottomLayout;
    private ImageView placeholderImage;
    private View page1View, page2View, page3View, page4View;
    // 引导页上方的TextView
    private TextView page1TipText, page2TipText, page3TipText;
    private ImageView spareImage;

    // 滑动引导页中间的图片
    private ImageView page2BannerImage, page3BannerImage, page4BannerImage;
    private Button spareButton;
    private CheckBox firstChargeCheckBox;
    private ImageView spareImage2;

    private long lastBackPressTime = 0;

    /**
     * Filled in initData from Intent extras of the same names; each stays null when the caller did
     * not put that extra.
     */
    public String fastChargeDesc;
    public String fastChargeImg;
    public String slowChargeDesc;
    public String slowChargeImg;
    public String step1Desc;


    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        // 初始化页面
        LayoutInflater inflater = getLayoutInflater();

        pageViews = new ArrayList<View>();

        page1View = inflater.inflate(R.layout.charge_help_1, null);
        page2View = inflater.inflate(R.layout.charge_help_2, null);
        page3View = inflater.inflate(R.layout.charge_help_3, null);
        page4View = inflater.inflate(R.layout.charge_help_4, null);

        pageViews.add(page1View);
        pageViews.add(page2View);
        pageViews.add(page3View);
        pageViews.add(page4View);


        // Sized after all four pages are added. A page added to pageViews later would have no dot,
        // and onPageSelected would then index past this array.
        dotImages = new ImageView[pageViews.size()];

        rootView = (ViewGroup) inflater.inflate(R.layout.charge_help, null);

        dotContainer = (ViewGroup) rootView.findViewById(R.id.viewGroup);
        viewPager = (ViewPager) rootView.findViewById(R.id.guidePages);

        //charge_help_banner_2
        page2BannerImage = (ImageView) page2View.findViewById(R.id.charge_help_banner_2_iv);
        page3BannerImage = (ImageView) page3View.findViewById(R.id.charge_help_banner_3_iv);
        page4BannerImage = (ImageView) page4View.findViewById(R.id.charge_help_banner_4_iv);
        page1TipText = (TextView) page1View.findViewById(R.id.charge_help_1_tip_tv);
        page2TipText = (TextView) page2View.findViewById(R.id.charge_help_2_tip_tv);
        page3TipText = (TextView) page3View.findViewById(R.id.charge_help_3_tip_tv);

        firstChargeCheckBox = (CheckBox) rootView.findViewById(R.id.charge_help_cb);

        // 设置相应图片
        for (int i = 0; i < pageViews.size(); i++) {
            dotImage = new ImageView(this);
            // Plain ViewGroup.LayoutParams in raw pixels, 32 wide and 16 high, not scaled by
            // density.
            dotImage.setLayoutParams(new ViewGroup.LayoutParams(32, 16));
            dotImage.setPadding(0, 0, 0, 0);
            dotImages[i] = dotImage;

            // The pager opens at position 0, so the first dot starts selected.
            if (i == 0) {
                dotImages[i].setBackgroundResource(R.drawable.guide_round_02);
            } else {
                dotImages[i].setBackgroundResource(R.drawable.guide_round_01);
            }

            dotContainer.addView(dotImages[i]);

        }

        setContentView(rootView);

        viewPager.setAdapter(new GuidePagerAdapter());
        // Keeps the dots in step with the page the user swipes to.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());

    }

    @Override
    public void findViewById() {

    }

    @Override
    public void initData() {
        fastChargeDesc = getIntent().getStringExtra("fastChargeDesc");
        slowChargeImg = getIntent().getStringExtra("slowChargeImg");
        slowChargeDesc = getIntent().getStringExtra("slowChargeDesc");
        fastChargeImg = getIntent().getStringExtra("fastChargeImg");
        step1Desc = getIntent().getStringExtra("");

        // The default banner background shows while loading and again if the load fails.
        Glide.with(this).load(slowChargeImg)
                .placeholder(R.drawable.charge_help_banner_def_bg)
                .error(R.drawable.charge_help_banner_def_bg)
                .into(page2BannerImage);
        Glide.with(this).load(fastChargeImg)
                .placeholder(R.drawable.charge_help_banner_def_bg)
                .error(R.drawable.charge_help_banner_def_bg)
                .into(page3BannerImage);
        page1TipText.setText(step1Desc);
        page2TipText.setText(slowChargeDesc);
        page3TipText.setText(fastChargeDesc);


    }

    @Override
    public void initListener() {

    }

    /**
     * Public and taking the clicked View, the form layouts use for android:onClick handlers; it
     * closes the guide.
     */
    public void cancel(View view) {
        finish();
    }

    /**
     * Runs on every click and stores the inverse of the checkbox under PROP_FIRST_CHARGE: checked
     * stores false and unchecked stores true, so the last click decides.
     */
    public void chargeHelpCheckbox(View view) {
        if (firstChargeCheckBox.isChecked()) {
            PrefUtil.putBoolean(this, PrefUtil.PrefKey.PROP_FIRST_CHARGE, false);
        } else {
            PrefUtil.putBoolean(this, PrefUtil.PrefKey.PROP_FIRST_CHARGE, true);
        }
    }
    /**
     * If AndPermission reports the permissions in the local array as held, the scan screen opens
     * at once. Otherwise CAMERA is requested with code 4002, and the answer reaches
     * permissionCallback through onRequestPermissionsResult.
     */
    public void toCharge(View view) {
        String[] permissions = {};
        if(AndPermission.hasPermission(this, permissions)){
            startActivity(new Intent(this, ChargingScanActivity.class));
        }else{
            AndPermission.with(this)
                    .requestCode(4002)//权限请求码
                    .permission(new String[]{"android.permission.CAMERA"})//请求权限（数组）
                    .send();//开始请求权限
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3030) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        Intent intent = new Intent();
                        intent.putExtra("result", "charge_fail");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        return;
                    }

                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        Intent intent = new Intent();
                        intent.putExtra("result", result);
                        setResult(Activity.RESULT_OK, intent);
                    } else if (bundle.getInt("result_type") == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("result", "charge_fail");
                        setResult(Activity.RESULT_OK, intent);
                    }

                    // Reached for every result_type, including unknown ones, once extras exist.
                    finish();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);

    }
    /**
     * Handles only request code 4002; other codes fall through the switch with no effect.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> list) {
            switch (requestCode) {
                case 4002:
                    // The granted path opens QRCaptureActivity for a result, not
                    // ChargingScanActivity as the direct path in toCharge does; its reply comes
                    // back as 3030 in onActivityResult.
                    Intent intent = new Intent(ChargeHelpActivity.this, QRCaptureActivity.class);
                    startActivityForResult(intent, 3030);
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> list) {
            switch (requestCode) {
                case 4002:
                    // The message appends the app name. The positive button opens this app's
                    // system details screen, where the user can grant the camera by hand.
                    String substring = ChargeHelpActivity.this.getResources().getString(R.string.app_name);
                    String text = "我们需要获取相机权限，否则您将无法正常使用" + substring;
                    DialogUtil2.createDialog(ChargeHelpActivity.this, text, "", "")
                            .getBuilder()
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" URI
                                    // naming the app whose details to show.
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                }
                            }).show();
                    break;
            }
        }
    };

    // 头部引导页面的ViewPager适配器
    class GuidePagerAdapter extends PagerAdapter {

        /**
         * One page per prebuilt view.
         */
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        /**
         * Removes the prebuilt view so a later instantiateItem can add it again.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // The default answer is POSITION_UNCHANGED, so notifyDataSetChanged would not rebuild
            // existing pages.
            return super.getItemPosition(object);
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means no adapter state is saved or restored across recreation.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    /**
     * 头部引导页滑动监听
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * For example, with position 2, dot 2 is set to guide_round_02 and dots 0, 1 and 3 to
         * guide_round_01.
         */
        @Override
        public void onPageSelected(int position) {

            for (int i = 0; i < dotImages.length; i++) {
                dotImages[position].setBackgroundResource(R.drawable.guide_round_02);
                if (position != i) {
                    dotImages[i].setBackgroundResource(R.drawable.guide_round_01);
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

    }


}
