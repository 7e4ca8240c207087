/*
 * Shows a centered, full-width cost breakdown dialog built from a NodeValueBean. The title line
 * joins the bean's title and value, a vertical list shows its nodes, and a confirm button closes
 * the dialog. Views are filled in the constructor, so they are ready before show, and show
 * reapplies gravity, width and padding on every display. Tapping a row opens WebActivity when that
 * node has a non-empty URL. With a null bean the layout is left unfilled and unwired.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeEntity;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.adapter.OrderTimeAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 费用明细
 */
public class CostDetailDialog extends Dialog implements MyBaseAdapterRecyclerView.OnItemClickListener {


    /**
     * Used to build the list's layout manager and adapter and to start WebActivity from item
     * clicks.
     */
    private Context context;
    private OrderTimeAdapter adapter;

    private NodeValueBean nodeValue;
    private String value;

    public CostDetailDialog(Context context, NodeValueBean nodeValue, String value) {
        this(context, R.style.dark_dialog, nodeValue, value);
    }

    public CostDetailDialog(Context context, int theme, NodeValueBean nodeValue, String value) {
        super(context, theme);
        this.context = context;
        this.nodeValue = nodeValue;
        this.value = value;
        // The content view must be set before initViews, which looks up the title, list and button
        // by id.
        setContentView(R.layout.dialog_order_cost_);
        initViews();
        Window window = this.getWindow();
        if (window != null) window.setWindowAnimations(com.meishu.sdk.R.style.Animation_Dialog);
    }

    private void initViews() {
        if (nodeValue != null) {
            TextView tvTitle = findViewById(com.meishu.sdk.R.id.tv_title);
            RecyclerView mRecycle = (RecyclerView) findViewById(R.id.cost_recyclerView1);
            TextView btnConfirm = (TextView) findViewById(R.id.tv_confirm);
            List<NodeEntity> nodeEntities = nodeValue.getNode();
            // The list is only built when there is at least one node; otherwise the adapter stays
            // null and the RecyclerView stays empty.
            if (nodeEntities != null && nodeEntities.size() > 0) {
                mRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                adapter = new OrderTimeAdapter(context, null);
                mRecycle.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                adapter.add(nodeEntities);
            }
            // Two spaces separate the parts, e.g. title "Total" and value "100" give "Total  100".
            tvTitle.setText(nodeValue.getTitle() + "  " + nodeValue.getValue());
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (isShowing()) {
                        dismiss();
                    }
                    // The click is reported to the analytics helper after the dialog has been
                    // dismissed.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    private Context getHostContext() {
        return context;
    }

    @Override
    public void onItemClick(Object data, int position) {
        // The position indexes the bean's node list directly, which matches the order the nodes
        // were added to the adapter.
        if (nodeValue != null && nodeValue.getNode() != null) {
            if (!TextUtils.isEmpty(nodeValue.getNode().get(position).getUrl())) {
                // The node's URL is handed to WebActivity under the extra key "url".
                getHostContext().startActivity(new Intent(getHostContext(), WebActivity.class).putExtra("url", nodeValue.getNode().get(position).getUrl()));
            }

        }
    }

    @Override
    public void show() {
        // Attributes are set after super.show so they apply on every display, and clearing the
        // decor view's padding lets the MATCH_PARENT width reach the window edges.
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }
    }
}
