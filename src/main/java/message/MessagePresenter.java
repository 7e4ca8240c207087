/*
 * Feeds the message screen from two sources. loadMessages pages stored MessageBean rows for the
 * phone number held in AppPrefs, newest first, ten at a time. loadActivities fetches the activity
 * list, copies each item's read flag from the local ActivityBean table, saves the merged list and
 * sets the push-message preference. Paging state lives in lastStartTime, so the first loadMessages
 * call must pass isInit true.
 */
package message;

import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.MessageBean;
import com.jaldelin.dalvivo.database.bean.MessageBeanDao;
import com.jaldelin.dalvivo.module.message.model.ActivitListBean;
import com.jaldelin.dalvivo.module.message.model.ActivityBean;
import com.jaldelin.dalvivo.module.message.model.ActivityBeanDao;

import app.base.BasePresenter;
import app.common.AppPrefs;
import app.order.api.OrderApi;

import messagecontract.MessageContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import m7.DaoSession;

/**
 * 1.继承BasePresenter<XXXContract.XXXView>
 * 2.复写XXXContract.XXXPresenter中的方法
 * 3.处理各种事件
 */
public class MessagePresenter extends BasePresenter<MessageContract.MessageView> implements MessageContract.Presenter {
    /**
     * Page cursor: the next query returns only messages that started strictly before this time. It
     * is null until the first init load.
     */
    public Date lastStartTime;
    public DaoSession database;
    public MessageBeanDao messageDao;

    public MessagePresenter(MessageContract.MessageView view) {
        super(view);
        // Fetched once here. If it is null, messageDao stays null and every loadMessages call
        // reports empty.
        database = DalviVoApp.getDbInstance();
        if (database != null) {
            messageDao = database.getMessageBeanDao();
        }
    }

    @Override
    public void loadMessages(boolean isInit) {
        if (isInit) {
            lastStartTime = new Date();
        }
        //判断数据库是否存在，安全退出
        String simNum = AppPrefs.getUserPhone();
        // A missing phone number or database ends the load with empty even when a further page was
        // requested, and onDataResult is skipped on these paths.
        if (database == null || TextUtils.isEmpty(simNum)) {
            view.empty();
            return;
        }
        if (messageDao == null) {
            view.empty();
            return;
        }
        QueryBuilder<MessageBean> queryBuilder = messageDao.queryBuilder();
        queryBuilder.where(MessageBeanDao.Properties.Sim.eq(simNum),
                MessageBeanDao.Properties.StartTime.lt(lastStartTime));
        queryBuilder.orderDesc(MessageBeanDao.Properties.StartTime);
        //分页查询，每页10条
        queryBuilder.limit(10);
        List<MessageBean> messageList = queryBuilder.list();
        view.onDataResult(isInit);
        if (messageList != null && messageList.size() > 0) {
            view.hasData();
            lastStartTime = messageList.get(messageList.size() - 1).getStartTime();
            if (isInit) {
                view.setRefreshData(messageList);
            } else {
                view.setLoadMoreData(messageList);
            }
            // A full page of ten is taken as a sign that more may exist. Example: 23 stored
            // messages give pages of 10, 10 and 3, with canLoadMore after the first two. With
            // exactly 20, the second page still offers more and the third call gets noMoreData.
            if (messageList.size() > 9) {
                view.canLoadMore();
            }
        } else {
            if (isInit) {
                view.empty();
            } else {
                view.noMoreData();
            }
        }
    }

    @Override
    public void loadActivities() {
        addDisposable(OrderApi.getDefaultConfig(), new SubscriberCallBack<>(new ApiCallback<ActivitListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ActivitListBean o) {
                // The merge list starts empty. Any path that skips the loop (no DAO, or an empty
                // or null list) therefore still sends an empty list to setRefreshEventData.
                if (o != null) {
                    List<ActivityBean> dbDatas = new ArrayList<>();
                    if (o.getActivityList() != null) {
                        List<ActivityBean> datas = o.getActivityList();
                        if (datas.size() > 0) {
                            boolean isAllRead = true;//判断活动是否全部已读
                            int index = 0;//判断循环是否走完
                            // getDbInstance() may be null; the DAO is then null and the merge is
                            // skipped.
                            DaoSession dbInstance = DalviVoApp.getDbInstance();
                            ActivityBeanDao activityBeanDao = dbInstance != null ? dbInstance.getActivityBeanDao() : null;
                            if (activityBeanDao != null) {
                                for (int i = 0; i < datas.size(); i++) {
                                    index++;
                                    ActivityBean activityData = datas.get(i);
                                    String activityId = activityData.getActivityId();
                                    // Items with an empty id are left out of dbDatas, so they are
                                    // neither saved nor shown. Example: ids "1" (stored as read),
                                    // "" and "3" (not stored) yield [1 read, 3 unread], with
                                    // isAllRead false.
                                    if (!TextUtils.isEmpty(activityId)) {
                                        //获取已读未读状态
                                        ActivityBean unique = activityBeanDao.queryBuilder().where(ActivityBeanDao.Properties.ActivityId.eq(activityId)).unique();
                                        // unique() expects at most one stored row per activity id.
                                        // An id with no stored row counts as unread.
                                        if (unique != null) {
                                            if (!unique.isRead()) {
                                                isAllRead = false;
                                                activityData.setIsRead(false);
                                            } else {
                                                activityData.setIsRead(true);
                                            }
                                            dbDatas.add(activityData);
                                        } else {
                                            activityData.setIsRead(false);
                                            isAllRead = false;
                                            dbDatas.add(activityData);
                                        }
                                    }
                                }
                                // The push flag is set here only when the DAO exists. With a null
                                // DAO the preference keeps its earlier value.
                                if (isAllRead) {
                                    //所有活动都是已读状态
                                    AppPrefs.setPushMessage(false);
                                } else {
                                    AppPrefs.setPushMessage(true);
                                }
                                // index counts passes of the loop, so the insert runs once every
                                // item has been visited. It writes the items with their merged
                                // read flags in one transaction.
                                if (index == datas.size()) {
                                    //插入新数据
                                    activityBeanDao.insertOrReplaceInTx(dbDatas);
                                }
                            }
                        } else {
                            AppPrefs.setPushMessage(false);
                        }
                    } else {
                        AppPrefs.setPushMessage(false);
                    }
                    view.setRefreshEventData(dbDatas);
                }
            }

            @Override
            public void onFailure(int code, String error, Object o) {
                onFailure(code, error);
            }

            @Override
            public void onFailure(int code, String error) {
                // On failure the view only gets onDataResult(false). onCompleted is empty because
                // this load shows no progress dialog.
                view.onDataResult(false);
            }
        }));
    }
}
