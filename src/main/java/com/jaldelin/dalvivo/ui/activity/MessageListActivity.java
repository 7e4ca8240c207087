/*
 * Shows one category of push messages handed over in the starting Intent. onCreate binds the
 * views, reads the int "type" extra and calls setupList, which picks a title, a serialized list
 * extra and a preference key for that type, then fills the list or shows an error image. The
 * messages are copied into database-bean rows for the adapter, while the original list stays in
 * messages so that item clicks index the same positions. Tapping an item with a non-empty URL
 * opens it either through the in-app router or in WebActivity.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.realm.MessageBean;
import com.jaldelin.dalvivo.ui.adapter.MessageListAdapter;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.PrefUtil.PrefKey;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseRequestActivity{
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.message_list_TvTitle)
    TextView tvTitle;
    @BindView(R.id.list)
    LoadMoreListView listView;
    @BindView(R.id.message_list_error)
    ImageView message_list_error;
    /**
     * Values of the "type" extra; each one selects a title, a list extra key and a preference key
     * in setupList.
     */
    private  static  int PUSH_TYPE_HD = 1;
    private  static  int PUSH_TYPE_DD = 2;
    private  static  int PUSH_TYPE_XT = 3;

    int listType;
    MessageListAdapter adapter;
    @BindView(R.id.swiprefresh)
    TwoSwipeRefreshLayout swiprefresh;
    @BindView(R.id.no_data_layout)
    NestedScrollView noDataLayout;
    /**
     * Kept after setupList so onItemClick can index it; its positions match the adapter rows
     * because toRows keeps the order.
     */
    private List<MessageBean> messages;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        listType = getIntent().getExtras().getInt("type");
        setupList();

    }

    private void setupList() {
        String userPhone = PrefUtil.getString(this, PrefKey.USER_PHONE, "");
        if(listType == PUSH_TYPE_HD){
            tvTitle.setText(R.string.wonderful_activity);
            messages = (List<MessageBean>) getIntent().getSerializableExtra("hdlist");

            // Writes "1" under this type's own state key; the keys of the other two types are left
            // unchanged.
            PrefUtil.putString(this, PrefKey.PROP_GT_PUSH_MESSAGE_STATE_HD, "1");
        }else if(listType == PUSH_TYPE_DD){
            tvTitle.setText(R.string.order_information);
            messages = (List<MessageBean>) getIntent().getSerializableExtra("ddlist");
            PrefUtil.putString(this, PrefKey.PROP_GT_PUSH_MESSAGE_STATE_ZX, "1");
        }else if(listType == PUSH_TYPE_XT){
            tvTitle.setText(R.string.system_message);
            messages = (List<MessageBean>) getIntent().getSerializableExtra("xtlist");
            PrefUtil.putString(this, PrefKey.PROP_GT_PUSH_MESSAGE_STATE_XT, "1");
        }
        // With a type matching none of the three, say 4, no branch runs and messages stays null,
        // so this falls to the else branch; an empty list does the same, showing
        // message_list_error and setting no adapter.
        if(messages != null && messages.size()>0){
            adapter = new MessageListAdapter(this, toRows(messages), listType);
            listView.setAdapter(adapter);
            // Turns the refresh indicator off once the rows are shown; nothing else in this class
            // changes it.
            swiprefresh.setRefreshing(false);
        }else{
            message_list_error.setVisibility(View.VISIBLE);
        }

    }

    /** The list adapter shows the database form of a message; the rows keep the list order. */
    private static List<com.jaldelin.dalvivo.database.bean.MessageBean> toRows(List<MessageBean> messages) {
        List<com.jaldelin.dalvivo.database.bean.MessageBean> rows = new ArrayList<>();
        // A new row object is built for each message, so the adapter's list holds separate objects
        // from the ones in messages.
        for (MessageBean message : messages) {
            com.jaldelin.dalvivo.database.bean.MessageBean row = new com.jaldelin.dalvivo.database.bean.MessageBean();
            row.setTitle(message.getTitle());
            row.setText(message.getText());
            row.setImgUrl(message.getImgUrl());
            row.setUrl(message.getUrl());
            row.setStartTime(message.getStartTime());
            row.setState(message.getState());
            row.setPushType(message.getPushType());
            row.setSim(message.getSim());
            rows.add(row);
        }
        return rows;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @OnItemClick(R.id.list)
    public void onItemClick(int position) {
        // position comes straight from the list's click listener and is used as an index into
        // messages, which relies on the one-to-one order kept by toRows.
        MessageBean bean = messages.get(position);
        // An item with an empty URL does nothing when tapped.
        if (!CheckLogicUtil.isEmpty(bean.getUrl())) {
            // URLs with the "dalvivo" scheme go to the in-app router. Every other non-empty URL
            // opens in WebActivity.
            if ("dalvivo".equals(Uri.parse(bean.getUrl()).getScheme())) {
                // The router gets the parsed Uri plus the callback shared through the application
                // instance.
                Routers.open(this, Uri.parse(bean.getUrl()),
                        DalviVoApp.getInstance().provideRouterCallback());
            } else {
                Intent intent = new Intent();
                intent.setClass(this, WebActivity.class);
                // The page address is passed under the "url" extra key.
                intent.putExtra("url", bean.getUrl());
                startActivity(intent);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
