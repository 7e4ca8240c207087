package com.jaldelin.dalvivo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.dalvivo.framework.android.net.response.NetBeanWrapper;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.model.MessageListBean;
import com.jaldelin.dalvivo.realm.MessageBean;
import com.jaldelin.dalvivo.realm.MessageDao;
import com.jaldelin.dalvivo.receiver.GTIntentService;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.NetworkUtil;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.PrefUtil.PrefKey;
import com.jaldelin.dalvivo.util.TimeUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Overview screen with one row per message category: activity (1), order (2) and system (3). Rows
 * 1 and 3 come from the server and are cached; the order row is read only from local storage.
 */
public class MessageActivity extends BaseRequestActivity implements View.OnClickListener{
    @BindView(R.id.login_back)
    ImageButton loginBack;
    @BindView(R.id.message_list_TvState_hd)
    TextView messageListTvStateHd;
    @BindView(R.id.message_list_tvTime_hd)
    TextView messageListTvTimeHd;
    @BindView(R.id.message_list_tvContent_hd)
    TextView messageListTvContentHd;
    @BindView(R.id.message_list_RL_hd)
    RelativeLayout messageListRLHd;
    @BindView(R.id.message_list_TvState_dd)
    TextView messageListTvStateDd;
    @BindView(R.id.message_list_tvTime_dd)
    TextView messageListTvTimeDd;
    @BindView(R.id.message_list_tvContent_dd)
    TextView messageListTvContentDd;
    @BindView(R.id.message_list_RL_xx)
    RelativeLayout messageListRLXx;
    @BindView(R.id.message_list_TvState_xt)
    TextView messageListTvStateXt;
    @BindView(R.id.message_list_tvTime_xt)
    TextView messageListTvTimeXt;
    @BindView(R.id.message_list_tvContent_xt)
    TextView messageListTvContentXt;
    @BindView(R.id.message_list_RL_xt)
    RelativeLayout messageListRLXt;
    private MessageDao messageDao;
    /**
     * These type numbers must match the numbers passed to the DAO queries, to the requests and to
     * the "pushType" broadcast extra. MessageListActivity keeps its own copy of the same three
     * values.
     */
    private  static  int PUSH_TYPE_HD = 1;
    private  static  int PUSH_TYPE_DD = 2;
    private  static  int PUSH_TYPE_XT = 3;
    private String userPhone;
    private MaterialDialog noticeDialog;
    private UpdateReceiver updateReceiver;
    /**
     * Action of the in-app broadcast that reports a newly arrived push. The receiver is registered
     * in onCreate and unregistered in onDestroy.
     */
    public static final String ACTION_UPDATEUI = "action.updateUI";
    //活动消息list
    private List<MessageBean> hdMessages ;
    //系统消息list
    private List<MessageBean> xtMessages ;
    /**
     * Order messages are filled only from the local DAO, never from a network callback.
     */
    private List<MessageBean> ddMessages ;
    @BindView(R.id.swiprefresh)
    TwoSwipeRefreshLayout swiprefresh;
    @BindView(R.id.no_data_layout)
    NestedScrollView noDataLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // The DAO must exist before the requests start, because both callbacks save and query
        // through it.
        messageDao = new  MessageDao(this);
        //开启后台任务更新
        getMessageListHD(1);
        getMessageListXT(3);
        String noFirst = PrefUtil.getString(this, PrefKey.PROP_FIRST_LOGIN, "");
        boolean enable = NetworkUtil.isEnabled(this);
        // The notice dialog is shown only when the check fails and the first-login flag reads
        // exactly "yes". Either dialog button sets the flag to "no", so the dialog is not offered
        // again.
        if(!enable&&noFirst.equals("yes")){
            showNoticeDialog();
        }
        // initView runs after the requests are sent. It reads userPhone, which the callbacks later
        // write into each saved message, so the callbacks depend on it having run first.
        initView();
        //实例化广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATEUI);
        updateReceiver = new UpdateReceiver();
        //将广播注册到系统
        registerReceiver(updateReceiver, filter);
        startService(new Intent(this, GTIntentService.class));
    }

    private void initView() {
        userPhone = PrefUtil.getString(this, PrefKey.USER_PHONE, "");
        //订单消息直接查询本地
        ddMessages = messageDao.queryMessages(2,userPhone);
        // This list repeats the query above and is not used afterwards.
        List<MessageBean> unReadMessage = messageDao.queryMessages(2,userPhone);
        if (!CheckLogicUtil.isEmpty(ddMessages)) {
            // Dividing getTime() by 1000 turns milliseconds into a seconds string, the unit
            // TimeUtil.formatTime takes. For example, 1500000000000 ms becomes "1500000000".
            String millis = String.valueOf(ddMessages.get(0).getStartTime().getTime() / 1000);
            messageListTvTimeDd.setText(TimeUtil.formatTime(millis));
            messageListTvContentDd.setText(ddMessages.get(0).getTitle());
        }
        refreshMessageState();
        loginBack.setOnClickListener(this);
        messageListRLHd.setOnClickListener(this);
        messageListRLXx.setOnClickListener(this);
        messageListRLXt.setOnClickListener(this);
    }

    /**
     * On success, tags every returned activity message with state 1, push type 1 and the current
     * user, and saves them. It then reloads from the DAO, so the row shows the newest stored entry
     * even when the server returns nothing new.
     */
    private Response.Listener<NetBeanWrapper<MessageListBean>> hdCallback = new Response.Listener<NetBeanWrapper<MessageListBean>>() {
        @Override
        public void onResponse(final NetBeanWrapper<MessageListBean> response) {

            LogUtil.d(response.toString());
            DialogUtil2.dismissDialog(getProgressDialog());
            // A null return from getModelData() after a non-error response would throw here; the
            // code does not check for it.
            if(!handleResponseError(response)){
                List<MessageBean> items = response.getModelData().getActivityList();
                if (!CheckLogicUtil.isEmpty(items)) {
                    for (MessageBean messageBean : items) {
                        messageBean.setState(1);
                        messageBean.setPushType(1);
                        messageBean.setSim(userPhone);
                    }
                    messageDao.saveMessages(items);
                }
                hdMessages = messageDao.queryMessages(1, userPhone);
                if (!CheckLogicUtil.isEmpty(hdMessages)) {
                    String messageTitle = hdMessages.get(0).getTitle();
                    String millis = String.valueOf(hdMessages.get(0).getStartTime().getTime() / 1000);
                    messageListTvTimeHd.setText(TimeUtil.formatTime(millis));
                    messageListTvContentHd.setText(messageTitle);
                    // The state update runs only when this response brought items, so a reply with
                    // nothing new leaves stored states as they are.
                    if (!CheckLogicUtil.isEmpty(items)) {
                        messageDao.updateState(1);
                    }
                }
            }
        }
    };

    /**
     * Same flow as hdCallback, for type 3, but with no progress dialog to dismiss.
     */
    private Response.Listener<NetBeanWrapper<MessageListBean>> xtCallback = new Response.Listener<NetBeanWrapper<MessageListBean>>() {
        @Override
        public void onResponse(final NetBeanWrapper<MessageListBean> response) {

            LogUtil.d(response.toString());
            if(!handleResponseError(response)){
                List<MessageBean> items = response.getModelData().getActivityList();
                if (!CheckLogicUtil.isEmpty(items)) {
                    for (MessageBean messageBean : items) {
                        messageBean.setState(3);
                        messageBean.setPushType(3);
                        messageBean.setSim(userPhone);
                    }
                    messageDao.saveMessages(items);
                }
                xtMessages = messageDao.queryMessages(3, userPhone);
                if (!CheckLogicUtil.isEmpty(xtMessages)) {
                    String messageTitle = xtMessages.get(0).getTitle();
                    String millis = String.valueOf(xtMessages.get(0).getStartTime().getTime() / 1000);
                    messageListTvTimeXt.setText(TimeUtil.formatTime(millis));
                    messageListTvContentXt.setText(messageTitle);
                    if (!CheckLogicUtil.isEmpty(items)) {
                        messageDao.updateState(3);
                    }
                }
            }
        }
    };


    /**
     * 加载活动消息
     * @param type
     */
    public void getMessageListHD(int type){
        getProgressDialog().show();
        ApiClient.requestMessageList(this,type, hdCallback, getErrorListener());

    }
    /**
     * 加载系统消息
     * @param type
     */
    public void getMessageListXT(int type){
        ApiClient.requestMessageList(this,type, xtCallback, getErrorListener());

    }

    /**
     * Each row opens MessageListActivity with its type and its cached list, using a separate extra
     * key per type: "hdlist", "ddlist" or "xtlist". A list that is still null, for example before
     * its request has answered, is sent as null, and the list screen then shows its error image.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_back:
                finish();
                break;
            case R.id.message_list_RL_hd:
                Intent hdIntent = new Intent(this,MessageListActivity.class);
                hdIntent.putExtra("type",PUSH_TYPE_HD);
                // The cast assumes the list implementation the DAO returns is Serializable.
                // Otherwise putExtra cannot accept it.
                hdIntent.putExtra("hdlist", (Serializable) hdMessages);
                startActivity(hdIntent);
                break;
            case R.id.message_list_RL_xx:
                Intent ddIntent = new Intent(this,MessageListActivity.class);
                ddIntent.putExtra("type",PUSH_TYPE_DD);
                ddIntent.putExtra("ddlist", (Serializable) ddMessages);
                startActivity(ddIntent);
                break;
            case R.id.message_list_RL_xt:
                Intent xtIntent = new Intent(this,MessageListActivity.class);
                xtIntent.putExtra("type",PUSH_TYPE_XT);
                xtIntent.putExtra("xtlist", (Serializable) xtMessages);
                startActivity(xtIntent);
                break;

            default:
                break;
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so badges cleared by MessageListActivity disappear when the user
        // comes back.
        refreshMessageState();
    }

    /**
     * A badge shows only when its preference equals "0". Any other value, including the empty
     * default, hides it. When no user phone is stored, all three badges are hidden.
     */
    private void refreshMessageState(){
        if(!CheckLogicUtil.isEmpty(PrefUtil.getString(this,PrefKey.USER_PHONE,""))){
            String stateHD = PrefUtil.getString(this,
                    PrefKey.PROP_GT_PUSH_MESSAGE_STATE_HD, "");
            String stateZX = PrefUtil.getString(this,
                    PrefKey.PROP_GT_PUSH_MESSAGE_STATE_ZX, "");
            String stateXT = PrefUtil.getString(this,
                    PrefKey.PROP_GT_PUSH_MESSAGE_STATE_XT, "");
            if(!stateHD.equals("0")){
                messageListTvStateHd.setVisibility(View.GONE);
            }else{
                messageListTvStateHd.setVisibility(View.VISIBLE);
            }
            if(!stateZX.equals("0")){
                messageListTvStateDd.setVisibility(View.GONE);
            }else{
                messageListTvStateDd.setVisibility(View.VISIBLE);
            }
            if(!stateXT.equals("0")){
                messageListTvStateXt.setVisibility(View.GONE);
            }else{
                messageListTvStateXt.setVisibility(View.VISIBLE);
            }
        }else{
            messageListTvStateHd.setVisibility(View.GONE);
            messageListTvStateDd.setVisibility(View.GONE);
            messageListTvStateXt.setVisibility(View.GONE);
        }

    }
    /**
     * Builds the dialog once and reuses it afterwards. The isShowing check stops a second show
     * while it is already open.
     */
    private void showNoticeDialog() {

        if (noticeDialog == null) {
            noticeDialog = new  MaterialDialog.Builder(MessageActivity.this)
                    .customView(R.layout.open_notice_dialog, false)
                    .cancelable(false)
                    .build();

            // 设置弹出层内容
            ImageView imgbg = (ImageView) noticeDialog.getCustomView().findViewById(R.id.opoen_notice_Imgbg);
            imgbg.setImageResource(R.drawable.img_push_3);

            TextView tvTitle = (TextView) noticeDialog.getCustomView().findViewById(
                    R.id.opoen_notice_TvTitle);

            TextView btnNoOpen = (TextView) noticeDialog.getCustomView().findViewById(
                    R.id.opoen_notice_BtnNoOpen);
            TextView btnOpen = (TextView) noticeDialog.getCustomView().findViewById(
                    R.id.opoen_notice_BtnOpen);
            btnNoOpen.setOnClickListener(new  View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeDialog.dismiss();
                    PrefUtil.putString(MessageActivity.this, PrefKey.PROP_FIRST_LOGIN, "no");
                }
            });
            btnOpen.setOnClickListener(new  View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "package:" URI opens the system App Info screen for this app.
                    Uri packageURI = Uri.parse("package:" + MessageActivity.this.getPackageName());
                    Intent intent = new  Intent(Settings
                            .ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                    PrefUtil.putString(MessageActivity.this, PrefKey.PROP_FIRST_LOGIN, "no");
                    noticeDialog.dismiss();
                }
            });
            if(noticeDialog.getWindow()!=null){
                // A ColorDrawable with color 0 is fully transparent, so only the custom layout is
                // visible.
                noticeDialog.getWindow()
                        .setBackgroundDrawable(  new ColorDrawable(0));
            }

        }
        if (!noticeDialog.isShowing()) {

            noticeDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The DAO is closed here, so any request callback that arrives after destroy would use a
        // closed DAO.
        messageDao.close();
        unregisterReceiver(updateReceiver);

    }

    /**
     * Handles ACTION_UPDATEUI broadcasts. It requires extras holding "pushType", "title" and
     * "time", because getExtras() is dereferenced without a null check.
     */
    private class UpdateReceiver  extends BroadcastReceiver {

        @Override
        public  void onReceive(Context context, Intent intent) {
            // getInt returns 0 when "pushType" is missing, which matches none of the branches, so
            // the broadcast is ignored.
            int pushType = intent.getExtras().getInt("pushType");
            String title = intent.getExtras().getString("title");
            String time = intent.getExtras().getString("time");
            if(pushType == PUSH_TYPE_HD){
                if (hdMessages != null) {
                    hdMessages.clear();
                }
                hdMessages = messageDao.queryMessages(1, userPhone);
                // Here "time" is passed straight to formatTime, so the sender must already supply
                // it in seconds, like the values computed above.
                messageListTvTimeHd.setText(TimeUtil.formatTime(time));
                messageListTvContentHd.setText(title);
                messageListTvStateHd.setVisibility(View.VISIBLE);
            }else  if(pushType == PUSH_TYPE_DD){
                // Unlike the other branches, this one has no null check. It also reads item 0 of
                // the requeried list, so it needs at least one stored order message.
                ddMessages.clear();
                ddMessages= messageDao.queryMessages(2, userPhone);
                messageListTvTimeDd.setText(TimeUtil.formatTime(time));
                messageListTvContentDd.setText(ddMessages.get(0).getTitle());
                messageListTvStateDd.setVisibility(View.VISIBLE);
            }else  if(pushType == PUSH_TYPE_XT){
                if (xtMessages != null) {
                    xtMessages.clear();
                }
                xtMessages = messageDao.queryMessages(3, userPhone);
                messageListTvTimeXt.setText(TimeUtil.formatTime(time));
                messageListTvContentXt.setText(title);
                messageListTvStateXt.setVisibility(View.VISIBLE);
            }
        }

    }
}
