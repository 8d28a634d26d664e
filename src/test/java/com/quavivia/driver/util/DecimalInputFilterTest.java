/*
 * Checks DecimalInputFilter with a maximum of 1000 and two decimals. Keys are appended one at a
 * time to an EditText, so the filter judges each as a separate edit and a refused key leaves the
 * text unchanged.
 */
package com.quavivia.driver.util;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.text.SpannableString;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fee inputs' filter: digits and one dot, at most two decimals, at most the maximum value. */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    private EditText type(String... keys) {
        EditText fee = new EditText(RuntimeEnvironment.getApplication());
        fee.setFilters(new InputFilter[]{new DecimalInputFilter(1000, 2)});
        for (String key : keys) {
            // Each append is one edit for the filter to accept or refuse.
            fee.getText().append(key);
        }
        return fee;
    }

    @Test
    public void keepsAValidAmount() {
        assertEquals("12.35", type("1", "2", ".", "3", "5").getText().toString());
    }

    @Test
    public void rejectsALeadingDotASecondDotAndLetters() {
        // Trace: the leading dot is refused, 1 and the first dot stay, a and the second dot are
        // refused, and 5 stays, giving 1.5.
        assertEquals("1.5", type(".", "1", ".", "a", ".", "5").getText().toString());
    }

    @Test
    public void rejectsAThirdDecimal() {
        assertEquals("3.14", type("3", ".", "1", "4", "1").getText().toString());
    }

    @Test
    public void rejectsAValueOverTheMaximum() {
        // 9999 would exceed 1000, so only the fourth 9 is dropped.
        assertEquals("999", type("9", "9", "9", "9").getText().toString());
    }

    @Test
    public void rejectsASecondDotFromTheKeyboard() {
        EditText fee = type("1", ".");
        // A spanned source, like the text a keyboard sends, must be filtered the same way as a
        // plain string.
        fee.getText().append(new SpannableString("."));
        assertEquals("1.", fee.getText().toString());
    }

    @Test
    public void rejectsAValueOverTheMaximumTypedInsideTheNumber() {
        EditText fee = type("1", "0", "0", ".", "5");
        // Inserting 0 at index 3 would give 1000.5, which is over 1000, so the text stays 100.5.
        fee.getText().insert(3, "0");
        assertEquals("100.5", fee.getText().toString());
    }
}
