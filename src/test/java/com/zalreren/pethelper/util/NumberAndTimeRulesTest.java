/*
 * Checks NumberUtil's number texts (trailing zeros dropped, comma grouping, at most four decimals)
 * and TimeConvertUtil's playback clock and elapsed-time wording. The elapsed-time checks use
 * timestamps built from the current time.
 */
package com.zalreren.pethelper.util;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

/** The number and elapsed-time texts that counts, prices and post times are shown with. */
public class NumberAndTimeRulesTest {

    private final NumberUtil number = NumberUtil.INSTANCE;
    private final TimeConvertUtil time = TimeConvertUtil.INSTANCE;

    /**
     * Formats the moment lying millis before now as yyyy-MM-dd HH:mm:ss, the form
     * convertBeforeTime is given below.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void numbersDropTrailingZerosAndCutBeyondFourDecimals() {
        assertEquals("100", number.format("100"));
        assertEquals("12.5", number.format("12.50"));
        // 1234.56789 becomes 1,234.5678 rather than 1,234.5679, so the fifth decimal is cut off,
        // not rounded.
        assertEquals("1,234.5678", number.format("1234.56789"));
        assertEquals("0", number.format("0"));
        assertEquals("3.14", number.cutTwo("3.14159", 2));
        assertEquals("1,234.50", NumberUtil.getAmountValue("1234.5"));
        // Here the first argument 10 matches the ten decimals of the quotient: 10 ÷ 3 gives
        // 3.3333333333.
        assertEquals("3.3333333333", number.div(10, "10", "3").toPlainString());
    }

    @Test
    public void playbackTimesShowHoursOnlyWhenThereAreAny() {
        assertEquals("01:05", time.formatMs(65_000));
        // 3,725,000 ms is 3,725 s, that is 1 h 2 min 5 s; 999 ms is under one second and shows
        // 00:00.
        assertEquals("01:02:05", time.formatMs(3_725_000));
        assertEquals("00:00", time.formatMs(999));
    }

    @Test
    public void postTimesReadAsMomentsOrMinutesAgoWithinTheSameDay() {
        // in the first minutes of a day, minutes ago can be yesterday
        assumeTrue(ago(0).substring(0, 10).equals(ago(5 * 60_000 + 1_000).substring(0, 10)));
        // Ten seconds reads as 刚刚, forty as 半分钟前, and five minutes and one second as 5分钟前.
        assertEquals("刚刚", time.convertBeforeTime(ago(10_000)));
        assertEquals("半分钟前", time.convertBeforeTime(ago(40_000)));
        assertEquals("5分钟前", time.convertBeforeTime(ago(5 * 60_000 + 1_000)));
    }
}
