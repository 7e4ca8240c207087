/*
 * Shows one row per rated item of a satisfaction form: the item's titles, a star bar, a text label
 * for the chosen score, and a flow of tag chips that the user can toggle. Star changes and chip
 * taps write straight back into the bound `ParentNodesEntity`, as its score and as a comma-joined
 * tag string, so the list data always holds the current answers. After each score change the
 * single `ScoreChangeListener`, if set, is told, and it can then read the updated nodes.
 */
package com.jaldelin.dalvivo.module.satisfied.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;
import com.jaldelin.dalvivo.view.ratingbar.BaseRatingBar;
import com.jaldelin.dalvivo.view.ratingbar.ScaleRatingBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SatisfiedAdapter extends RecycleViewCommonAdapter<SatisfiedBean.ParentNodesEntity> {

    /**
     * Optional; null means score changes are stored in the node but not announced.
     */
    public ScoreChangeListener listener;

    public SatisfiedAdapter(Context context){
        // Passes null as the data, so rows appear only once the framework adapter is given a list.
        super(context, R.layout.item_satisfied,null);
    }

    public void setListener(ScoreChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(final ViewHolder holder, final SatisfiedBean.ParentNodesEntity node, final int position) {
        // Gives each row full width and content height, since `RecyclerView` otherwise lays out
        // the item with its own default parameters.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, RecyclerView.LayoutParams.WRAP_CONTENT));
        holder.setText(R.id.tv_rating_title, node.getNodeName());
        holder.setText(R.id.tv_rating_title_hold, node.getNodeNameHold());
        final FlowLayout flowLayout = holder.getView(R.id.flow_layout);
        // Rows are recycled, so chips from an earlier binding are removed before this node's chips
        // are added.
        flowLayout.removeAllViews();
        ScaleRatingBar ratingBar = holder.getView(R.id.star_bar);
        // Registered before the stored score is applied, so the label, chip visibility and node
        // score stay tied to whatever the bar reports.
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // Scores 1 and 2 show the tag chips so the user can say what went wrong; 3 to 5
                // hide them.
                if (rating == 1){
                    holder.setText(R.id.tv_rating, "很不满意");
                    flowLayout.setVisibility(View.VISIBLE);
                } else if (rating == 2){
                    holder.setText(R.id.tv_rating, "不满意");
                    flowLayout.setVisibility(View.VISIBLE);
                } else if (rating == 3){
                    holder.setText(R.id.tv_rating, "一般");
                    flowLayout.setVisibility(View.GONE);
                } else if (rating == 4){
                    holder.setText(R.id.tv_rating, "满意");
                    flowLayout.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_rating, "非常满意");
                    flowLayout.setVisibility(View.GONE);
                }
                // The float rating is truncated to an int, so a rating of 4.5 is stored as 4.
                node.setScore((int) rating);
                if (listener != null){
                    listener.onScoreChanged();
                }
            }
        });
        ratingBar.setRating(node.getScore());
        // Re-derives chip visibility from the model on every bind. For example, score 2 shows the
        // chips, while score 0 (not yet rated) or score 4 hides them.
        if (node.getScore() == 0 || node.getScore() > 2){
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
        }
        for(final SatisfiedBean.ParentNodesEntity.ChildNodesEntity childNode : node.getChildNodes()) {
            // Each chip is inflated fresh per bind with no parent, and `addView` below attaches it
            // to the flow.
            View selectItem = LayoutInflater.from(mContext).inflate(R.layout.item_select_satisfied, null);
            final View linearChild = selectItem.findViewById(R.id.lin_child_satisfied);
            final TextView textView = selectItem.findViewById(R.id.tv_child_satisfied);
            textView.setText(childNode.getNodeName());
            // Colour and the selected state both follow `isSelect`, so a recycled row shows the
            // choices already stored in the model.
            textView.setTextColor(ResourceUtils.getColor(childNode.isSelect() ? R.color.n02D644 : R.color.c333333));
            linearChild.setSelected(childNode.isSelect());
            selectItem.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Toggles the model first; the colour, selected state and tag string below are
                    // all recomputed from it.
                    childNode.setSelect(!childNode.isSelect());
                    textView.setTextColor(ResourceUtils.getColor(childNode.isSelect() ? R.color.n02D644 : R.color.c333333));
                    linearChild.setSelected(childNode.isSelect());
                    StringBuilder sb = new StringBuilder();
                    // Rebuilds the tags from every child in list order, not click order. If the
                    // children are A, B, C and C then A are selected, the tags become "A,C".
                    for (SatisfiedBean.ParentNodesEntity.ChildNodesEntity c : node.getChildNodes()) {
                        if (c.isSelect()) {
                            if (sb.length() != 0) {
                                sb.append(",");
                            }
                            sb.append(c.getNodeName());
                        }
                    }
                    node.setTags(sb.toString());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            flowLayout.addView(selectItem);
        }
    }


    /**
     * Callback without arguments; receivers read the scores from the nodes they supplied.
     */
    public interface ScoreChangeListener{
        void onScoreChanged();
    }
}
