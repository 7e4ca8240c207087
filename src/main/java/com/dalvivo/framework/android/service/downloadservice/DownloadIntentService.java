/*
 * Runs file downloads on an IntentService worker thread and reports back by broadcast. The static
 * startDownload overloads start the service with an Intent that holds either one DownloadBean
 * under DOWNLOAD_ONE or a list under DOWNLOAD_LIST. onHandleIntent downloads each bean through a
 * DownloadHelper that is created on first use and records the outcome in the bean. It then sends
 * DOWNLOAD_COMPLETE_ACTION with the updated bean or list under the same key. Subclasses can
 * override getDownloadHelper to use another transport.
 */
package com.dalvivo.framework.android.service.downloadservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvivo.framework.android.service.downloadservice.helper.DownloadHelper;
import com.dalvivo.framework.android.service.downloadservice.helper.OkHttpDownloadHelper;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadIntentService extends IntentService {

    private DownloadHelper downloadHelper;

    /**
     * 启动服务下载单个文件，文件下载结束后会发送广播DOWNLOAD_COMPLETE_ACTION,key值为DOWNLOAD_ONE
     *
     * @param context
     * @param bean    下载信息
     */
    public static void startDownload(Context context, DownloadBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DownloadConstans.DOWNLOAD_ONE, bean);
        startItentService(context, bundle);
    }

    /**
     * 启动服务下载多个文件，文件下载结束后会发送广播DOWNLOAD_COMPLETE_ACTION,key值为DOWNLOAD_LIST
     *
     * @param context
     * @param list    下载列表
     */
    public static void startDownload(Context context, List<DownloadBean> list) {
        // putParcelableArrayList needs an ArrayList, so any other List is copied into one and an
        // ArrayList is passed as it is.
        ArrayList downLoadList = list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(DownloadConstans.DOWNLOAD_LIST, downLoadList);
        startItentService(context, bundle);
    }

    /**
     * 启动服务下载单个文件，文件下载结束后会发送广播DOWNLOAD_COMPLETE_ACTION,key值为DOWNLOAD_ONE
     *
     * @param context
     * @param url      下载地址
     * @param filePath 文件保存地址
     */
    public static void startDownload(Context context, String url, String filePath) {
        // isSkip stays false, so a file that already exists at filePath is deleted and downloaded
        // again.
        startDownload(context, new DownloadBean.Builder().withUrl(url).withSavePath(filePath).build());
    }

    /**
     * 启动服务下载单个文件，文件下载结束后会发送广播DOWNLOAD_COMPLETE_ACTION,key值为DOWNLOAD_ONE
     *
     * @param context
     * @param url  下载地址
     * @param file 文件保存地址
     */
    public static void startDownload(Context context, String url, File file) {
        startDownload(context, new DownloadBean.Builder().withUrl(url).withSavePath(file.getPath()).build());
    }

    private static void startItentService(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    /**
     * use this method, your can redefine downloadhelper
     *
     * @return
     */
    protected DownloadHelper getDownloadHelper() {
        // Created on first use and reused for every later intent handled by this service instance.
        if (downloadHelper == null) {
            downloadHelper = new OkHttpDownloadHelper();
        }
        return downloadHelper;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extra = intent.getExtras();
        // An intent with neither key is ignored, and no broadcast is sent for it.
        if (extra == null || (!extra.containsKey(DownloadConstans.DOWNLOAD_ONE) && !extra.containsKey(DownloadConstans.DOWNLOAD_LIST))) {
            return;
        }

        Intent broadcast = new Intent(DownloadConstans.DOWNLOAD_COMPLETE_ACTION);
        Bundle bundle = new Bundle();
        // The two keys are handled separately, so an intent that carries both gets one broadcast
        // holding both results.
        if (extra.containsKey(DownloadConstans.DOWNLOAD_ONE)) {
            bundle.putParcelable(DownloadConstans.DOWNLOAD_ONE, download((DownloadBean) extra.getParcelable(DownloadConstans.DOWNLOAD_ONE)));
        }
        if (extra.containsKey(DownloadConstans.DOWNLOAD_LIST)) {
            bundle.putParcelableArrayList(DownloadConstans.DOWNLOAD_LIST, download(extra.<DownloadBean>getParcelableArrayList(DownloadConstans.DOWNLOAD_LIST)));
        }
        broadcast.putExtras(bundle);
        sendBroadcast(broadcast);
    }

    private DownloadBean download(DownloadBean bean) {
        // A null bean gives a null entry in the result instead of an error; an empty URL or path
        // sets PARAMS without touching the file system.
        if (bean == null) {
            return null;
        } else if (CheckLogicUtil.isEmpty(bean.getUrl()) || CheckLogicUtil.isEmpty(bean.getSavePath())) {
            //参数为空
            bean.setResult(DownloadConstans.RESULT.PARAMS);
        } else {
            // If the file exists and isSkip is set, the result is SUCCESS with no network call.
            // Otherwise the file is deleted first, and if that fails the download is not tried and
            // the result is EXCEPTION.
            if (FileUtil.isExists(bean.getSavePath())) {
                if (bean.isSkip()) {
                    //文件存在跳过下载，返回成功
                    bean.setResult(DownloadConstans.RESULT.SUCCESS);
                    return bean;
                }
                if (!FileUtil.deleteFile(bean.getSavePath())) {
                    //无法删除文件
                    bean.setResult(DownloadConstans.RESULT.EXCEPTION);
                    return bean;
                }
            }
            // The helper's result replaces any earlier value, so a bean reused from an earlier
            // broadcast is overwritten.
            bean.setResult(getDownloadHelper().downloadFile(bean.getUrl(), bean.getSavePath()));
        }
        return bean;
    }

    private ArrayList<DownloadBean> download(ArrayList<DownloadBean> lists) {
        // Returns a new list in input order with one entry per input bean, nulls included; an
        // input that the isEmpty check rejects gives an empty list, which is still broadcast.
        ArrayList<DownloadBean> result = new ArrayList<>();
        if (!CheckLogicUtil.isEmpty(lists)) {
            for (DownloadBean bean : lists) {
                result.add(download(bean));
            }
        }
        return result;
    }
}
