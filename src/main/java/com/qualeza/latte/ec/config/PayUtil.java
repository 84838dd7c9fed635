/*
 * Formats amounts to a fixed number of decimals: the two formatToNumber overloads build a
 * DecimalFormat pattern of scale zeros and round half-even, while formatDotTwoPoint uses
 * String.format and rounds half-up; all use the default locale's symbols.
 */
package com.qualeza.latte.ec.config;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PayUtil {

    /**
     * Default of two decimal places; it is not final, so any assignment changes it for every
     * reader.
     */
    public static int NUMBER_COUT = 2;

    /**
     * 只能为double型
     */
    public static String formatToNumber(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        // With scale 0 the value is rounded half-even to a whole number, so 2.5 gives "2" and 3.5
        // gives "4".
        if (scale == 0) {
            return new DecimalFormat("0").format(value);
        }
        String formatStr = "0.";
        for (int i = 0; i < scale; i++) {
            formatStr = formatStr + "0";
        }
        return new DecimalFormat(formatStr).format(value);
    }

    /**
     * 既能为double,也能为string类型
     */
    public static String formatToNumber(String value, int scale) {
        // Scale 3 produces the pattern "0.000"; a null or empty value yields an empty string.
        String formatStr = "0.";
        if (!TextUtils.isEmpty(value)) {
            try {
                if (scale < 0) {
                    throw new IllegalArgumentException(
                            "The   scale   must   be   a   positive   integer   or   zero");
                }
                if (scale == 0) {
                    return new DecimalFormat("0").format(new BigDecimal(value));
                }
                for (int i = 0; i < scale; i++) {
                    formatStr = formatStr + "0";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // new BigDecimal is outside the try, so a non-numeric string such as "abc" throws
        // NumberFormatException to the caller.
        return new DecimalFormat(formatStr).format(new BigDecimal(value));
    }

    /**
     * 保留两位小数
     *
     * @return value
     */
    public static String formatDotTwoPoint(double value) {
        // Rounds half-up, so 0.125 gives "0.13" here while formatToNumber(0.125, 2) gives "0.12".
        return String.format("%.2f", value);
    }

}
