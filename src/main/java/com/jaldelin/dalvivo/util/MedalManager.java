/*
 * Downloads medal files listed by the server into a cache folder and finds them by medal code.
 * start() requests the list through OrderApi.getMyCoupons and passes a successful result to
 * downFile; failures are ignored. downFile streams each medal whose URL starts with http onto an
 * io thread and writes it under its code, skipping codes that already have a file and deleting the
 * file when a download throws. getMedalByCode then returns that file, or null while it is missing.
 */
package com.jaldelin.dalvivo.util;

import android.os.Environment;
import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.entity.MedalListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.order.api.OrderApi;

public class MedalManager extends BaseRespBean {

    private static void downFile(MedalListBean bean) {
        List<MedalBean> medalList = bean.getMedalInfo();
        // A null or empty list returns before any Rx chain or thread work is set up.
        if (medalList == null || medalList.size() <= 0) {
            return;
        }
        Observable.fromIterable(medalList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(new Predicate<MedalBean>() {
                    @Override
                    public boolean test(MedalBean medalList) throws Exception {
                        // The "http" prefix also matches "https", so any http(s) URL passes, while
                        // null or empty URLs are dropped.
                        if (!TextUtils.isEmpty(medalList.getUrl()) && (medalList.getUrl().startsWith("http") || medalList.getUrl().startsWith("https"))) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).subscribe(new Consumer<MedalBean>() {
            @Override
            public void accept(MedalBean medalList) throws Exception {
                File file = null;//新的url文件
                InputStream in = null;//数据流入
                FileOutputStream out = null;//数据流出
                HttpURLConnection conn = null;
                // Each medal is stored as <cache>/Dalvivo/medal/<code>.json, so medals with the same
                // code share one file.
                String urlFile = getFileByCode(medalList.getMedalCode());
                try {
                    LogUtil.e("=====medalList.getUrl()=====" + medalList.getUrl());
                    URL url = new URL(medalList.getUrl());//原先的url
                    // The connection and input stream are opened before the file-exists check, so
                    // a cached code still starts a request. The early return below then goes
                    // through finally, which closes the stream and disconnects.
                    conn = (HttpURLConnection) url.openConnection();//打开连接

                    in = conn.getInputStream();//数据流入  获取输入流
                    // getContentLength returns -1 when the server sends no length, and the loop
                    // then reads until the end of the stream.
                    long fileSize = conn.getContentLength();//总大小  根据URL返回的数据包，ContentLength的长度等于URL对应的文件的字节数，可以可此方法读取URL特定文件的大小

                    File fileDirection = new File(getMedalFile());
                    if (!fileDirection.exists()) {//判断是否存在
                        LogUtil.e("========创建文件夹=========");
                        // mkdirs also creates any missing parent folders, such as Dalvivo.
                        fileDirection.mkdirs();//创建文件夹
                    }
                    file = new File(urlFile);//新的url文件
                    if (file.exists()) {
                        return;
                    }
                    out = new FileOutputStream(file);//数据流出


                    // Reads into a 1 MB buffer and stops at end of stream or once a known length
                    // is reached. For example, with fileSize 1500, reads of 1024 and 476 bytes
                    // reach 1500 and break without waiting for -1.
                    byte[] buff = new byte[1024 * 1024];
                    long len, downloadSize = 0;
                    while ((len = in.read(buff)) != -1) {//一直读取输入流里的数据（大小为buff），
                        out.write(buff, 0, (int) len);//将输入流的数据再写入  输出流,向指定目的地写入数据，它写入BUFF到这种输出流，在偏移量0开始  buff中的有效数据
                        downloadSize += len;//下载  总大小+=读取的数据大小
                        if (fileSize > 0 && downloadSize >= fileSize) {//当获得文件的字节数大于等于大小的时候跳出循环结束下载
                            break;
                        }
                    }
                    out.flush();

                } catch (Exception e) {
                    LogUtil.e("=====medalList.getUrl()=====" + medalList.getUrl());
                    e.printStackTrace();
                    // Deletes whatever file sits at the code's path. When the failure happens
                    // before the exists check, for example while connecting, this also removes a
                    // file kept from an earlier download.
                    File fileD = new File(urlFile);//新的url文件
                    if (fileD.exists()) {
                        fileD.delete();
                    }
                } finally {
                    if (out != null) {
                        try {
                            out.close();//关闭输出流
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();//关闭输入流
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();//关闭与HttpURLConnection的链接
                    }
                }


            }
        });
    }

    /**
     * Builds the path by plain concatenation, so a null code gives "null.json"; getMedalFile
     * already ends in a separator, so the path contains two in a row.
     */
    private static String getFileByCode(String codeName) {
        return getMedalFile() + File.separator + codeName + ".json";
    }

    /**
     * Returns null until downFile has stored a file for this code, so callers must handle a medal
     * that is not yet downloaded.
     */
    public static File getMedalByCode(String codeName) {
        File file = new File(getFileByCode(codeName));
        if (file.exists()) {
            return file;
        }
        return null;
    }

    private static String getMedalFile() {
        // Evaluated as ((not mounted and removable) or no external cache dir) ? internal cache :
        // external cache. For example, a mounted card with an external cache dir gives the
        // external path.
        String cacheDir = !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable() ||
                DalviVoApp.getMyApplication().getExternalCacheDir() == null ? DalviVoApp.getMyApplication().getCacheDir().getPath() :
                DalviVoApp.getMyApplication().getExternalCacheDir().getPath();
        return cacheDir + File.separator + "Dalvivo" + File.separator + "medal" + File.separator;
    }

    /**
     * The entry point: the list request and the downloads it triggers all run on io threads, so
     * the call returns at once.
     */
    public static void start() {
        OrderApi.getMyCoupons()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<MedalListBean>() {
                    @Override
                    public void onSuccess(MedalListBean data) {
                        MedalManager.downFile(data);
                    }

                    @Override
                    public void onFailure(int errCode, String displayMessage) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int errCode, String displayMessage, Object data) {
                        // The three-argument failure forwards to the two-argument one, which does
                        // nothing, so a failed request downloads nothing and leaves existing files
                        // as they are.
                        onFailure(errCode, displayMessage);
                    }
                }));
    }


}
