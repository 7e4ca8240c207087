/*
 * Shows a bottom dialog in which the user picks one of four posters and shares it to one of two
 * platforms. onCreate first renders every poster off screen into the shared bitmaps list, then
 * sizes the window, wires the horizontal list and sets the click handlers. The adapter reads
 * bitmaps and writes selectedIndex and selectedBitmap when an item is tapped. The share buttons
 * pass selectedBitmap and a platform number to the listener, then dismiss. When shareContent is
 * not empty, each poster carries a code image built from it.
 */
package com.jaldelin.dalvivo.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;

import app.common.AppPrefs;
import app.common.DisplayUtils;

/**
 * 轻享城市-分享弹框
 */
public class SharePosterDialog extends Dialog {
    public LinearLayout shareFriendsLayout;
    public LinearLayout shareMomentsLayout;
    public ImageView closeView;
    public RecyclerView posterRecycler;
    /**
     * Filled only by createPosterBitmap; its order is the list order and the index that selection
     * refers to.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    public PosterSelectListener listener;
    /**
     * Starts at 0, so the first poster shows as chosen before any tap; reports send it plus one,
     * so index 2 is reported as 3.
     */
    public int selectedIndex = 0;
    /**
     * Stays null until an item is tapped, and the share handlers then fall back to the first
     * bitmap.
     */
    public Bitmap selectedBitmap;
    public Activity activity;
    public String shareContent;

    public interface PosterSelectListener {
        void onPosterSelected(int platform, Bitmap bitmap);
    }

    public SharePosterDialog(Activity context, String shareContent, PosterSelectListener listener) {
        super(context, R.style.car_belong_city_dialog_style);
        this.activity = context;
        this.listener = listener;
        this.shareContent = shareContent;
    }

    /**
     * Only dismisses while the host activity is still alive.
     */
    @Override
    public void dismiss() {
        // Dismissing against a finishing or destroyed activity is skipped, so every dismiss call
        // in this class goes through this check.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_share_poster);
        // Posters must exist before initViews sets the adapter, whose item count is the bitmaps
        // size; a poster whose drawing cache is null is left out, so fewer than four items can
        // show.
        for (int i = 0; i < 4; i++) {
            createPosterBitmap(i);
        }
        initWindow();
        initViews();
        initListeners();
    }

    public final void initWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full display width, content height and bottom gravity make the dialog span the screen
        // along its bottom edge.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public final void initViews() {
        shareFriendsLayout = findViewById(R.id.sp_lin_share_friends);
        shareMomentsLayout = findViewById(R.id.sp_lin_share_);
        closeView = findViewById(R.id.sp_iv_close);
        posterRecycler = findViewById(R.id.sp_recyclerView);
        // Horizontal and not reversed, so poster 0 sits at the start of the row.
        posterRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        MyAdapter adpter = new MyAdapter();
        posterRecycler.setAdapter(adpter);

    }

    public final void initListeners() {
        // Reports once each time the dialog is created, with the current city code, before any
        // click.
        ReportEvents.reportSharePoster(LocationManager.getInstance().getCityCode());
        closeView.setOnClickListener(v -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shareFriendsLayout.setOnClickListener(v -> {
            // With no tap yet the first bitmap is shared; if no poster rendered, bitmaps is empty
            // and get(0) throws IndexOutOfBoundsException.
            if (selectedBitmap == null) {
                selectedBitmap = bitmaps.get(0);
            }
            // Platform 0 belongs to the friends layout; the moments layout below passes 1.
            listener.onPosterSelected(0, selectedBitmap);
            ReportEvents.reportSharePosterFriend(LocationManager.getInstance().getCityCode(), selectedIndex + 1);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shareMomentsLayout.setOnClickListener(v -> {
            if (selectedBitmap == null) {
                selectedBitmap = bitmaps.get(0);
            }
            listener.onPosterSelected(1, selectedBitmap);
            ReportEvents.reportSharePosterRange(LocationManager.getInstance().getCityCode(), selectedIndex + 1);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        public MyAdapter() {

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_poster_item, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.sp_iv_default.setImageBitmap(bitmaps.get(position));
            // Both branches set every view, so a recycled holder keeps none of its previous item's
            // state: the chosen item shows its check box and hides the overlay, and the others do
            // the reverse.
            if (selectedIndex == position) {
                holder.itemView.setSelected(true);
                holder.sp_check_box.setVisibility(View.VISIBLE);
                holder.view_wearnlayer.setVisibility(View.GONE);
            } else {
                holder.sp_check_box.setVisibility(View.GONE);
                holder.view_wearnlayer.setVisibility(View.VISIBLE);
                holder.itemView.setSelected(false);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // position is captured at bind time; notifyDataSetChanged rebinds every item,
                    // so the old choice loses its check box and the new one gains it.
                    selectedIndex = position;
                    selectedBitmap = bitmaps.get(position);
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return bitmaps.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sp_iv_default)
            public ImageView sp_iv_default;
            @BindView(R.id.sp_check_box)
            public ImageView sp_check_box;
            @BindView(R.id.view_wearnlayer)
            public View view_wearnlayer;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the three annotated fields from itemView before any bind uses them.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Renders the poster layout for the given index off screen and keeps its drawing cache.
     */
    public final Bitmap createPosterBitmap(int index) {
        Bitmap bitmap = null;
        // Inflated with no parent, so the view is never shown; it is sized and laid out by hand
        // below.
        View viewPoster = LayoutInflater.from(activity).inflate(R.layout.lightcity_poster_layout, null);
        ImageView iv_poster = viewPoster.findViewById(R.id.iv_poster);
        // The index picks the background image; only index 0 also shows the user's nickname,
        // turned by 3 degrees, and any other index leaves the layout's own image.
        switch (index) {
            case 0:
                iv_poster.setImageResource(R.drawable.img_poster01);
                RotateTextView tv_nick_name = viewPoster.findViewById(R.id.tv_nick_name);
                tv_nick_name.setText(AppPrefs.getUserNickname());
                tv_nick_name.setDegrees(3);
                break;
            case 1:
                iv_poster.setImageResource(R.drawable.img_poster02);
                break;
            case 2:
                iv_poster.setImageResource(R.drawable.img_poster03);
                break;
            case 3:
                iv_poster.setImageResource(R.drawable.img_poster04);
                break;
            default:
                break;

        }
        ImageView iv_qrc = viewPoster.findViewById(R.id.iv_qrc);
        int width = DisplayUtils.dpToPxInt(212);
        int height = DisplayUtils.dpToPxInt(261);
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        viewPoster.layout(0, 0, width, height);
        // EXACTLY specs force the poster to 212 by 261 dp whatever its layout asks for, and the
        // following layout places the children within that size.
        viewPoster.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        viewPoster.layout(0, 0, viewPoster.getMeasuredWidth(), viewPoster.getMeasuredHeight());
        // Empty or null shareContent leaves iv_qrc as the layout sets it.
        if (!TextUtils.isEmpty(shareContent)) {
            int xSize = DisplayUtils.dpToPxInt(22);
            int ySize = DisplayUtils.dpToPxInt(22);
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon, null);
            // Builds a 22 by 22 dp QR code image from shareContent with the app icon as its logo.
            Bitmap logoBitmap = CodeUtils.createImage(shareContent, xSize, ySize, icon);
            iv_qrc.setImageBitmap(logoBitmap);
        }
        // The drawing cache holds the rendered poster; it can only be drawn for a view with a
        // nonzero laid-out size, which is why the measure and layout come first.
        viewPoster.setDrawingCacheEnabled(true);
        viewPoster.setDrawingCacheQuality(1048576);
        viewPoster.setDrawingCacheBackgroundColor(Color.WHITE);
        bitmap = viewPoster.getDrawingCache();
        // A null cache is still returned but not stored, so list positions stay without gaps and
        // may no longer match the index passed in.
        if (bitmap != null) {
            bitmaps.add(bitmap);
        }
        return bitmap;
    }


}
