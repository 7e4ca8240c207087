/*
 * Feeds a ViewPager one page per medal, each showing the medal's time text and an animation.
 * instantiateItem picks a bundled asset path by medal code or, for other codes, a file from
 * MedalManager, then hands a success and a failure listener to the resulting task. On failure the
 * animation view is hidden and the icon URL is loaded through Glide; when there is no task at all,
 * only the icon is loaded. Pages are added to the container when created and removed in
 * destroyItem, and because each page's key object is its own view, isViewFromObject is a plain
 * identity check.
 */
package com.jaldelin.dalvivo.module.medal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.util.MedalManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class MedalViewPagerAdapter extends PagerAdapter {

    /**
     * Backing list for getCount and instantiateItem; only setMedals changes its contents.
     */
    public List<MedalBean> medals = new ArrayList<>();
    public final Context context;
    public MedalViewPagerAdapter(Context context){
        this.context = context;
    }
    public void setMedals(List<MedalBean> medals){
        // A null or empty list is ignored, so the pager keeps showing the medals it already has.
        if(medals!=null&&medals.size()>0){
            this.medals.clear();
            // The pager is notified once with the list empty and again after it is refilled, so it
            // sees the count drop to zero before the new count.
            notifyDataSetChanged();
            this.medals.addAll(medals);
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {

        return medals.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflating with a null parent gives a detached view, which is added to the container only
        // at the end of this method.
        View view = LayoutInflater.from(context).inflate(R.layout.item_medal_pager,null);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_time = view.findViewById(R.id.tv_time);
        LottieAnimationView lottieAnimation = view.findViewById(R.id.lottie_view);
        MedalBean medal = medals.get(position);
        String time = medal.getTimeStr();
        // A null or empty time shows as an empty string.
        tv_time.setText(TextUtils.isEmpty(time)?"":time);
        String code = medal.getMedalCode();
        String url = "";
        // Codes "01" through "14" map to bundled asset paths; any other code leaves url empty,
        // which sends the lookup to the file branch below.
        switch (code){
            case "01":
                url = "medal/badge_motion_sweetpeach.json";
                break;
            case "02":
                url = "medal/badge_motion_24hours.json";
                break;
            case "03":
                url = "medal/badge_motion_terminator.json";
                break;
            case "04":
                url = "medal/badge_motion_travelaroud.json";
                break;
            case "05":
                url = "medal/badge_motion_shouxitiyanguan.json";
                break;
            case "06":
                url = "medal/badge_motion_qiumingshancheshen.json";
                break;
            case "07":
                url = "medal/badge_motion_chengshihuoditu.json";
                break;
            case "08":
                url = "medal/badge_motion_heiyiren.json";
                break;
            case "09":
                url = "medal/zhenxiang.json";
                break;
            case "10":
                url = "medal/wanlitiaoyi.json";
                break;
            case "11":
                url = "medal/bixin.json";
                break;
            case "12":
                url = "medal/nihaowuliao.json";
                break;
            case "13":
                url = "medal/tuijianjiandian.json";
                break;
            case "14":
                url = "medal/shenmixunzhang.json";
                break;
        }
        //加载动画失败的监听
        LottieListener<Throwable> failureListener = new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                lottieAnimation.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(medal.getIconUrl())){
                    GlideUtils.loadImage(context,medal.getIconUrl(),iv_image);
                }
            }
        };
        try {
            //加载动画成功后的回调
            LottieListener<LottieComposition> successListener = new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    //设置动画并播放
                    lottieAnimation.setComposition(result);
                    lottieAnimation.O(0.0F,1.0F);
                    lottieAnimation.o(true);
                    lottieAnimation.y();
                }
            };

            LottieTask<LottieComposition> result = null;
            // A bundled asset wins, and the downloaded file is looked up only for codes with no
            // asset path.
            if(!TextUtils.isEmpty(url)){
                result = LottieCompositionFactory.e(context,url);
                LogUtil.e("==动画加载的是资源==");
            }else{
                // A null file leaves result null, so the icon-only fallback below applies.
                File file = MedalManager.getMedalByCode(medal.getMedalCode());
                if(file!=null){
                    FileInputStream fis = new FileInputStream(file);
                    // If creating the task throws, the stream is closed before rethrowing, and the
                    // outer catch then runs the failure path.
                    try {
                        result = LottieCompositionFactory.fromJsonInputStream(fis,medal.getMedalCode());
                        LogUtil.e("==动画加载的是文件==");
                    }catch (Exception e) {
                        fis.close();
                        throw e;
                    }
                }
            }
            // Without a task the animation view stays visible and only the icon is loaded, unlike
            // the failure path, which also hides it.
            if(result!=null){
                result.f(successListener);
                result.e(failureListener);
            }else {
                if(!TextUtils.isEmpty(medal.getIconUrl())){
                    GlideUtils.loadImage(context,medal.getIconUrl(),iv_image);
                }
            }

        }catch (Exception e){
            // An animation that cannot be read fails as a failed load does.
            failureListener.onResult(e);
        }
        // The page is added and returned whatever the load outcome, because the listeners can fire
        // after this method returns.
        container.addView(view);
        return view;
    }
}
