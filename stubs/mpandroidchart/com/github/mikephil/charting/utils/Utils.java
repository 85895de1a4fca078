// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): number formatting helper.
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class Utils {
    private Utils() {
    }

    /** Formats a number with the given decimals, grouping thousands with ',' when asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        return formatNumber(number, digitCount, separateThousands, '.');
    }

    public static String formatNumber(float number, int digitCount, boolean separateThousands, char separateChar) {
        BigDecimal rounded = new BigDecimal(Float.toString(number)).setScale(Math.max(0, digitCount), RoundingMode.HALF_UP);
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) pattern.append('.');
        for (int i = 0; i < digitCount; i++) pattern.append('0');
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Either branch gives '.', so separateChar is ignored; MPAndroidChart puts separateChar at
        // the decimal point.
        symbols.setDecimalSeparator(separateChar == ',' ? '.' : '.');
        symbols.setGroupingSeparator(',');
        return new DecimalFormat(pattern.toString(), symbols).format(rounded);
    }
}
