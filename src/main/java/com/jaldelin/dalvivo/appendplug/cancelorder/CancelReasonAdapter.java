/*
 * Shows the preset cancel reasons as checkboxes with single selection. The last row instead opens
 * a dialog listing more reasons; picking one there selects the last row and records which dialog
 * item was chosen. selectedIndex and moreReasonIndex together describe the choice, with -1 meaning
 * none. getSelectedReason turns that pair into the text to submit.
 */
package com.jaldelin.dalvivo.appendplug.cancelorder;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivo.framework.android.adapter.BaseRecycleAdapter;
import com.jaldelin.dalvivo.R;

import java.util.Arrays;

public class CancelReasonAdapter extends BaseRecycleAdapter {

    /**
     * Row of the current reason, or -1 for none. When it equals the last row, the text comes from
     * moreReasonIndex instead of the row.
     */
    private int selectedIndex = -1;
    private MaterialDialog moreReasonDialog;
    /**
     * Chosen item in reason_more, or -1. It is reset whenever a preset row is picked.
     */
    private int moreReasonIndex = -1;

    public CancelReasonAdapter(Activity context) {
        super(context);
        //初始化原因
        setList(Arrays.asList(context.getResources().getStringArray(R.array.reason_normal)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ReasonHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReasonHolder createHolder(ViewGroup parent, int viewType) {
        return new ReasonHolder(getLayoutInflater().inflate(R.layout.activity_cancel_reason_item,parent,false));
    }

    public void bindHolder(ReasonHolder holder, final int position) {
        final String item = (String) getItem(position);
        holder.cancelReasonTxt.setText(item);
        // The checked state always comes from selectedIndex. Each click calls
        // notifyDataSetChanged, so the CheckBox's own toggle is overwritten on the rebind.
        holder.cancelReasonTxt.setChecked(selectedIndex == position);
        holder.cancelReasonTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last row only opens the dialog. If the dialog closes with no choice, the
                // earlier selection stays and the rebind unchecks the last row again.
                if (position == getItemCount() - 1)
                    showMoreReasonDialog().show();
                else {
                    selectedIndex = position;
                    moreReasonIndex = -1;
                }
                notifyDataSetChanged();
            }
        });
    }

    private MaterialDialog showMoreReasonDialog() {
        // The dialog is built on first use only. Later calls set its highlighted item to
        // moreReasonIndex, so after a preset row was picked it opens with nothing selected.
        if (moreReasonDialog == null) {
            moreReasonDialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.more_reason_choose)
                    .titleColorRes(R.color.c)
                    .items(R.array.reason_more)
                    .choiceWidgetColor(getContext().getResources().getColorStateList(R.color.a))
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // The last row and the dialog index are set together. This is what
                            // getSelectedReason relies on when selectedIndex is the last row.
                            selectedIndex = getItemCount() - 1;
                            moreReasonIndex = which;
                            notifyDataSetChanged();
                            return true;
                        }
                    })
                    .build();
        } else {
            moreReasonDialog.setSelectedIndex(moreReasonIndex);
        }
        return moreReasonDialog;
    }

    /**
     * 获得选中的原因
     *
     * @return 选中原因
     */
    public String getSelectedReason() {
        // Example: selectedIndex 2 with four rows returns row 2's text. selectedIndex 3 returns
        // reason_more item moreReasonIndex, which the dialog set in the same step.
        if (selectedIndex < 0)
            return null;
        else if (selectedIndex == getItemCount() - 1) {
            return moreReasonDialog.getItems().get(moreReasonIndex).toString();
        } else {
            return (String) getItem(selectedIndex);
        }
    }

    public static class ReasonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cancel_reason_txt)
        CheckBox cancelReasonTxt;

        ReasonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
