/*
 * Adapter for the reason rows; each row shows the reason text and a checked or unchecked icon
 * taken from the model's select flag. Rows are inflated from item_cancel_reason and bound by
 * position from the adapter's data list. The screen changes the selection on the models and calls
 * notifyItemChanged, which runs bind again for the affected row.
 */
package com.jaldelin.dalvivo.module.homeDelivery.cancelReason;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceEditText;

import java.util.List;

public class ReasonAdapter extends MyBaseAdapterRecyclerView<CancelReasonModel, ReasonAdapter.ReasonViewHolder> {

    /**
     * CancelReasonActivity implements this to enable or disable submit for a given row position.
     */
    public interface SubmitCallback {
        void canSubmit(int position, boolean submit);
    }

    public final SubmitCallback listener;


    public ReasonAdapter(List<CancelReasonModel> data, SubmitCallback listener) {
        super(data);
        this.listener = listener;
    }

    @Override
    public ReasonViewHolder getViewHolder(int position) {
        return new ReasonViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_cancel_reason, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
        holder.bind(getData().get(position));
    }

    /**
     * Holds the row's views, looked up once per inflated row, together with the model it last
     * showed.
     */
    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        public CancelReasonModel model;
        public final TextView reasonText;
        public final ImageView selectIcon;
        public final RelativeLayout inputContainer;
        public final TypefaceEditText inputEdit;
        public ReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(R.id.tv_reason);
            selectIcon = itemView.findViewById(R.id.iv_select);
            inputContainer = itemView.findViewById(R.id.rl_reason_input);
            inputEdit = itemView.findViewById(R.id.et_reason);
        }

        public void bind(CancelReasonModel data) {
            // Holders are reused across positions, so each bind overwrites the stored model with
            // the row now shown.
            this.model = data;
            reasonText.setText(model.getContent());
            // The icon is chosen on every bind, so a recycled row never keeps the mark of a row it
            // showed before.
            selectIcon.setImageResource(model.isSelect() ? R.drawable.icon_cancel_choice : R.drawable.icon_cancel_choice02);
        }
    }

}
