/*
 * Lists one of two kinds of messages, chosen by the intent extra "type". Type 2 fetches activity
 * messages from the server, and type 1 reads the signed-in user's messages from the local
 * database. Both paths store the result in messages and then either hand it to a
 * MessageListAdapter built with the same type, or show the error image when nothing came back. A
 * tapped row opens its link through the in-app router or WebActivity. On creation, if
 * notifications are off and the stored notice setting is "yes", a dialog offers to open the app's
 * settings page, and either button stores "no" so the prompt is not shown again.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.common.net.callback.RequestCallback;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.core.http.ResponseObserver;
import com.jaldelin.dalvivo.database.bean.MessageBean;
import com.jaldelin.dalvivo.database.bean.MessageBeanDao;
import com.jaldelin.dalvivo.entity.MessageList;
import com.jaldelin.dalvivo.network.ApiClient;
import com.jaldelin.dalvivo.ui.adapter.MessageListAdapter;
import com.jaldelin.dalvivo.util.CommonDialog;
import com.jaldelin.dalvivo.util.NotificationUtil;
import com.jaldelin.dalvivo.util.SpUtil;

import java.util.List;


public class MessageListActivityNew  extends BaseRequestActivity {
    @BindView(R.id.list)
    LoadMoreListView listView;
    @BindView(R.id.message_list_error)
    ImageView message_list_error;
    @BindView(R.id.message_list_TvTitle)
    TextView title;
    @BindView(R.id.swiprefresh)
    TwoSwipeRefreshLayout swiprefresh;
    @BindView(R.id.no_data_layout)
    NestedScrollView noDataLayout;
    MessageListAdapter adapter;
    private MessageBeanDao messageDao;
    private List<MessageBean> messages;
    /**
     * Also passed to the adapter, where it picks the row layout. Any value other than 1 or 2 loads
     * nothing and creates no adapter.
     */
    private int messageType = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        messageType = getIntent().getIntExtra("type",0);
        if (messageType == 2){
            title.setText(R.string.activity_center);
            getMessageListHD();
        } else if (messageType == 1){
            title.setText(R.string.message);
            loadLocalMessages();
        }
        // Calling equals on the stored setting requires SpUtil.getNoticeSetting to return a
        // non-null value.
        String noticeSetting=SpUtil.getNoticeSetting();
        if(!NotificationUtil.isNotificationEnabled()&&noticeSetting.equals("yes")){
            showOpenNoticeDialog();
        }
    }

    @Override
    public void  setStatusBar(){
        // Runs on every non-Oppo ROM and on Oppo only from API 23, so Oppo devices below 23 keep
        // their default status bar.
        if(!RomUtils.isOppo()||Build.VERSION.SDK_INT>=23){
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }

    }



    /**
     * If the DAO is null, messages keeps its previous value (null on first load) and the error
     * image is shown instead of a list.
     */
    private void loadLocalMessages() {
        /* 加载本地 Message 数据表 */
        messageDao = DalviVoApp.getDbInstance().getMessageBeanDao();
        String userId = SpUtil.getUserId();
        if (messageDao != null) {
            // Filters to the current user's rows and orders them by ascending SortKey; the adapter
            // then shows at most the first 30 of these.
            messages = messageDao.queryBuilder()
                    .where(MessageBeanDao.Properties.UserId.eq(userId))
                    .orderAsc(MessageBeanDao.Properties.SortKey)
                    .list();
            // Written only when the DAO was available, whether or not any rows matched.
            SpUtil.setMessageFlag("1");
        }
        if (messages != null && messages.size() > 0) {
            adapter = new MessageListAdapter(this, messages,messageType);
            listView.setAdapter(adapter);
            swiprefresh.setRefreshing(false);
        } else {
            message_list_error.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The progress dialog shown here is dismissed only in onFinish, which covers both success and
     * failure.
     */
    public void getMessageListHD() {
        getProgressDialog().show();
        addDisposable(ApiClient.getActivityMessages(), new ResponseObserver<>(new RequestCallback<MessageList>() {
            @Override
            public void onSuccess(MessageList data) {
                // A null activity list leaves messages unchanged, so the previous list (or none)
                // decides which branch below runs.
                if (data.getActivityList() != null) {
                    messages = data.getActivityList();
                }
                if (messages != null && messages.size() > 0) {
                    adapter = new MessageListAdapter(MessageListActivityNew.this, messages,messageType);
                    listView.setAdapter(adapter);
                    swiprefresh.setRefreshing(false);
                } else {
                    message_list_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String err) {
                showError(code, err);
            }

            @Override
            public void onFailureWithData(int code, String err, Object data) {
                // Any payload sent with the failure is ignored, and the failure is reported the
                // same way as a plain one.
                onFailure(code, err);
            }

            @Override
            public void onFinish() {
                getProgressDialog().dismiss();
            }
        }));
    }

    @OnClick(R.id.Lin_back)
    public void onViewClicked() {
        finish();
    }

    @OnItemClick(R.id.list)
    public void onItemClick(int position) {
        // The position indexes the adapter's list directly, so it matches the row order that
        // getView produced.
        MessageBean msg = adapter.getMessage(position);
        if (!CheckLogicUtil.isEmpty(msg.getUrl())) {
            // Links with the "dalvivo" scheme go through the in-app router; any other non-empty link
            // opens in the web page.
            if ("dalvivo".equals(Uri.parse(msg.getUrl()).getScheme())) {
                Routers.open(this, Uri.parse(msg.getUrl()), DalviVoApp.getInstance().provideRouterCallback());
            } else {
                Intent intent = new Intent();
                intent.setClass(this, WebActivity.class);
                intent.putExtra("url", msg.getUrl());
                startActivity(intent);
            }
        }
    }

    private void showOpenNoticeDialog() {
        // The dialog cannot be cancelled, so the user must press one of the two buttons. Both
        // buttons persist "no".
        CommonDialog commonDialog = new CommonDialog.DialogBuilder(this)
                .setTitle(getString(R.string.open_notice))
                .setContent(getString(R.string.open_notice_message))
                .setConfirmText(getString(R.string.go_open))
                .setCancelText(getString(R.string.temporarily_open))
                .setCancelListener(new CommonDialog.DialogButtonListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        dialog.dismiss();
                        SpUtil.setNoticeSetting("no");
                    }
                }).setConfirmListener(new CommonDialog.DialogButtonListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        // The "package:" URI together with ACTION_APPLICATION_DETAILS_SETTINGS
                        // opens this app's own system details page, where notifications can be
                        // switched on.
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        SpUtil.setNoticeSetting("no");
                        dialog.dismiss();
                    }
                }).setIcon(R.drawable.img_popup02).setCancelable(false).setIconVisible(true).build();
        commonDialog.show();
    }

}
