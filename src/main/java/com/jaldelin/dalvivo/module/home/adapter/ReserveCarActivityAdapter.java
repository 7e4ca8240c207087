/*
 * Shows a reservation car's pricing choices in a RecyclerView: row 0 is the standard-price row and
 * each later row is one package from the taocan list, so the count is packages plus one, one with
 * no packages and zero with no entity. Row 0 joins the fee texts with "+" and styles each price,
 * then fills up to three activity slots with icons from the biaozhun list; package rows show the
 * activity name, an amount styled up to the yuan string and up to two rule lines. The row equal to
 * the entity's select position is drawn selected; this adapter never changes that position itself,
 * it only reports taps with the entity and row index.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.ReserveActivityListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveNormalPriceEntity;
import com.jaldelin.dalvivo.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReserveCarActivityAdapter extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(ReserveCarListEntity carListEntity, int position);
    }
    /**
     * One entity drives every row, and its select position picks the highlighted row.
     */
    private ReserveCarListEntity carListEntity;
    private OnItemClickListener listener;
    /**
     * Captured from the parent in inflateViewHolder and used for spans, string lookup and image
     * loading, so binding relies on a holder having been created first.
     */
    private Context context;

    public ReserveCarActivityAdapter(ReserveCarListEntity carListEntity) {
        this.carListEntity = carListEntity;
    }

    @Override
    public int getItemCount() {
        // Example: three packages give four rows, row 0 for standard price and rows 1 to 3 for the
        // packages.
        if (carListEntity == null) {
            return 0;
        } else if (carListEntity.getTaocan() == null || carListEntity.getTaocan().size() == 0) {
            return 1;
        } else {
            return carListEntity.getTaocan().size() + 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated from the application context with a null parent, so the root gets no layout
        // params here; bindItem sets them.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(
                R.layout.item_reserve_car_activity, null));
        // Holders are not returned to the pool, so visibilities set on only some paths, such as
        // the icons made visible for row 0, stay on the row they were set for.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(@NonNull final ViewHolder holder, final int position) {
        if (carListEntity != null) {
            // Supplies the params the null-parent inflation left out: full width, height wrapping
            // the content.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            // Example: a select position of 2 highlights the second package row, which is package
            // index 1.
            if (position == carListEntity.getSelectPosition()) {
                holder.linRoot.setSelected(true);
                holder.activityLayout.setVisibility(View.VISIBLE);
                holder.selcetorIv.setVisibility(View.VISIBLE);
            } else {
                holder.linRoot.setSelected(false);
                holder.activityLayout.setVisibility(View.GONE);
                holder.selcetorIv.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Row 0 stands for the standard price and row n for package n-1; the
                        // receiver decides what a tap means.
                        listener.onItemClick(carListEntity, position);
                    }
                }
            });
            if (position == 0) {
                List<ReserveNormalPriceEntity> tempNormalPriceList = new ArrayList<>();
                SpannableStringBuilder priceSpannableStringBuilder = new SpannableStringBuilder();
                // New fees take precedence over old ones; when both are null or empty the list
                // stays empty and the title message keeps its layout text.
                if (carListEntity.getNewFee() != null && carListEntity.getNewFee().size() != 0) {
                    tempNormalPriceList = carListEntity.getNewFee();
                } else if (carListEntity.getOldFee() != null && carListEntity.getOldFee().size() != 0) {
                    tempNormalPriceList = carListEntity.getOldFee();
                }
                if(tempNormalPriceList.size()!=0){
                    for (int i = 0; i < tempNormalPriceList.size(); i++) {
                        // The span covers the first occurrence of the price text, so if the header
                        // already contains those characters the styling lands inside the header.
                        String feeValueTxt = tempNormalPriceList.get(i).getHeader() + tempNormalPriceList.get(i).getPrice()
                                + tempNormalPriceList.get(i).getUnit();
                        SpannableStringBuilder tmpSpannableBuilder = new SpannableStringBuilder(feeValueTxt);
                        TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(context, R.style.price_text_style);
                        int price = feeValueTxt.indexOf(tempNormalPriceList.get(i).getPrice());
                        tmpSpannableBuilder.setSpan(appearanceSpan, price, price == -1 ? 0 : price +
                                tempNormalPriceList.get(i).getPrice().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The first fee becomes the builder and later fees follow a "+" with their
                        // spans kept, giving for example "fee1+fee2".
                        if (TextUtils.isEmpty(priceSpannableStringBuilder)) {
                            priceSpannableStringBuilder = tmpSpannableBuilder;
                        } else {
                            priceSpannableStringBuilder = priceSpannableStringBuilder.append("+").append(tmpSpannableBuilder);
                        }
                    }
                    holder.tvTitleMessage.setText(priceSpannableStringBuilder);
                }

                //标准车型
                if (carListEntity.getBiaozhun() == null||carListEntity.getBiaozhun().size()==0) {
                    holder.linItem1.setVisibility(View.GONE);
                    holder.linItem2.setVisibility(View.GONE);
                    holder.linItem3.setVisibility(View.GONE);
                } else {
                    List<ReserveActivityListEntity> list = carListEntity.getBiaozhun();
                    // One to three activities show that many slots; more than three hide all
                    // three, although the filling below still writes the first three.
                    switch (list.size()) {
                        case 1:
                            holder.linItem1.setVisibility(View.VISIBLE);
                            holder.linItem2.setVisibility(View.GONE);
                            holder.linItem3.setVisibility(View.GONE);
                            break;
                        case 2:
                            holder.linItem1.setVisibility(View.VISIBLE);
                            holder.linItem2.setVisibility(View.VISIBLE);
                            holder.linItem3.setVisibility(View.GONE);
                            break;
                        case 3:
                            holder.linItem1.setVisibility(View.VISIBLE);
                            holder.linItem2.setVisibility(View.VISIBLE);
                            holder.linItem3.setVisibility(View.VISIBLE);
                            break;
                        default:
                            holder.linItem1.setVisibility(View.GONE);
                            holder.linItem2.setVisibility(View.GONE);
                            holder.linItem3.setVisibility(View.GONE);
                            break;
                    }
                    holder.tvTitleName.setText(R.string.reserve_car_activity_item_activity_normal_price);
                    RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // A rule value of -1 is RelativeLayout.TRUE, so the title is centered
                    // vertically in its header.
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                    holder.tvTitleName.setLayoutParams(layoutParams);
                    holder.tvTitleMessage.setVisibility(View.VISIBLE);
                    //现有过滤处理成最多3个
                    if(list.size()>0){
                        ReserveActivityListEntity reserveActivityListEntity = list.get(0);
                        if(reserveActivityListEntity!=null){
                            holder.tvItem1.setText(reserveActivityListEntity.getActivityName());
                            holder.ivItem1.setVisibility(View.VISIBLE);
                            // A slot's icon is made visible and loaded only for a non-null entry;
                            // a null entry leaves that slot's text and icon as inflated.
                            ImageLoader.with(context).load(reserveActivityListEntity.getIconUrl())
                                    .into(holder.ivItem1);
                        }
                        if(list.size()>1){
                            reserveActivityListEntity = list.get(1);
                            if(reserveActivityListEntity!=null){
                                holder.tvItem2.setText(reserveActivityListEntity.getActivityName());
                                holder.ivItem2.setVisibility(View.VISIBLE);
                                ImageLoader.with(context).load(reserveActivityListEntity.getIconUrl())
                                        .into(holder.ivItem2);
                            }
                        }
                        if(list.size()>2){
                            reserveActivityListEntity = list.get(2);
                            if(reserveActivityListEntity!=null){
                                holder.tvItem3.setText(reserveActivityListEntity.getActivityName());
                                holder.ivItem3.setVisibility(View.VISIBLE);
                                ImageLoader.with(context).load(reserveActivityListEntity.getIconUrl())
                                        .into(holder.ivItem3);
                            }
                        }

                    }

                }
            } else {
                if((carListEntity.getTaocan() == null)&&(carListEntity.getTaocan().size()==0)){
                    return;
                }
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                holder.tvTitleName.setLayoutParams(layoutParams);
                // Row n maps to package n-1 because row 0 is the standard price.
                ReserveActivityListEntity reserveActivityListEntity = carListEntity.getTaocan().get(position-1);
                holder.tvTitleName.setText(reserveActivityListEntity.getActivityName());
                holder.tvTitleMessage.setVisibility(View.GONE);
                String activityAmount = reserveActivityListEntity.getActivityAmount();
                if(!TextUtils.isEmpty(activityAmount)){
                    SpannableStringBuilder tmpSpannableBuilder = new SpannableStringBuilder(activityAmount);
                    TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(context, R.style.price_text_style);
                    // The style runs from index 0 to the yuan string: in "199" followed by yuan,
                    // the string is found at 3 and indexes 0 to 3 are styled; without it the whole
                    // amount is styled.
                    int price = activityAmount.indexOf(context.getString(R.string.yuan));
                    tmpSpannableBuilder.setSpan(appearanceSpan, 0, price == -1 ? activityAmount.length() : price , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvTitleMessage.setVisibility(View.VISIBLE);
                    holder.tvTitleMessage.setText(tmpSpannableBuilder);
                }else{
                    holder.tvTitleMessage.setVisibility(View.GONE);
                    holder.tvTitleMessage.setText("");
                }

                // TextUtils.isEmpty covers null and "", so an absent rule hides its slot.
                if(!TextUtils.isEmpty(reserveActivityListEntity.getRule1())){
                    holder.linItem1.setVisibility(View.VISIBLE);
                    holder.tvItem1.setText(reserveActivityListEntity.getRule1());
                }else{
                    holder.linItem1.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(reserveActivityListEntity.getRule2())){
                    holder.linItem2.setVisibility(View.VISIBLE);
                    holder.tvItem2.setText(reserveActivityListEntity.getRule2());
                }else{
                    holder.linItem2.setVisibility(View.GONE);
                }
                // Package rows never show icons or a third slot, whatever the layout had.
                holder.ivItem1.setVisibility(View.GONE);
                holder.ivItem2.setVisibility(View.GONE);
                holder.linItem3.setVisibility(View.GONE);
                holder.ivItem3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Colors the first occurrence of highlightString in wholeText; an empty highlight or no match
     * leaves ssb as is. The indexes come from wholeText, so ssb must hold the same text: "Total
     * 50" with highlight "50" spans 6 to 8.
     */
    private void highlightText(String wholeText, String highlightString, SpannableStringBuilder ssb, int colorId) {
        if (CheckLogicUtil.isEmpty(highlightString))
            return;
        int start = wholeText.indexOf(highlightString);
        if (start == -1)
            return;
        int end = start + highlightString.length();
        ssb.setSpan(new ForegroundColorSpan(AndroidUtils.getColor(colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Its fields are filled by name through ReserveCarActivityAdapter$ViewHolder_ViewBinding, one
     * view id for each field.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.tv_title_message)
        TextView tvTitleMessage;
        @BindView(R.id.lin_head_reserve)
        RelativeLayout linHead;
        @BindView(R.id.iv_item_1)
        ImageView ivItem1;
        @BindView(R.id.tv_item_1)
        TextView tvItem1;
        @BindView(R.id.lin_item_1)
        LinearLayout linItem1;
        @BindView(R.id.iv_item_2)
        ImageView ivItem2;
        @BindView(R.id.tv_item_2)
        TextView tvItem2;
        @BindView(R.id.lin_item_2)
        LinearLayout linItem2;
        @BindView(R.id.iv_item_3)
        ImageView ivItem3;
        @BindView(R.id.tv_item_3)
        TextView tvItem3;
        @BindView(R.id.lin_item_3)
        LinearLayout linItem3;
        @BindView(R.id.lin_root_reserve)
        LinearLayout linRoot;
        @BindView(R.id.activity_layout)
        RelativeLayout activityLayout;
        @BindView(R.id.selcetor_iv)
        ImageView selcetorIv;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor so every field is set before bindItem reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
