package dalravex.idcard;

import android.graphics.Point;
import android.graphics.Rect;

import java.lang.reflect.Field;

/**
 * 识别界面用的工具：按名字取资源 id、按中心点取矩形
 */
public class ViewUtil {

    /**
     * 取 packageName 的 R 类中 className 类型（id、layout、drawable、color、raw…）名为 name 的资源 id，
     * 找不到时为 0
     */
    public static int getResourseIdByName(String packageName, String className, String name) {
        try {
            Class<?> r = Class.forName(packageName + ".R$" + className);
            Field field = r.getField(name);
            return field.getInt(null);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** 以 center 为中心、宽 width 高 height 的矩形 */
    public static Rect rectGivenCenter(Point center, int width, int height) {
        return new Rect(center.x - width / 2, center.y - height / 2,
                center.x + width / 2, center.y + height / 2);
    }
}
