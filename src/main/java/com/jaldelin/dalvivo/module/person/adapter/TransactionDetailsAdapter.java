/*
 * A list adapter for transaction records that reuses row views through a ViewHolder kept in each
 * view's tag. getView picks the row background from the row's place in the list (single, first,
 * middle or last). It then fills the date, the signed amount, type, subtitle and status text, and
 * colours the status by its code. All data comes from the base adapter's getOriginList(). A null
 * or empty list returns the view without binding anything.
 */
package com.jaldelin.dalvivo.module.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.person.model.TransactionInfo;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class TransactionDetailsAdapter extends BaseMyAdapter<TransactionInfo> {

    public TransactionDetailsAdapter(Context context , List<TransactionInfo> list) {
        super(context,list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no view to reuse. The holder is stored as the
        // view's tag, so later calls skip the view lookups and take it back with getTag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_transaction_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if(getOriginList() == null || getOriginList().size()<=0){
            return  convertView;
        }

        // With three items, for example, position 0 gets the top background, position 1 the middle
        // one, and position 2 the bottom one with tvDistance shown.
        if(getOriginList().size()==1){
            viewHolder.rlItem.setBackgroundResource(R.drawable.transaction_item_one_bg);
        }else{
            // Only the last row shows tvDistance; the first and middle rows hide it.
            if(position == 0){
                viewHolder.rlItem.setBackgroundResource(R.drawable.transaction_item_top_bg);
                viewHolder.tvDistance.setVisibility(View.GONE);
            }else if(position == getOriginList().size()-1){
                viewHolder.rlItem.setBackgroundResource(R.drawable.transaction_item_bottom_bg);
                viewHolder.tvDistance.setVisibility(View.VISIBLE);
            }else{
                viewHolder.rlItem.setBackgroundResource(R.drawable.transaction_item_no_one_bg);
                viewHolder.tvDistance.setVisibility(View.GONE);
            }
        }


        // A position past the end of the list keeps the background chosen above but gets no data.
        if(position<getOriginList().size()){
            final TransactionInfo transactionInfo = getOriginList().get(position);

            if(transactionInfo.getTime()!=null){
                viewHolder.tvPayDate.setText(transactionInfo.getTime());
            }else{
                viewHolder.tvPayDate.setText("");
            }

            if(transactionInfo.getAmount()!=null){
                // A null inOutType becomes "", so the equals call cannot throw. Only "1" gives "+
                // "; any other value, null included, gives "- ".
                String inOutType = transactionInfo.getInOutType() !=null?transactionInfo.getInOutType():"";
                String operate = "+ ";
                if (inOutType.equals("1")) {
                    operate = "+ ";
                } else {
                    operate = "- ";
                }
                // The sign comes from inOutType and the number from getAmountAbs, so getAmount
                // only decides whether an amount is shown. For example, inOutType "2" with an
                // absolute amount of "30.00" shows "- 30.00".
                String showAmount  = operate + transactionInfo.getAmountAbs();
                viewHolder.tvUnitMoney.setText(showAmount);
            }else{
                viewHolder.tvUnitMoney.setText("");
            }
            String type = transactionInfo.getType() != null ? transactionInfo.getType(): "";
            viewHolder.tvPayName.setText(type);
            viewHolder.tvPaySubName.setText(transactionInfo.getSubTitle());
            viewHolder.tvPayStatus.setText(transactionInfo.getTxStatusDesc());
            // Status code 4 selects colour nD61481; every other code selects n778690.
            int color = transactionInfo.getTxStatus() == 4 ? R.color.nD61481 : R.color.n778690;
            viewHolder.tvPayStatus.setTextColor(getContext().getResources().getColor(color));

        }

        return convertView;
    }

    /**
     * A static nested holder keeps no reference to the adapter; ButterKnife fills its annotated
     * fields from the row passed to the constructor.
     */
    public static class ViewHolder {
        @BindView(R.id.tvPayName)
        public TypefaceTextView tvPayName;
        @BindView(R.id.tv_pay_sub_name)
        public TypefaceTextView tvPaySubName;
        @BindView(R.id.tv_pay_status)
        public TypefaceTextView tvPayStatus;
        @BindView(R.id.tvPayDate)
        public TypefaceTextView tvPayDate;
        @BindView(R.id.tvUnit)
        public TypefaceTextView tvUnit;
        @BindView(R.id.tvUnitMoney)
        public TypefaceTextView tvUnitMoney;
        @BindView(R.id.tvDistance)
        public TextView tvDistance;
        @BindView(R.id.rlItem)
        public RelativeLayout rlItem;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
