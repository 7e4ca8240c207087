/*
 * Shows evaluation labels as check boxes, keeps track of which ones are checked, and reports the
 * result through an OptionSelectListener after every change. updateEntity loads the labels of a
 * new EvaluateOptionEntity, clears the selection and copies the entity's id into resultEntity.
 * getView binds each label's name and checked flag, then installs a change listener that updates
 * the label, selectedLabels and resultEntity before notifying. resultEntity is one object reused
 * for every report.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.EvaluateOptionEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class EvaluateOptionAdapter extends BaseAdapter {
    /**
     * This is the list object from the constructor; updateEntity clears and refills that same
     * list, so it must be mutable.
     */
    public List<EvaluateOptionEntity.EvaluateLabelsBean> labels;
    public Context context;
    public EvaluateOptionEntity currentEntity;
    public OptionSelectListener listener;
    /**
     * Holds labels in the order they were checked; contains and remove compare beans with equals.
     */
    public List<EvaluateOptionEntity.EvaluateLabelsBean> selectedLabels;
    /**
     * Created once; only its id and its labels are set by this adapter.
     */
    public EvaluateOptionEntity resultEntity = new EvaluateOptionEntity();
    public void updateEntity(EvaluateOptionEntity entity){
        // A null entity is ignored, and the current labels and selection stay in place.
        if(entity != null){
            currentEntity = entity;
            resultEntity.setId(currentEntity.getId());
            // The selection is emptied together with the labels, so choices made for the previous
            // entity do not carry over.
            labels.clear();
            selectedLabels.clear();
            // getEvaluateLabels must not be null, or addAll throws after both lists have already
            // been cleared.
            labels.addAll(currentEntity.getEvaluateLabels());
            notifyDataSetChanged();
        }
    }

    public EvaluateOptionAdapter(Context context, List<EvaluateOptionEntity.EvaluateLabelsBean> labels) {
        this.labels = labels;
        this.context = context;
        selectedLabels = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int i) {
        return labels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            // Rows are inflated from the application context with no parent, and the holder is
            // kept in the view's tag so a recycled view skips the lookup.
            convertView = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.order_evaluate_option_tags, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final EvaluateOptionEntity.EvaluateLabelsBean bean = labels.get(i);
        if(bean != null){
            String name = bean.getEvaluateLabelName();
            if(!TextUtils.isEmpty(name)){
                viewHolder.mTvTag.setText(name);
            }
            // The previous listener is removed and the state set before the new listener is
            // attached, so restoring the state does not fire the previous row's listener.
            viewHolder.mTvTag.setOnCheckedChangeListener(null);
            viewHolder.mTvTag.setChecked(bean.isChecked());
            viewHolder.mTvTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    bean.setChecked(b);
                    // Adding only when absent and removing only when present keeps repeated events
                    // from duplicating an entry.
                    if(b){
                        if(!selectedLabels.contains(bean)){
                            selectedLabels.add(bean);
                        }
                    }else{
                        if(selectedLabels.contains(bean)){
                            selectedLabels.remove(bean);
                        }
                    }
                    resultEntity.setEvaluateLabels(selectedLabels);
                    // setListener must have been given a non-null listener before the first
                    // change, or this call throws NullPointerException.
                    listener.onOptionSelected(resultEntity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                }
            });
        }
        return convertView;
    }

    /**
     * 滑动列表中的ViewHolder
     */
    public static class ViewHolder {
        @BindView(R.id.cb_OptionTags)
        public CheckBox mTvTag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OptionSelectListener{
        void onOptionSelected(EvaluateOptionEntity entity);
    }

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }
}
