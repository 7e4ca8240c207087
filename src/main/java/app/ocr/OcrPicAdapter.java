/*
 * Binds picture-upload items into list rows. Each row shows a placeholder chosen by the item's
 * type, either the photo name or the captured bitmap, a selection marker and an error marker.
 * Subclasses supply getSelectedIndex and may override getOcrResult to give a recognition result
 * for each type. Tapping the picture opens a preview of the item's path and URL.
 */
package app.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.AppManager;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.model.PicUploadBean;
import com.jaldelin.dalvivo.module.camera.PreViewActivityBlur;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.OcrPhotoManager;

public abstract class OcrPicAdapter extends RecycleViewCommonAdapter<PicUploadBean> {
    public OcrPicAdapter(Context ctx, List<PicUploadBean> data) {
        super(ctx, R.layout.pic_holder_item, data);
    }

    @Override
    public void convert(ViewHolder helper, final PicUploadBean picBean, int position) {

        int type = picBean.getType();
        OcrResBean resData = getOcrResult(type);
        String name = OcrPhotoManager.getPhotoName(type);
        int placeRes;
        // Types 1 to 4 map to their own placeholders; any other type falls back to the same
        // left-top image as type 2.
        switch (type) {
            case 1:
                placeRes = R.drawable.img_placeholder_right_top;
                break;
            case 2:
                placeRes = R.drawable.img_placeholder_left_top;
                break;
            case 3:
                placeRes = R.drawable.img_placeholder_right_behind;
                break;
            case 4:
                placeRes = R.drawable.img_placeholder_left_behind;
                break;
            default:
                placeRes = R.drawable.img_placeholder_left_top;
                break;
        }
        helper.setImageResource(R.id.ocr_pic_place, placeRes);

        helper.setText(R.id.ocr_text, name);
        Bitmap bitmap = picBean.getSourceBitmap();
        // The name text and the picture are never shown together: a null bitmap shows the name,
        // and a non-null one shows the picture.
        boolean valid = bitmap != null;
        helper.setVisible(R.id.ocr_text, !valid);
        helper.setImageBitmap(R.id.ocr_pic, bitmap);
        helper.setVisible(R.id.ocr_pic, valid);

        helper.setVisible(R.id.oce_select, position == getSelectedIndex());
        // 识别失败时显示错误标记
        helper.setVisible(R.id.ocr_error, resData != null && resData.getSuccess() == 0);

        helper.setOnClickListener(R.id.ocr_pic, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                PreViewActivityBlur.startCompat(picBean.getPath(), picBean.getUrl(),
                        AppManager.getAppManager().currentActivity());
                // Reports the click to the Sensors Data analytics SDK after the preview is
                // started.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Returns null by default, which keeps the error marker hidden for every row. An override that
     * returns a result whose success value is 0 turns the marker on.
     */
    public OcrResBean getOcrResult(int selectedPicType) {
        return null;
    }

    public abstract int getSelectedIndex();
}
