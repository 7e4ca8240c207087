/*
 * Lists maintenance records. Each row shows the plate number, the state and three time
 * descriptions, plus a four-span grid of pictures in a nested RecyclerView when the record has
 * any. onBindViewHolder sets the texts and builds a new grid layout manager and
 * SolteRiaMaintainPicrureAdapter for the nested list each time a row is bound. A tap on a picture
 * is passed on, with its URL and the row's record, to the PictureClickListener set through
 * setPictureClickListener, if one is set.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.MaintainPictureShowBean;
import com.jaldelin.dalvivo.module.solteria.model.MaintainRecordBean;
import com.jaldelin.dalvivo.util.CustomGridLayoutManager;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class SolteRiaMaintainAdapter extends MyBaseAdapterRecyclerView<MaintainRecordBean, SolteRiaMaintainAdapter.ViewHolder> {

    /**
     * Passed to the nested layout manager and picture adapter.
     */
    public Context context;
    public boolean pictureMode;

    public SolteRiaMaintainAdapter(Context context, List<MaintainRecordBean> data, boolean pictureMode) {
        super(data);
        this.context = context;
        this.pictureMode = pictureMode;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // One layout for every view type.
        return new ViewHolder(getInflater().inflate(R.layout.solteria_maintain_record_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MaintainRecordBean record = getItem(position);
        // A null record leaves the recycled row unchanged.
        if (record == null) return;

        // Each text is set when it is non-empty. An empty value clears the text the recycled
        // view had before.
        String carNumber = record.getPlateNum();
        if (!TextUtils.isEmpty(carNumber)) {
            holder.tvCarNumber.setText(carNumber);
        } else {
            holder.tvCarNumber.setText("");
        }

        String maintainStartTime = record.getStartTimeDesc();
        if (!TextUtils.isEmpty(maintainStartTime)) {
            holder.tvMaintainStartTime.setText(maintainStartTime);
        } else {
            holder.tvMaintainStartTime.setText("");
        }

        String maintainCompleteTime = record.getEndTimeDesc();
        if (!TextUtils.isEmpty(maintainCompleteTime)) {
            holder.tvMaintainCompleteTime.setText(maintainCompleteTime);
        } else {
            holder.tvMaintainCompleteTime.setText("");
        }

        // The collect-car text comes from the record's creation time description.
        String maintainCollectCarTime = record.getCreateTimeDesc();
        if (!TextUtils.isEmpty(maintainCollectCarTime)) {
            holder.tvMaintainCollectCar.setText(maintainCollectCarTime);
        } else {
            holder.tvMaintainCollectCar.setText("");
        }

        String maintainState = record.getMaintainStateDesc();
        if (!TextUtils.isEmpty(maintainState)) {
            holder.tvMaintainState.setText(maintainState);
        } else {
            holder.tvMaintainState.setText("");
        }

        // A null or empty list hides the nested list; otherwise it is shown and rebuilt.
        List<MaintainPictureShowBean> carPictureList = record.getCarPictureList();
        if (carPictureList != null && carPictureList.size() > 0) {
            holder.rcCollectPictureList.setVisibility(View.VISIBLE);
            // Four spans, laid out vertically.
            int spanCount = 4;
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, spanCount);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rcCollectPictureList.setLayoutManager(gridLayoutManager);

            // record is final so the click callback below can use the record of this row.
            SolteRiaMaintainPicrureAdapter adapter = new SolteRiaMaintainPicrureAdapter(context, carPictureList, true);
            holder.rcCollectPictureList.setAdapter(adapter);
            // Each bind registers a new callback on the new nested adapter, so the callback refers
            // to the record this row was last bound to.
            adapter.setOnItemClickListener(new OnItemClickListener<MaintainPictureShowBean>() {//回调单击事件
                @Override
                public void onItemClick(MaintainPictureShowBean pictureItem, int position) {
                    // The listener is read at click time, so one set after binding still gets the
                    // click. With no listener set, or a null picture, the tap does nothing.
                    if (SolteRiaMaintainAdapter.getPictureClickListener(SolteRiaMaintainAdapter.this) != null && pictureItem != null) {
                        String picture = pictureItem.getUrl();
                        SolteRiaMaintainAdapter.getPictureClickListener(SolteRiaMaintainAdapter.this).onPictureClick(picture, record);
                    }
                }
            });

        } else {
            // Any nested adapter from an earlier bind stays attached but hidden.
            holder.rcCollectPictureList.setVisibility(View.GONE);
        }
    }

    /**
     * Null until setPictureClickListener is called.
     */
    public PictureClickListener pictureClickListener;

    /**
     * Static accessor that the anonymous click callback uses to read the current listener.
     */
    public static PictureClickListener getPictureClickListener(SolteRiaMaintainAdapter adapter) {
        return adapter.pictureClickListener;
    }

    public void setPictureClickListener(PictureClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
    }

    /**
     * Receives the tapped picture's URL and the record whose row holds it.
     */
    public interface PictureClickListener {
        void onPictureClick(String pictureUrl, MaintainRecordBean record);
    }

    /**
     * Views of one record row, filled by ButterKnife through
     * SolteRiaMaintainAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_carNumber)
        public TypefaceTextView tvCarNumber;
        @BindView(R.id.tv_maintainState)
        public TypefaceTextView tvMaintainState;
        @BindView(R.id.tv_maintainStartTime)
        public TypefaceTextView tvMaintainStartTime;
        @BindView(R.id.tv_maintainCompleteTime)
        public TypefaceTextView tvMaintainCompleteTime;
        @BindView(R.id.tv_maintainCollectCar)
        public TypefaceTextView tvMaintainCollectCar;
        @BindView(R.id.rc_collectPictureList)
        public RecyclerView rcCollectPictureList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
