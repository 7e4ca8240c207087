/*
 * Abstract RecyclerView adapter for smart-inspection photos that picks one of three delegates by
 * showType: 0 draws an empty placeholder, 1 draws a taken photo, and 2 draws a take-photo prompt
 * whose icon depends on the item's type. Subclasses supply getOcrResult, which the photo delegate
 * queries by item type on each bind to show or hide a recognition-failure message. Binding a photo
 * also writes clicktoTakePhoto back onto the bean, so the bean, not the view, carries whether that
 * photo failed recognition. All three cells share one size rule based on 36% of the screen width,
 * and delete taps pass the bound position to deleteListener.
 */
package checkcar.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarImgBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.DisplayUtils;
import app.common.OnIndexChangedListener;

/**
 * 智能验车检测图片
 */
public abstract class CheckCarImgAdapter2 extends RecycleViewMultiItemTypeAdapter<CheckCarImgBean> {
    /**
     * Null means delete taps are only tracked.
     */
    public OnIndexChangedListener deleteListener;
    /**
     * 1 shows the tag caption on photo cells; any other value hides it.
     */
    public int imageType;

    public CheckCarImgAdapter2(Context context , int imageType) {
        super(context, null);
        this.imageType = imageType;
        // The showType values 2, 1 and 0 are disjoint, so delegate order does not affect which one
        // matches.
        addAddImgDelegate();
        addOcrImgDelegate();
        addEmptyImgDelegate();
    }


    /**
     * 增加带比例的图片
     */
    public final void addOcrImgDelegate() {

        addItemViewDelegate(new ItemViewDelegate<CheckCarImgBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_check_car_img;
            }

            @Override
            public boolean isForViewType(CheckCarImgBean item, int position) {
                return item.getShowType() == 1; //是否为图片
            }

            @Override
            public void convert(ViewHolder holder, final CheckCarImgBean checkCarImgBean, final int position) {
                // The base size is 72% of the screen width, halved. For example, 1080px gives
                // 388.8, and with dimen_8_dip at 24px the cell is (int) 412.8 = 412 wide and (int)
                // (291.6 + 24) = 315 high, so the added margin makes it not quite 4:3.
                float screwWidth = DisplayUtils.getScreenWidth() * 0.72f / 2f;
                View view = holder.getView(R.id.con_item);
                // LinearLayout.LayoutParams fit only if con_item sits inside a LinearLayout in
                // item_check_car_img.
                view.setLayoutParams(new LinearLayout.LayoutParams((int) (screwWidth + ResourceUtils.getDimension(R.dimen.dimen_8_dip)), (int) (0.75f * screwWidth + ResourceUtils.getDimension(R.dimen.dimen_8_dip))));
                holder.setVisible(R.id.tv_tips, imageType == 1);
                holder.setText(R.id.tv_tips, checkCarImgBean.getTag());
                holder.setText(R.id.tv_type, checkCarImgBean.getLeftTips());//左侧提示
                holder.setVisible(R.id.tv_type, true);
                holder.setImage(R.id.iv_img, checkCarImgBean.getUrl());
                // Both OCR rows and the flag are reset on every bind, so a recycled view or a
                // rebound bean does not keep an earlier failure state.
                holder.setVisible(R.id.ll_the_cause_of_ocr_failer, false);
                holder.setVisible(R.id.ll_smegma, false);
                checkCarImgBean.setClicktoTakePhoto(false);

                String tagName = checkCarImgBean.getTag();
                // Original photos keep the left tip, hide delete invisibly and skip the OCR
                // lookup.
                if (TextUtils.equals(tagName, "原照片")) {
                    holder.setVisible(R.id.iv_delete, View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.iv_delete, View.VISIBLE);
                    holder.setVisible(R.id.tv_type, View.GONE);//关闭左侧提示
                    // A null result, or a success value other than 1 or 0, leaves both rows hidden
                    // as reset above.
                    OcrResBean ocrResBean = getOcrResult(checkCarImgBean.getType());
                    if (ocrResBean != null) {
                        int success = ocrResBean.getSuccess();
                        if (success == 1) {//识别正确，不显示
                            holder.setVisible(R.id.ll_the_cause_of_ocr_failer, View.GONE);
                            holder.setVisible(R.id.ll_smegma,View.GONE);

                        } else if (success == 0) {//识别出错
                            // Only this branch sets the flag to true, and the bean keeps it after
                            // its view is recycled.
                            checkCarImgBean.setClicktoTakePhoto(true);
                            holder.setVisible(R.id.ll_the_cause_of_ocr_failer, View.VISIBLE);//显示失败原因
                            holder.setText(R.id.tv_the_cause_of_ocr_failure, ocrResBean.getMessage());
                            holder.setVisible(R.id.ll_smegma, View.VISIBLE);
                        }
                    }
                }

                // Reinstalled on each bind so the captured position belongs to the item now shown.
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onIndexChanged(position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        });


    }

    /**
     * Placeholder cell for showType 0: sized like the other cells, with no data bound.
     */
    public final void addEmptyImgDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CheckCarImgBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_check_car_empty;
            }

            @Override
            public boolean isForViewType(CheckCarImgBean item, int position) {
                return item.getShowType() == 0; //是否为空界面
            }

            @Override
            public void convert(ViewHolder holder, CheckCarImgBean checkCarImgBean, int position) {
                float screwWidth = DisplayUtils.getScreenWidth() * 0.72f / 2f;
                View view = holder.getView(R.id.con_item);
                view.setLayoutParams(new LinearLayout.LayoutParams((int) (screwWidth + ResourceUtils.getDimension(R.dimen.dimen_8_dip)), (int) (0.75f * screwWidth + ResourceUtils.getDimension(R.dimen.dimen_8_dip))));
            }
        });
    }

    /**
     * 增加加号－带比例
     */
    public final void addAddImgDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CheckCarImgBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_check_car_add_img;
            }

            @Override
            public boolean isForViewType(CheckCarImgBean item, int position) {
                return item.getShowType() == 2; //是否为添加按钮
            }

            @Override
            public void convert(ViewHolder holder, final CheckCarImgBean checkCarImgBean, final int position) {
                float screwWidth = DisplayUtils.getScreenWidth() * 0.72f / 2f;
                View view = holder.getView(R.id.con_item);
                view.setLayoutParams(new LinearLayout.LayoutParams((int) (screwWidth + ResourceUtils.getDimension(R.dimen.dimen_8_dip)), (int) (0.75f * screwWidth + ResourceUtils.getDimension(R.dimen.dimen_8_dip))));
                holder.setText(R.id.tv_type, checkCarImgBean.getLeftTips());
                int imgRes;
                // Maps the item's type to an icon: 1 gives right_font, 2 gives left_font, 3 gives
                // right_back, and 0 or any other value, such as 5, falls to left_back.
                switch (checkCarImgBean.getType()) {
                    case 1:
                        imgRes = R.drawable.right_font;
                        break;
                    case 2://前
                        imgRes = R.drawable.left_font;
                        break;
                    case 3://后
                        imgRes = R.drawable.right_back;
                        break;

                    case 0:
                    default:
                        imgRes = R.drawable.left_back;
                }
                holder.setImageResource(R.id.iv_take_icon, imgRes);
            }

        });
    }

    /**
     * 获取对应类型图片的OCR识别结果
     */
    public abstract OcrResBean getOcrResult(int type);

    public void setDeleteListener(OnIndexChangedListener deleteListener) {
        this.deleteListener = deleteListener;
    }


}
