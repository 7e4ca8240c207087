package app.common;

import android.os.Environment;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.person.model.UploadImage;

import app.order.api.OrderApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;

/**
 * 缓存工具
 */
public class ImageUploader {
    /**
     * Name of the owner folder being scanned; passed as the first argument to
     * OrderApi.uploadSimPhoto.
     */
    public static String currentOwner;
    public static String currentGroup;
    /**
     * Created lazily by addSubscription and set back to null by disposeSubscriptions.
     */
    public static CompositeDisposable disposables;


    /**
     * Returns the value it stored so it can be used inline.
     */
    public static String setCurrentOwner(String currentOwner) {
        ImageUploader.currentOwner = currentOwner;
        return currentOwner;
    }

    public static String getCurrentGroup() {
        return currentGroup;
    }

    public static String setCurrentGroup(String currentGroup) {
        ImageUploader.currentGroup = currentGroup;
        return currentGroup;
    }

    public static void clearUploadCache() {
        try {
            // Uses the external cache when storage is mounted or built in (not removable),
            // otherwise the internal cache.
            String path = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable() ?
                    DalviVoApp.getMyApplication().getExternalCacheDir().getPath() : DalviVoApp.getMyApplication().getCacheDir().getPath();
            // Removes the upload folder and everything under it; nothing happens if it does not
            // exist.
            File dir = new File(path + File.separator + "upload" + File.separator);
            if (dir.exists()) {
                CacheDirUtil.deleteRecursive(dir);
            }
        } catch (Exception e) {
            // Any failure, such as a null cache directory, is only printed.
            e.printStackTrace();
        }
    }

    public static void addSubscription(Observable observable, DisposableObserver observer) {
        // A disposed CompositeDisposable disposes anything added to it at once, so
        // disposeSubscriptions nulls the field and a fresh one is made here.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // Subscription and callbacks both run on a scheduler wrapping
        // AsyncTaskUtils.getBackgroundLooper(); subscribeWith returns the observer passed in,
        // which is why the result can be cast back and added.
        disposables.add((DisposableObserver) observable.subscribeOn(AndroidSchedulers.from(AsyncTaskUtils.getBackgroundLooper()))
                .observeOn(AndroidSchedulers.from(AsyncTaskUtils.getBackgroundLooper()))
                .subscribeWith(observer));
    }

    public static void disposeSubscriptions() {
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = null;
    }

    public static void uploadCachedFiles(String group) {
        AsyncTaskUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    String path = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                            || !Environment.isExternalStorageRemovable() ?
                            DalviVoApp.getMyApplication().getExternalCacheDir().getPath() : DalviVoApp.getMyApplication().getCacheDir().getPath();
                    // Expected layout: <cache>/upload2/<owner>/<group>/<image files>.
                    File dir = new File(path + File.separator + "upload2" + File.separator);
                    File[] ownerDirs = dir.listFiles();
                    if (ownerDirs != null && ownerDirs.length > 0) {
                        // Folders and files are visited from the end of listFiles() back to the
                        // start; listFiles itself gives no guaranteed order.
                        for (int i = ownerDirs.length - 1; i >= 0; i--) {
                            File ownerDir = ownerDirs[i];
                            if (ownerDir != null) {
                                // Must be set before uploadImage runs for this owner's files,
                                // since uploadImage reads the static field rather than taking the
                                // owner as an argument.
                                setCurrentOwner(ownerDir.getName());
                                File[] groupDirs = ownerDir.listFiles();
                                if (groupDirs != null && groupDirs.length > 0) {
                                    for (int j = groupDirs.length - 1; j >= 0; j--) {
                                        File groupDir = groupDirs[j];
                                        if (groupDir != null) {
                                            ImageUploader.setCurrentGroup(groupDir.getName());
                                            LogUtil.e(getCurrentGroup());
                                            File[] imageFils = groupDir.listFiles();
                                            if (imageFils != null && imageFils.length > 0) {
                                                for (int k = imageFils.length - 1; k >= 0; k--) {
                                                    ImageUploader.uploadImage(imageFils[k], getCurrentGroup());
                                                }
                                            } else {
                                                // An empty group folder is removed here; a folder
                                                // with files stays until each file is deleted after
                                                // its info is submitted, and can be removed on a
                                                // later scan once empty.
                                                groupDir.delete();
                                            }
                                        }
                                    }
                                } else {
                                    // An owner folder with no group folders is removed.
                                    ownerDir.delete();
                                }
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    // A null cache directory or application ends the scan; uploads already started
                    // keep running.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Uploads one file under currentOwner. The first character of the file name chooses which URL
     * slot of submitImageInfo the returned URL fills: '0' the first, '1' the second, '2' the
     * fourth, '3' the fifth. A name starting with any other character uploads but is never
     * submitted or deleted.
     */
    public static void uploadImage(File file, String group) {
        addSubscription(OrderApi.uploadSimPhoto(currentOwner, file),
                new SubscriberCallBack<UploadImage>(new ApiCallback<UploadImage>() {
                    @Override
                    public void onSuccess(UploadImage model) {
                        String fileName = file.getName();
                        switch (fileName.substring(0, 1)) {
                            case "0":
                                submitImageInfo(file, group, model.getUrl(), "", "", "", "");
                                break;
                            case "1":
                                submitImageInfo(file, group, "", model.getUrl(), "", "", "");
                                break;
                            case "2":
                                submitImageInfo(file, group, "", "", "", model.getUrl(), "");
                                break;
                            case "3":
                                submitImageInfo(file, group, "", "", "", "", model.getUrl());
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed upload is only logged, and the file stays in the cache for a
                        // later scan.
                        LogUtil.e(msg);

                    }

                    @Override
                    public void onFailure(int code, String msg, Object errorEvent) {
                        LogUtil.e(msg);

                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    /**
     * Sends the group and the URL strings, with fixed values 1, null and 0 for the remaining
     * parameters. The local file is deleted only after the server accepts it, so a failed submit
     * leaves it for the next uploadCachedFiles run.
     */
    public static void submitImageInfo(File file, String group, String saccProtectUrl, String rearProtectUrl, String beforeInUrl, String inUrl, String afterInUrl) {
        addSubscription(OrderApi.submitReturnCarPictures(group, saccProtectUrl, rearProtectUrl, beforeInUrl, 1, null, inUrl, afterInUrl, 0),
                new SubscriberCallBack<String>(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFailure(int code, String msg, Object errorEvent) {
                        // Routes the three-argument failure to the two-argument one, which does
                        // nothing.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }
}
