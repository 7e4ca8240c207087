/*
 * Two string helpers, digit grouping and regex-based removal. Each returns null for null or empty
 * input.
 */
package app.common;

import android.text.TextUtils;

/**
 * 字符串格式处理
 */
public class StringFormatUtil {
    /**
     *
     * @param numStr 数字string
     * @param separator 分割符
     * @param size  每组位数
     */
    public static String groupDigits(String numStr, String separator, int size) {
        if(TextUtils.isEmpty(numStr)){
            return null;
        }

        //判断是否有小数点
        boolean hasDot=false;
        String[] temp=null;
        StringBuilder sbs =null;
        // Only the integer part is grouped, and the fraction after the first dot is put back
        // unchanged. 1234567.89 with "," and 3 gives 1,234,567.89.
        if(numStr.contains(".")){
            temp=numStr.split("\\.");
            sbs = new StringBuilder(temp[0]);
            hasDot=true;
        }else{
            sbs = new StringBuilder(numStr);
        }
        StringBuilder sbn = new StringBuilder();
        StringBuilder sbt =  new StringBuilder();
        // Each pass takes size digits off the right and puts them in front of the result with the
        // separator: 1234567 becomes ,567, then ,234,567, then 1,234,567. size must be positive,
        // because each pass has to shorten sbs.
        while (sbs.length() > 0) {
            if (sbs.length() <= size) {
                sbn.insert(0, sbs);
                break;
            }
            sbt.append(separator);
            sbt.append(sbs.substring(sbs.length() - size, sbs.length()));
            sbn.insert(0, sbt);
            sbs.delete(sbs.length() - size, sbs.length());
            sbt.delete(0, sbt.length());
        }
        if(hasDot){
            sbn.append("."+temp[1]);
        }
        return sbn.toString();
    }


    /**
     * 去除匹配正则的内容
     * @param text  原字符串
     * @param removeMatch  正则, 例如 "(\\s*|\t|\r|\n)"
     */
    public static String removeMatches(String text, String removeMatch) {
        if(TextUtils.isEmpty(text)){
            return null;
        }
        // removeMatch is a regular expression, so literal metacharacters in it must be escaped.
        return text.replaceAll(removeMatch,"");

    }


}
