package com.qualeno.helper.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalFormatUtils {

    /**
     * value with exactly precision decimals, rounded half up: format(2, 1.005) is "1.01",
     * format(0, 3.5) is "4". A negative precision counts as 0.
     */
    public static String format(int precision, double value) {
        return new BigDecimal(String.valueOf(value))
                .setScale(Math.max(precision, 0), RoundingMode.HALF_UP)
                .toPlainString();
    }
}
