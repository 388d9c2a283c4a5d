/*
 * Double arithmetic done through BigDecimal values built from Double.toString, so each operand is
 * taken at its shortest decimal form and the exact result is turned back into a double.
 */
package com.pelralia.educationproject.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    public static double round(double v, int scale, int roundingMode) {
        // Double.toString yields the short decimal form, like the methods below.
        // round(2.675, 2, ROUND_HALF_UP) gives 2.68, even though 2.675 is stored slightly below
        // itself.
        BigDecimal   b   =   new   BigDecimal(Double.toString(v));
        double   f1   =   b.setScale(scale,   roundingMode).doubleValue();
        return f1;
    }


    //提供精确的减法运算。
    public static double subtract2(double v1,double v2) {
        double result = 0;
        // NaN or infinite inputs throw NumberFormatException, since their strings are not
        // decimals.
        BigDecimal bd1 = new BigDecimal(Double.toString(v1));
        BigDecimal bd2 = new BigDecimal(Double.toString(v2));
        // Example: 1.0 - 0.9 gives 0.1 here, where plain doubles give 0.09999999999999998.
        result = bd1.subtract(bd2).doubleValue();
        return result;
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1
     *            被加数
     * @param v2
     *            加数
     * @return 两个参数的和
     */

    public static double add2(double v1, double v2)
    {
        double result = 0;

        BigDecimal bd1 = new BigDecimal(Double.toString(v1));
        BigDecimal bd2 = new BigDecimal(Double
                .toString(v2));

        // Example: 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004.
        result = bd1.add(bd2).doubleValue();

        return result;
    }


    //提供精确的乘法运算。
    public static double multiply2(double v1, double v2) {
        double result = 0;
        BigDecimal bd1 = new BigDecimal(Double.toString(v1));
        BigDecimal bd2 = new BigDecimal(Double.toString(v2));
        result = bd1.multiply(bd2).doubleValue();
        return result;
    }


    //提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
    //定精度，以后的数字四舍五入。

    public static double divide2(double v1, double v2, int scale) {

        double result = 0;

        BigDecimal bd1 = new BigDecimal(Double.toString(v1));

        BigDecimal bd2 = new BigDecimal(Double.toString(v2));

        // Rounds half up at scale digits, so divide2(2, 3, 2) gives 0.67; a zero divisor throws
        // ArithmeticException.
        result = bd1.divide(bd2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

        return result;

    }
}
