/*
 * Makes a blurred copy of a bitmap with RenderScript's intrinsic blur, after first scaling it
 * down. The result has the scaled size, not the source size: 1000x500 at 0.4 becomes 400x200. Any
 * exception returns null, and the finally block destroys the allocations, script and RenderScript
 * context on every path.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class ImageBlur {

    //高斯模糊
    public static final float BLUR_SCALE = 0.4f;//图片缩放比例
    /**
     * The intrinsic blur accepts radii above 0 and up to 25.
     */
    public static final float BLUR_RADIUS = 14f;//模糊度(高斯模的范围值)

    public static Bitmap blurBitmap(Context context, Bitmap srcBitmap) {
        RenderScript rs = null;
        ScriptIntrinsicBlur blurScript = null;
        Allocation input = null;
        Allocation output = null;
        try {
            //计算图片缩小后的长宽
            int width = Math.round(srcBitmap.getWidth() * BLUR_SCALE);
            int height = Math.round(srcBitmap.getHeight() * BLUR_SCALE);

            //将缩小后的图片做为预渲染的图片。
            Bitmap inputBitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, false);
            //创建一张渲染后的输出图片。
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
            //创建RenderScript内核对象
            rs = RenderScript.create(context);
            //创建一个模糊效果的处理RenderScript的工具对象
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            //使用Allocation类来创建和分配内存空间
            input = Allocation.createFromBitmap(rs, inputBitmap);
            output = Allocation.createFromBitmap(rs, outputBitmap);
            //设置渲染的模糊程度
            blurScript.setRadius(BLUR_RADIUS);
            //设置blurScript对象的输入内存
            blurScript.setInput(input);
            //将输出数据保存到输出内存中
            blurScript.forEach(output);
            //将输出内存的数据复制到输出图片中
            output.copyTo(outputBitmap);

            // The returned bitmap stays valid after finally runs, because only RenderScript
            // objects are destroyed there.
            return outputBitmap;
        } catch (Exception e) {
            // A null result means the blur failed, so callers must handle null.
            return null;
        } finally {
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
            if (rs != null) {
                rs.destroy();
            }
        }
    }
}
