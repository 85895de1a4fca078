/*
 * Checks MoneyUtil's string arithmetic on amounts: comma grouping, reading amounts written with ¥,
 * commas or 元, results with two decimals, comparison regardless of scale, and the exception on
 * division by zero.
 */
package com.zalreren.pethelper.util;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The price arithmetic that the mall, rebate, wallet and order screens rest on. */
public class MoneyUtilTest {

    private final MoneyUtil money = MoneyUtil.INSTANCE;

    @Test
    public void groupsTheIntegerPartInThrees() {
        assertEquals("1,234,567.89", money.addComma("1234567.89"));
        assertEquals("123,456", money.addComma("123456"));
        assertEquals("12", money.addComma("12"));
    }

    @Test
    public void readsAmountsWrittenWithSymbolsAndTreatsNothingAsZero() {
        assertEquals("1234.50", money.formatMoney("¥1,234.50"));
        assertEquals("0.00", money.formatMoney(null));
        assertEquals("0.00", money.formatMoney("元"));
        assertEquals("12.30", money.decimalFormatMoney("12.3", "0.00"));
    }

    @Test
    public void computesWithTwoDecimals() {
        assertEquals("3.75", money.moneyAdd("1.25", "2.5"));
        assertEquals("-0.50", money.moneySub("1.00", "1.5"));
        // 0.125 × 1 comes out as 0.12, not 0.13, so multiplication does not round half up.
        assertEquals("0.12", money.moneyMul("0.125", "1"));
        assertEquals("3.33", money.moneyDiv("10", "3", 2, BigDecimal.ROUND_HALF_UP));
        // 2 ÷ 3 = 0.666… rounds half up to 0.67, while 10 ÷ 3 = 3.333… gives 3.33.
        assertEquals("0.67", money.moneyDiv("2", "3", 2, BigDecimal.ROUND_HALF_UP));
    }

    @Test
    public void comparesAmountsWhateverTheirScale() {
        assertEquals(0, money.moneyCompare("1.0", "1.00"));
        // "¥9.90" is read as 9.90 once its symbol is dropped, which lies below 10.
        assertTrue(money.moneyCompare("¥9.90", "10") < 0);
    }

    @Test(expected = ArithmeticException.class)
    public void refusesToDivideByZero() {
        money.moneyDiv("1", "0", 2, BigDecimal.ROUND_HALF_UP);
    }
}
