/*
 * Binds inspection-detail photos into fixed-size RecyclerView cells, choosing a delegate for each
 * item by its showType: 1 draws a photo with caption and delete button, 2 draws an add-photo cell.
 * Both delegates size their cell from the screen width in the same way, so photos and the add cell
 * line up three per row. imageType, set once in the constructor, switches captions on and picks
 * the add cell's label. A tap on a photo's delete button hands that item's position to
 * deleteListener.
 */
package checkcar.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarImgBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.DisplayUtils;
import app.common.OnIndexChangedListener;

/**
 * 验车详情图片
 */
public class CheckCarDetailImgAdapter extends RecycleViewMultiItemTypeAdapter<CheckCarImgBean> {
    /**
     * May stay null, in which case a delete tap is only tracked and nothing else happens.
     */
    public OnIndexChangedListener deleteListener;
    /**
     * Only the value 1 shows captions and the "补充拍照" label; any other value hides captions and
     * shows "点击拍照".
     */
    public int imageType;

    public CheckCarDetailImgAdapter(Context context, int imageType) {
        super(context, null);
        this.imageType = imageType;
        // The two delegates match disjoint showType values, 2 and 1, so registration order does
        // not change which one binds an item.
        addDetailAddImgDelegate();
        addDetailImgDelegate();
    }

    /**
     * 增加带比例的图片
     */
    public final void addDetailImgDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CheckCarImgBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_check_car_detail_img;
            }

            @Override
            public boolean isForViewType(CheckCarImgBean item, int position) {
                return item.getShowType() == 1; //是否为图片
            }

            @Override
            public void convert(ViewHolder holder, CheckCarImgBean checkCarImgBean, final int position) {
                // Width is a third of the screen width after subtracting 39dp, and height keeps a
                // 118:88 ratio. For example, a 1080px screen at density 3 gives (1080 - 117) / 3 =
                // 321px wide and 321 * 88 / 118 ≈ 239.4, truncated to 239px high.
                float width = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxInt(39)) / 3f;
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams((int) width, (int) (width * 88f / 118f)));
                if (TextUtils.equals(checkCarImgBean.getTag(), "原照片")) {
                    // INVISIBLE keeps the button's space, so original photos keep the same layout
                    // as the others.
                    holder.setVisible(R.id.iv_delete, View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.iv_delete, View.VISIBLE);
                }
                holder.setText(R.id.tv_tips, checkCarImgBean.getTag());
                holder.setVisible(R.id.tv_tips, imageType == 1);
                ((RequestBuilder) GlideUtils.with(mContext).load(checkCarImgBean.getUrl()).transform(new GlideRoundTransform(4))).into((ImageView) holder.getView(R.id.iv_img));
                // A fresh listener is set on each bind, so a recycled view reports the position of
                // the item it now shows.
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onIndexChanged(position);
                        }
                        // Tracking runs after the listener check, whether or not a listener is
                        // set.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }


        });
    }

    /**
     * 增加加号－带比例
     */
    public final void addDetailAddImgDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CheckCarImgBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_check_car_detail_add_img;
            }

            @Override
            public boolean isForViewType(CheckCarImgBean item, int position) {
                return item.getShowType() == 2; //是否为添加按钮
            }

            @Override
            public void convert(ViewHolder holder, CheckCarImgBean checkCarImgBean, int position) {
                // Uses the same size formula as the photo cell so the add cell fits the same grid.
                float width = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxInt(39)) / 3f;

                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams((int) width, (int) (width * 88f / 118f)));

                holder.setText(R.id.common_left_title, imageType == 1 ? "补充拍照" : "点击拍照");
            }
        });
    }

    public void setDeleteListener(OnIndexChangedListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
