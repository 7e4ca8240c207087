/*
 * Helpers for files, images, assets and Base64 on Android, written as static methods that share no
 * state. The image helpers decode in two passes: a bounds-only decode fills in the size,
 * calculateInSampleSize turns that size into a shrink factor, and the real decode uses that
 * factor. bitmapToString builds on getSmallBitmap to produce a compressed JPEG as Base64 text. The
 * copy, write and read helpers stream through 1024-byte buffers, and several of them catch I/O
 * errors and report them through a false, null or partial result instead of throwing. obbFile and
 * obbDir prepare a target path before a write, creating any missing parent folders.
 */
package com.dalvivo.framework.android.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.dalvivo.base_library.util.CheckLogicUtil;

import ioutil.IoUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileUtil {
    /**
     * Private, so the class is used only through its static methods.
     */
    private FileUtil() {
    }

    /**
     * Downsamples the image toward 480x800 through getSmallBitmap, then re-encodes it as JPEG at
     * quality 40. The bytes come back as Base64 with the DEFAULT flag, which breaks the output
     * into lines.
     */
    public static String bitmapToString(String filePath) {

        Bitmap bm = getSmallBitmap(filePath);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] bt = baos.toByteArray();
        LogUtil.d("d","压缩后的大小="+bt.length);
        return  Base64.encodeToString(bt, Base64.DEFAULT);
    }

    /**
     * Writes the bitmap as PNG. PNG is lossless, so the quality value 90 is ignored. Returns false
     * when the file could not be written, which can leave an empty or partial file.
     */
    public static boolean Bitmap2File(Bitmap bitmap, File file) {
        try (FileOutputStream fos = new FileOutputStream(file);) {
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            return written;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Replaces any existing content of file with bytes. An IOException is only printed, so the
     * caller gets no sign of failure.
     */
    public static void byte2File(byte[] bytes, File file) {
        try (FileOutputStream fos = new FileOutputStream(file);
             BufferedOutputStream bos = new BufferedOutputStream(fos)) {
            bos.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when either file is null or a directory, or when the copy fails part way.
     * newFile is overwritten from the start, and true means the source was read through to end of
     * stream.
     */
    public static boolean copyFileTo(File oldFile, File newFile) {
        if (null == oldFile || null == newFile || oldFile.isDirectory() || newFile.isDirectory()) {
            return false;
        }
        if (!oldFile.getParentFile().exists()) {
            oldFile.getParentFile().mkdirs();
        }
        // Creating the missing parent folders lets the FileOutputStream below open a path whose
        // folders don't exist yet.
        if (!newFile.getParentFile().exists()) {
            newFile.getParentFile().mkdirs();
        }
        try (FileInputStream in = new FileInputStream(oldFile);
             FileOutputStream out = new FileOutputStream(newFile)) {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * 计算图片的压缩比率
     *
     * @param options   参数
     * @param reqWidth  目标的宽度
     * @param reqHeight 目标的高度
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        // A factor of 1 means no downsampling, and it stays 1 when the image fits within both
        // target sides.
        int inSampleSize = 1;
        // Example: a photo 3000 wide and 4000 high with a 480x800 target gives round(4000/800)=5
        // and round(3000/480)=6. The smaller ratio, 5, is kept so that neither side drops far
        // below its target.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 根据URL创建本地文件名
     *
     * @param url 有后缀的URL
     */
    public static String converUrlToName(String url) {
        Uri imageUri = Uri.parse(url);
        String query = imageUri.getQuery();
        if (CheckLogicUtil.isEmpty(query)) {
            return imageUri.getLastPathSegment();
        }
        query = query.replace('=', '_');
        query = query.replace('&', '_');
        return query + imageUri.getLastPathSegment();
    }

    /**
     * Deletes the source only after a successful copy. If the deletion fails, the copy stays in
     * place and false is still returned.
     */
    public static boolean cutFileTo(File oldFile, File newFile) {
        if (copyFileTo(oldFile, newFile)) {
            if (deleteFile(oldFile)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only an existing regular file is deleted; directories and missing paths return false.
     */
    public static boolean deleteFile(File file) {
        if (file.exists() && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Uses Base64.DEFAULT, which breaks the output into lines.
     */
    public static String encodeBase64File(String path) throws Exception {
        return encodeBase64File(path, Base64.DEFAULT);
    }

    /**
     * 将assets文件读取为字符串
     *
     * @param fileName asset文件名
     */
    @SuppressWarnings("deprecation")
    public static String getAssetJson(String fileName, Context context) {
        // Lines are joined without separators because readLine drops line endings, and the reader
        // uses the platform default charset. On an I/O error, whatever text was read so far,
        // possibly none, is returned.
        StringBuilder sb = new StringBuilder();
        // Only the reader is closed; the context's shared asset manager stays open.
        AssetManager am = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 返回：.jpg / .doc /""
     */
    public static String getExtension(String str) {
        if (str == null)
            return null;
        // The last dot wins, so "a.tar.gz" gives ".gz". A dot at index 0 also counts, so
        // ".nomedia" is returned whole.
        int i = str.lastIndexOf(".");// 获取(.)最后出现的下标
        if (i >= 0) {
            return str.substring(i);// 从下标开始截取后面所有含(.)的字符串
        }
        return "";
    }

    public static String getFileName(File file) {
        if ((file == null) || file.isDirectory()) {
            return null;
        }
        String fileName = file.getName();
        // Cuts the extension from the end: "photo.jpg" has length 9 and its extension has length
        // 4, so index 5 keeps "photo". A name with no dot is returned unchanged.
        int index = fileName.length() - getExtension(fileName).length();
        return fileName.substring(0, index);
    }

    /**
     * 根据URL取得文件名字
     */
    public static String getFileNameAndExtend(String uri) {
        // Keeps the text after the last slash, so "a/b/c.png" gives "c.png" and a trailing slash
        // gives an empty string. A string with no slash comes back as is.
        int indexForXie = uri.lastIndexOf("/");
        String fileName;
        if (indexForXie > -1) {
            fileName = uri.substring(indexForXie + 1);
            return fileName;
        }
        return uri;
    }

    /**
     * Decodes the file scaled toward a landscape target 800 wide and 480 high. Returns null if the
     * file can't be decoded as an image.
     */
    public static Bitmap getHortalBitmap(String filePath) {
        // 获取这个图片的宽和高，注意此处的bitmap为null
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight and allocates no pixels. The second
        // pass, with inJustDecodeBounds cleared, decodes at the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options); // 此时返回bm为空

        // 计算缩放比
        options.inSampleSize = calculateInSampleSize(options, 800, 480);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Uses the same two-pass decode as getHortalBitmap, but toward a portrait target 480 wide and
     * 800 high, the size bitmapToString relies on.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        // 获取这个图片的宽和高，注意此处的bitmap为null
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options); // 此时返回bm为空
        // 计算缩放比
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static boolean isExists(String filePath) {
        // A null or empty path returns false without touching the file system.
        if (CheckLogicUtil
                .isEmpty(filePath)) {
            return false;
        }
        return new File(filePath).exists();
    }

    /**
     * Creates dir and any missing ancestors; an existing directory is left as is.
     */
    public static void obbDir(File dir) {
        if (!dir.exists())
            dir.mkdirs();
    }

    /**
     * Recreates file as empty if it exists; otherwise creates it along with any missing parent
     * folders.
     */
    public static void obbFile(File file) throws IOException {
        obbFile(file, false);
    }

    /**
     * Closes the file stream once the text is read. Line endings are dropped, so the lines "a" and
     * "b" read back as "ab".
     */
    public static String readStrFromFile(String filePath) throws IOException {
        try (InputStream in = new FileInputStream(new File(filePath))) {
            return readStrFromInputStream(in);
        }
    }

    /**
     * Reads with the platform default charset and closes in through the reader when done, so the
     * caller can't reuse the stream afterwards.
     */
    public static String readStrFromInputStream(InputStream in) throws IOException {
        try (BufferedReader br = new BufferedReader(new InputStreamReader(in));) {
            StringBuffer str = new StringBuffer();
            String line = null;
            while ((line = br.readLine()) != null) {
                str.append(line);
            }
            return str.toString();
        }
    }

    /**
     * Works like getAssetJson but decodes as UTF-8. The stream is closed only when reading
     * completes, and an I/O error returns the text read so far.
     */
    public static String readTextFileFromAssets(Context context, String path) {
        AssetManager assetManager = context.getAssets();
        StringBuilder sb = new StringBuilder();
        InputStream in = null;
        try {
            in = assetManager.open(path);
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String saveAssets(Context context, String fileName, String relativePath) {
        // Files go under the app's external "dalvivo" directory. getExternalFilesDir can return null
        // when storage is unavailable. The asset name is reused as the output file name.
        File file = new File(context.getExternalFilesDir("dalvivo"), relativePath);
        // mkdirs also creates intermediate folders. If it fails, null is returned before any asset
        // is read.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        File newFile = new File(file, fileName);
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            byte[] buffer = new byte[1024];
            fos = new FileOutputStream(newFile);
            is = context.getAssets().open(fileName);
            int len = -1;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // On success the absolute path of the copy is returned; any exception yields null
            // instead.
            String path = newFile.getAbsolutePath();
            LogUtil.e(path);
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed whether or not the copy succeeded, and an error while
            // closing is only printed.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The stream is opened before obbFile runs and truncates the file itself, so obbFile keeps the
     * open file. Missing parent directories make the constructor fail first, and that error is
     * swallowed.
     */
    public static void writeStrToFile(File file, String message) {
        try (FileOutputStream outStream = new FileOutputStream(file)) {
            FileUtil.obbFile(file, true);
            outStream.write(message.getBytes());
            outStream.flush();
        } catch (IOException e) {
        }
    }

    /**
     * Always closes is, even on failure. Errors are rethrown unchecked, and the target may be
     * partial.
     */
    public static void writeToFile(InputStream is, File targetPath) {
        try (OutputStream output = new FileOutputStream(targetPath)) {
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = is.read(buf, 0, 1024)) != -1) {
                output.write(buf, 0, bytesRead);
            }
            output.close();
            is.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * 将文件转换成Base64编码的字符串
     */
    public static String encodeBase64File(String path, int flag) {
        // Reads the whole file into one buffer sized from file.length() and encodes it with the
        // given Base64 flags, such as DEFAULT or NO_WRAP.
        File file = new File(path);
        byte[] buffer = null;
        try (FileInputStream inputFile = new FileInputStream(file)) {
            // 文件长度
            buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
        } catch (IOException e) {
        }
        return Base64.encodeToString(buffer, flag);
    }

    /**
     * With add set to true, an existing file keeps its content; with add set to false, it is
     * deleted and recreated empty. A missing file is created empty along with its parent folders,
     * whatever add is.
     */
    public static void obbFile(File file, boolean add) throws IOException {
        if (file.exists()) {
            if (!add) {
                file.delete();
                file.createNewFile();
            }
        } else {
            obbDir(file.getParentFile());
            file.createNewFile();
        }
    }

    /**
     * A null or empty path returns false. Otherwise the File overload applies, which deletes only
     * a regular file.
     */
    public static boolean deleteFile(String apkPath) {
        if (!CheckLogicUtil.isEmpty(apkPath)) {
            return deleteFile(new File(apkPath));
        }
        return false;
    }

    /**
     * Example: "/sdcard/a/pic.jpg" gives "pic.jpg", whose extension ".jpg" has length 4 and is cut
     * off to leave "pic". With no dot, the name after the last slash is returned whole.
     */
    public static String getFileName(String path) {
        int indexForXie = path.lastIndexOf("/");
        String fileName;
        String extend;
        if (indexForXie > -1) {
            fileName = path.substring(indexForXie + 1);
        } else {
            fileName = path;
        }
        extend = getExtension(fileName);
        int index = TextUtils.isEmpty(extend) ? 0 : extend.length();
        if (index > 0) {
            fileName = fileName.substring(0, fileName.length() - index);
        }
        return fileName;
    }

}
