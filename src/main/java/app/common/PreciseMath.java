/*
 * Decimal arithmetic for doubles. Each operand goes through Double.toString into a BigDecimal, so
 * its short decimal form is used rather than its binary value; the operation runs in BigDecimal
 * and is converted back to double. round and the division helpers round HALF_UP at a given scale,
 * and the string helpers produce fixed or trimmed decimals.
 */
package app.common;

import java.math.BigDecimal;

/**
 * 精度计算
 */
public class PreciseMath {

    // 除法运算默认精度
    public static final int DEFAULT_SCALE = 10;

    /**
     * 对double类型数据进行四舍五入求值
     */
    public static double round(double value, int scale) {
        // Example: round(2.675, 2) works on "2.675" and gives 2.68, where scaling the double by
        // 100 and rounding gives 2.67.
        if (scale < 0) {
            throw new IllegalArgumentException("scale不能小于0");
        }
        // 解析为String构造BigDecimal，保证结果精确; 1代表除数
        return new BigDecimal(Double.toString(value)).
                divide(new BigDecimal("1"), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static String formatDecimal(double v, int scale) {
        String strV = String.valueOf(PreciseMath.round(v, scale));
        // toPlainString expands any exponent form that String.valueOf produced, such as 1.0E10.
        strV = new BigDecimal(strV).toPlainString();//字符串化
        int index = strV.indexOf(".");
        // Adds a point only when none exists, which happens after expanding large values: 1.0E10
        // with scale 2 becomes 10000000000.0, then is padded below.
        if (index < 0 && scale > 0) {
            //添加小数点
            strV = strV + ".0";
            index = strV.indexOf(".");
        }
        if (index > 0) {
            //获取小数的个数
            int counts = strV.length()-(index + 1);
            // Example: 3.5 with scale 3 has 1 decimal and gets two zeros, giving 3.500.
            if (scale > counts) {
                //小数不足原有的精度，使用0加到尾部
                for (int i = 0; i < scale-counts; i++) {
                    strV = strV + "0";
                }
            } else if(scale < counts) {//小数多余精度保留，再次进行处理
                strV =  strV.substring(0, index);
            }
        }
        return strV;
    }

    /**
     * 对double类型数据进行减法精确计算
     */
    public static double subtract2(double v1, double v2) {
        // Example: 0.3 - 0.1 gives 0.2, where plain double subtraction gives 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 对double类型数据进行除法精确计算 默认精度10，四舍五入
     */
    public static double divideDefault(double v1, double v2) {
        return divide2(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 对double类型数据进行除法精确计算
     * 可以指定精度
     */
    public static double divide2(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale不能小于0");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Example: 1 / 3 at scale 2 gives 0.33; a zero divisor makes BigDecimal throw
        // ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 对double类型数据进行加法精确计算
     */
    public static double add2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Example: 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004.
        return b1.add(b2).doubleValue();
    }

    /**
     * 对double类型数据进行乘法精确计算
     */
    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Example: 1.1 × 3 gives 3.3 instead of 3.3000000000000003.
        return b1.multiply(b2).doubleValue();
    }

    public static String stripTrailingZeros(double value){
        String s = String.valueOf(value);
        // Exponent forms are expanded first: 1.0E-5 becomes 0.000010 and ends as 0.00001.
        if (s.indexOf("E") > 0) {
            s = new BigDecimal(s).toPlainString();
        }
        // The point check keeps zeros in whole numbers: 1.0E10 expands to 10000000000 with no
        // point and is left as it is, while 3.0 loses its zero and then its point, giving 3.
        if (s.indexOf(".") > 0) {
            //正则表达
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

}
