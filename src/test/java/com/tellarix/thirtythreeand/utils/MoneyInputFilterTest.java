/*
 * Feeds MoneyInputFilter single keystrokes as an EditText would and checks what the field would
 * then hold: digit, dot, decimal and maximum-value rules.
 */
package com.tellarix.thirtythreeand.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoneyInputFilterTest {

    /** What typing source at the end of dest leaves in the field. */
    private static String type(MoneyInputFilter filter, String dest, String source) {
        // dstart and dend both at the end of dest make this an insertion after the existing text.
        CharSequence out = filter.filter(source, 0, source.length(), new SpannedString(dest), dest.length(), dest.length());
        // By the InputFilter contract, null keeps source as typed; an empty result refuses it and
        // leaves dest unchanged.
        return dest + (out == null ? source : out.toString());
    }

    @Test
    public void acceptsAmountsWithTwoDecimals() {
        MoneyInputFilter f = new MoneyInputFilter();
        assertEquals("1", type(f, "", "1"));
        assertEquals("12.", type(f, "12", "."));
        assertEquals("12.5", type(f, "12.", "5"));
        assertEquals("12.55", type(f, "12.5", "5"));
        assertEquals("0.", type(f, "0", "."));
        // Replacing the whole of "12" (positions 0 to 2) leaves only the new character.
        CharSequence over = f.filter("5", 0, 1, new SpannedString("12"), 0, 2); // typed over the selected amount
        assertEquals("5", over == null ? "5" : over.toString());
    }

    @Test
    public void refusesBadInput() {
        MoneyInputFilter f = new MoneyInputFilter();
        assertEquals("", type(f, "", "."));
        // "0" followed by a digit is refused, so no amount starts with a zero unless a dot
        // follows.
        assertEquals("0", type(f, "0", "5"));
        assertEquals("12", type(f, "12", "a"));
        assertEquals("1.5", type(f, "1.5", "."));
        assertEquals("1.55", type(f, "1.55", "5"));
    }

    @Test
    public void decimalLengthAndMaxValueAreSettable() {
        MoneyInputFilter f = new MoneyInputFilter();
        // With the defaults, 10000 is accepted and a sixth digit is refused.
        assertEquals("10000", type(f, "1000", "0"));
        assertEquals("10000", type(f, "10000", "0"));

        // With one decimal place and a ceiling of 100000, 100000 now fits, 1000001 does not, and a
        // second decimal is refused.
        f.setDecimalLength(1);
        f.setMaxValue(100000);
        assertEquals("100000", type(f, "10000", "0"));
        assertEquals("100000", type(f, "100000", "1"));
        assertEquals("1.5", type(f, "1.", "5"));
        assertEquals("1.5", type(f, "1.5", "5"));
    }
}
