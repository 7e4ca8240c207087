/*
 * Builds the guide's content once, in the constructor, from the Builder's fields, then places the
 * window full-width at the bottom. The builder is stored before createContent runs because that
 * method reads the parking info and the arrived flag from it. The optional dialog layer is made
 * visible when the dialog shows and hidden when it is dismissed. The builder's own dismiss
 * listener is called after the layer is hidden. Tapping a picture opens a PreviewDialog over this
 * one, starting at that picture's index.
 */
package com.jaldelin.dalvivo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;

import java.util.List;

/**
 * Bottom dialog that guides the driver into a parking: its name, the entrance tips and the
 * entrance pictures (tap one to see them full size). Once arrived, the head line says so. The
 * dialog layer, when given, is shown behind it while it is open.
 */
public class ParkingGuideDialog extends Dialog {

    public final Builder builder;

    public ParkingGuideDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // The content must be set only after this.builder is assigned, because createContent reads
        // it.
        setContentView(createContent(builder.context));
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the white content's own background be the only
            // one shown.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (builder.dialogLayer != null) {
                    builder.dialogLayer.setVisibility(View.VISIBLE);
                }
            }
        });
        // The builder's listener is forwarded from this wrapper, so installing another dismiss
        // listener on the dialog would replace it and stop the layer from being hidden.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder.dialogLayer != null) {
                    builder.dialogLayer.setVisibility(View.GONE);
                }
                if (builder.onDismissListener != null) {
                    builder.onDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    public final View createContent(final Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3 the padding is 48 px; the tips and the picture row use half of that as
        // their top spacing.
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        ParkingDetailsInfoEntity info = builder.parkingInfo;
        TextView title = new TextView(context);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#333333"));
        String name = info == null ? "" : info.getParkingName();
        // A null entity or a null name gives an empty title. When arrived is set, the fixed prefix
        // is added in front of the name.
        title.setText(builder.arrived ? "已到达 " + (name == null ? "" : name) : (name == null ? "" : name));
        root.addView(title);

        String tips = info == null ? null : info.getTips();
        // The tips line is added only when there is tip text, so an empty tip leaves no blank gap.
        if (!TextUtils.isEmpty(tips)) {
            TextView tipsView = new TextView(context);
            tipsView.setTextSize(14);
            tipsView.setTextColor(Color.parseColor("#666666"));
            tipsView.setPadding(0, padding / 2, 0, 0);
            tipsView.setText(tips);
            root.addView(tipsView);
        }

        final List<String> images = info == null ? null : info.getImageUrls();
        if (images != null && !images.isEmpty()) {
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setPadding(0, padding / 2, 0, 0);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Each picture is a 100 dp square, cropped to fill it, with half the padding to its
            // right. The row scrolls sideways when it is wider than the dialog.
            int size = (int) (100 * density);
            for (int i = 0; i < images.size(); i++) {
                // The index is copied into a final local so that each click listener keeps its own
                // picture's position.
                final int position = i;
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = padding / 2;
                row.addView(imageView, params);
                Glide.with(context).load(images.get(i)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview gets the whole list and the tapped index, so it opens on
                        // that picture.
                        new PreviewDialog(context, images, position).show();
                    }
                });
            }
            scroll.addView(row);
            root.addView(scroll);
        }
        return root;
    }

    /**
     * Every field starts unset except the two cancel flags, which default to true. Each setter
     * returns the builder so calls can be chained, and build() reads the fields in the dialog's
     * constructor.
     */
    public static class Builder {
        public final Context context;
        public ParkingDetailsInfoEntity parkingInfo;
        public boolean arrived;
        public View dialogLayer;
        public OnDismissListener onDismissListener;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setParkingInfo(ParkingDetailsInfoEntity parkingInfo) {
            this.parkingInfo = parkingInfo;
            return this;
        }

        public Builder setArrived(boolean arrived) {
            this.arrived = arrived;
            return this;
        }

        public Builder setDialogLayer(View dialogLayer) {
            this.dialogLayer = dialogLayer;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ParkingGuideDialog build() {
            return new ParkingGuideDialog(this);
        }
    }
}
