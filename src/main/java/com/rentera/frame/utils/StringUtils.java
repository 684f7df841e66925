/*
 * Null-safe emptiness test and two-decimal formatting for numbers or numeric text, with "0.00" as
 * the fallback.
 */
package com.rentera.frame.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 保留两位小数（四舍五入），如 12.5 → "12.50"
     */
    public static String reserve2(double value) {
        // BigDecimal.valueOf throws on NaN and infinities, so they map to "0.00" here.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        // valueOf uses the double's shortest decimal text, so 2.675 rounds to "2.68" instead of
        // following its binary value.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 数值对象或数字文本保留两位小数；null 或不是数字时为 "0.00"
     */
    public static String reserve2(Object value) {
        if (value instanceof Number) {
            return reserve2(((Number) value).doubleValue());
        }
        if (value != null) {
            try {
                // Example: " 3.14159 " becomes "3.14"; "abc" or "NaN" throws and falls through to
                // "0.00".
                return new BigDecimal(value.toString().trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
            } catch (NumberFormatException e) {
                // 不是数字
            }
        }
        return "0.00";
    }
}
