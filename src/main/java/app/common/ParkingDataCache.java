/*
 * Loads bundled parking-point data into the local database. unzipParkingAssets skips the work when
 * the parking table already has rows; otherwise it reuses files already extracted to the cache
 * directory, or unpacks the bundled zip asset there. Import then runs in two passes on RxJava's
 * single shared thread. The first pass covers files whose names contain fileName and fires the
 * completion callback; the second imports the remaining .json files. Each file is one city's JSON,
 * named by city code, and is written as parking rows plus the city's parking version.
 */
package app.common;

import android.os.Environment;
import android.text.TextUtils;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.CityData;
import com.jaldelin.dalvivo.database.bean.CityDataDao;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.model.LocalParking;

import org.greenrobot.greendao.AbstractDao;
import ioutil.IoUtils;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 停车点数据处理类
 */

public class ParkingDataCache {
    /**
     * Name of the bundled archive that unzipParkingAssets opens from the app's assets.
     */
    public static String parkingZipName = "parkinglist.zip";

    /***
     * 导入所有停车文件json
     */
    public static void importParkingFiles( String fileName , final File[] files) {
        // Starts the second import pass over the .json files whose names do not contain fileName.
        importParkingJsonFiles(fileName, files);
    }

    public static String getParkingCacheDir() {
        // Uses the external cache dir when storage is mounted or not removable and that dir
        // exists, otherwise the internal cache. The result ends in a separator, as in
        // <cache>/Dalvivo/parking/.
        return  ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ) && DalviVoApp.getMyApplication().getExternalCacheDir() != null
                ? DalviVoApp.getMyApplication().getExternalCacheDir().getPath() : DalviVoApp.getMyApplication().getCacheDir().getPath()) + File.separator + "Dalvivo" + File.separator + "parking" + File.separator;
    }

    /**
     * Its checks, the database query and the unzip all run on the calling thread. The callback
     * fires here directly on each early exit or failure, and otherwise from the first import pass
     * on the single scheduler.
     */
    public static void unzipParkingAssets(final String fileName, final CompletionCallback callback) {
        // In debug builds nothing is imported, but the callback still fires.
        if (DalviVoApp.DALVIVO_DEBUG) {
            if(callback != null){
                callback.onComplete();
            }
           return;
        }
        if(DalviVoApp.getDbInstance() == null){
            if(callback != null){
                callback.onComplete();
            }
            return;
         }
        AbstractDao parkingListDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        if(parkingListDao == null){
            if(callback != null){
                callback.onComplete();
            }
            return;
        }
        // Loads every row only to test for emptiness; any existing row skips both the unzip and
        // the import.
        List<ParkingListBean> list = parkingListDao.queryBuilder().list();

        //已经有数据了就直接调用完成事件
        if(list != null && list.size() > 0){
            if(callback != null){
                callback.onComplete();
            }
            return;
        }

        FileOutputStream fout = null;
        InputStream in = null;
        ZipInputStream zin = null;
        try {
            LogUtil.e( "=======start=====");

            // 查看缓存目录中是否已有解压之后的停车点
            File tempFile = new File(getParkingCacheDir());
            // A missing dir is created and then filled from the zip. An existing dir with any
            // entry is imported as it is, without extracting again. An existing empty dir falls
            // through to extraction.
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            } else {
                String[] list1 = tempFile.list();
                if (list1 != null && list1.length > 0) {//文件不为空就直接插入数据库
                    importCachedParkingFiles(fileName, callback);
                    return;
                }
            }

            // 解压缩
            File file = null;

            // Always true here, because debug builds returned above; the asset stream is the zip
            // source.
            if (!DalviVoApp.DALVIVO_DEBUG) {

                in = DalviVoApp.getMyApplication().getAssets().open(parkingZipName); //assets 目录下面获取停车点文件
            }
            //  ZipInputStream压缩文件输入类
            zin = new ZipInputStream(in);
            ZipEntry ze = zin.getNextEntry();
            // A 1 MiB buffer (1,048,576 bytes), reused for every entry.
            int bUFF = 1024 * 1024;
            byte[] buff = new byte[bUFF];
            int len = 0;

            // Each entry is written under the cache dir. A directory entry becomes a directory,
            // and a file entry is copied to its end, because read returns -1 at the end of the
            // current entry.
            while (ze != null) {
                // 不是目录时解压为文件
                if (!ze.isDirectory()) {
                    // createNewFile leaves an existing file alone, but the FileOutputStream
                    // truncates it, so a new run overwrites the old content.
                    file = new File(getParkingCacheDir() + File.separator + ze.getName());
                    // 建立新档案
                    file.createNewFile();
                    // 输出内容到新档案
                    fout = new FileOutputStream(file);
                    while ((len = zin.read(buff)) > 0)  // 读取输入档案 写入新档案
                    {
                        fout.write(buff, 0, len);
                    }
                    // Each entry's stream is closed before the next is opened, so the finally
                    // block only has to close the last one when a write throws.
                    fout.close();
                } else  // 档案有目录树
                {
                    // 视为目录，创建对应目录
                    file = new File(getParkingCacheDir() + File.separator + ze.getName());
                    file.mkdir();
                }
                // 读取下一个条目
                ze = zin.getNextEntry();

            }
            // 导入到数据库
            importCachedParkingFiles(fileName, callback);
            zin.close(); // 解压缩档案关闭
        } catch (Exception e) {
            // A failure while opening or extracting the zip still fires the callback.
            e.printStackTrace();
            if(callback != null){
                callback.onComplete();
            }
        } finally {
            // Streams are closed in reverse order of opening; the zip and asset streams can be
            // null if opening failed.
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            IoUtils.closeQuietly(zin);
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * Imports whatever is in the cache dir, starting with the fileName pass; a missing dir
     * completes at once.
     */
    public static void importCachedParkingFiles(  String fileName, CompletionCallback callback) {
        LogUtil.e( "=======开始写入城市到本地数据=====");
        try {
            File dir = new File(getParkingCacheDir());
            if (!dir.exists()) {
                if(callback != null){
                    callback.onComplete();
                }
                return;
            }
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                 importMatchingParkingFiles(  fileName , callback, files);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(callback != null){
                callback.onComplete();
            }
        }
    }

    /**
     * The first pass parses each file whose name contains fileName as a substring; "1100" would
     * match both 110000.json and 311000.json. It writes each file's rows and city version, and
     * when the stream completes it fires the callback and starts the second pass over the same
     * array.
     */
    public static void importMatchingParkingFiles(final String fileName, final CompletionCallback callback,
        final File[] files) {
        final ParkingListBeanDao parkingDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        final CityDataDao cityDataDao = DalviVoApp.getDbInstance().getCityDataDao();
        if (parkingDao == null) {
            return;
        }
        // subscribeOn and observeOn both use the single shared thread, so reading, parsing and
        // database writes run one file at a time, in array order, off the caller's thread.
        Observable.fromArray(files).subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).filter(
            new Predicate<File>() {
                 @Override public boolean test(File file) throws Exception {
                    // Files that were deleted after the listing are dropped by the exists check.
                    return file.exists() && file.getName().contains(fileName);
                }
            }).flatMap(new Function<File, ObservableSource<LocalParking>>() {
                 @Override
                public ObservableSource<LocalParking> apply(File file) {
                    // The city code is the part of the name before the first dot, so 110000.json
                    // gives 110000.
                    String[] names = file.getName().split("\\.");
                    StringBuilder builder = new StringBuilder();
                    BufferedReader reader = null;
                    try {
                        reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                        String tempString;
                        // readLine drops line terminators, so the lines are joined with nothing
                        // between them.
                        while ((tempString = reader.readLine()) != null) {
                            builder.append(tempString);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        IoUtils.closeQuietly(reader);
                    }
                    // A read failure leaves the text empty; a file that does not parse is
                    // skipped.
                    LocalParking localParking = parseLocalParking(builder.toString());
                    if (localParking == null) {
                        return Observable.empty();
                    }
                    localParking.cityCode = names[0];
                    return Observable.just(localParking);
                }
            }).subscribe(new Observer<LocalParking>() {
                 @Override
                public void onSubscribe(Disposable d) {
                }

                 @Override
                public void onNext(final LocalParking localParking) {
                    // A file whose JSON has no parkingList writes neither parking rows nor a city
                    // version.
                    if (localParking != null && localParking.parkingList != null) {
                        // All of one city's rows go into a single transaction. insertOrReplace
                        // makes a repeated id overwrite the earlier row, and rows with a null or
                        // empty parking id are skipped. A row that fails is logged and the loop
                        // continues.
                        parkingDao.getSession().runInTx(new Runnable() {
                             @Override
                            public void run() {
                                for (ParkingListBean parkingListBean : localParking.parkingList) {
                                    try {
                                        if (TextUtils.isEmpty(parkingListBean.getParkingId())) {
                                            continue;
                                        }
                                        parkingDao.insertOrReplace(parkingListBean);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        if (cityDataDao != null) {
                            cityDataDao.getSession().runInTx(new Runnable() {
                                 @Override
                                public void run() {
                                    // Sets the city's stored parking version and creates the city
                                    // row when the code is new; insertOrReplace writes either
                                    // case.
                                    CityData cityData = cityDataDao.queryBuilder().where(
                                        CityDataDao.Properties.CityCode.eq(localParking.cityCode)).unique();
                                    if (cityData != null) {
                                        cityData.setParkingVersion(localParking.version);
                                    } else {
                                        cityData = new CityData();
                                        cityData.setCityCode(localParking.cityCode);
                                        cityData.setParkingVersion(localParking.version);
                                    }
                                    cityDataDao.insertOrReplace(cityData);
                                }
                            });
                        }
                        LogUtil.e( "=======一个城市==cityCode====>"
                                + localParking.cityCode
                                +"===本地数据写入完毕=====");
                    }
                }

                 @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    LogUtil.e( "=======一个城市本地数据写入出错=====");
                }

                 @Override
                public void onComplete() {
                    LogUtil.e( "=======一个城市本地数据写入完毕=====");
                    // Runs on the single scheduler thread once all matching files are written. The
                    // second pass is queued on that same thread, so it begins only after this
                    // handler returns.
                    if(callback != null){
                        callback.onComplete();
                    }
                    importParkingFiles( fileName, files);
                }
            });

    }

    /**
     * 导入停车文件
     *
     * @param files 文件列表
     */
    public static void importParkingJsonFiles( final String fileName , final File[] files) {
        // The second pass uses the same read, parse and write steps as the first pass, over the
        // .json files that the first pass left out; its completion only logs.
        final ParkingListBeanDao parkingDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        final CityDataDao cityDataDao = DalviVoApp.getDbInstance().getCityDataDao();
        Observable.fromArray(files).subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).filter(
            new Predicate<File>() {
                 @Override
                 public boolean test(File file) throws Exception {
                    // This is the exact .json complement of the first pass's filter, so neither
                    // pass writes a file the other one writes.
                    return file.exists() && file.getName().endsWith(".json") &&
                           !file.getName().contains(fileName);
                }
            }).flatMap(new Function<File, ObservableSource<LocalParking>>() {
                 @Override
                public ObservableSource<LocalParking> apply(File file) {
                    String[] names = file.getName().split("\\.");
                    StringBuilder builder = new StringBuilder();
                    BufferedReader reader = null;
                    try {
                        reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                        String tempString;
                        while ((tempString = reader.readLine()) != null) {
                            builder.append(tempString);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        IoUtils.closeQuietly(reader);
                    }
                    LocalParking localParking = parseLocalParking(builder.toString());
                    if (localParking == null) {
                        return Observable.empty();
                    }
                    localParking.cityCode = names[0];
                    return Observable.just(localParking);
                }
            }).subscribe(new Observer<LocalParking>() {
                 @Override
                public void onSubscribe(Disposable d) {
                }

                 @Override
                public void onNext(final LocalParking localParking) {
                    if (localParking != null && localParking.parkingList != null) {
                        parkingDao.getSession().runInTx(new Runnable() {
                            @Override
                            public void run() {
                                for (ParkingListBean parkingListBean : localParking.parkingList) {
                                    try {
                                        if (TextUtils.isEmpty(parkingListBean.getParkingId())) {
                                            continue;
                                        }
                                        parkingDao.insertOrReplace(parkingListBean);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        if (cityDataDao != null) {
                            cityDataDao.getSession().runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    CityData cityData = cityDataDao.queryBuilder().where(
                                            CityDataDao.Properties.CityCode.eq(localParking.cityCode)).unique();
                                    if (cityData != null) {
                                        cityData.setParkingVersion(localParking.version);
                                    } else {
                                        cityData = new CityData();
                                        cityData.setCityCode(localParking.cityCode);
                                        cityData.setParkingVersion(localParking.version);
                                    }
                                    cityDataDao.insertOrReplace(cityData);
                                }
                            });
                        }
                        LogUtil.e( "=======城市" + localParking.cityCode + "本地数据写入完毕=====");
                    }
                }

                 @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    LogUtil.e( "=======城市本地数据写入出错=====");
                }

                 @Override
                public void onComplete() {
                    // No callback is notified when this pass ends; only the log records it.
                    LogUtil.e( "=======所有城市本地数据写入完毕=====");
                }
            });
    }

    /**
     * Fired by the early exits and failures of unzipParkingAssets, by a missing cache dir, and
     * after the first import pass completes.
     */
    public interface CompletionCallback {
        void onComplete();
    }

    /** The parking file's text as a LocalParking, or null when it is empty or does not parse. */
    private static LocalParking parseLocalParking(String text) {
        // Only fastjson's JSONException is caught here; other exceptions reach the stream's
        // onError.
        try {
            return JSON.parseObject(text, LocalParking.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
