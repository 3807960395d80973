/*
 * Maps period codes to Chinese labels: -1 permanent, 1 month, 2 quarter, 3 half year, 4 year; any
 * other code gives an empty string.
 */
package com.qualeno.global.utils;

public class UnitUtil {


    public static String getUnit(int unit) {
        if (unit == -1)
            return "永久";
        else if (unit == 1)
            return "月";
        else if (unit == 2)
            return "季";
        else if (unit == 3)
            return "半年";
        else if (unit == 4)
            return "年";
        else return "";
    }
}
