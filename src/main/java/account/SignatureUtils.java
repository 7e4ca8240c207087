/*
 * Returns the Base64 form of the first certificate a package was signed with, or null when the
 * package is not found or has no signatures.
 */
package account;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

/**
 * 签名工具类
 * 提供应用签名获取功能
 */
public class SignatureUtils {

    /**
     * 获取应用签名信息
     * 
     * @param manager PackageManager实例
     * @param packageName 应用包名
     * @return Base64编码的签名字符串
     */
    public static String getAppSignature(PackageManager manager, String packageName) {
        try {
            PackageInfo info = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures.length > 0) {
                // NO_WRAP keeps the result on one line, with no trailing newline.
                String encodedSign = Base64.encodeToString(signatures[0].toByteArray(), Base64.NO_WRAP);
                new StringBuilder().append("Signature: ").append(encodedSign);
                return encodedSign;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the lookup throws or the signature array is empty.
        return null;
    }
}
