/*
 * Checks three input filters by giving an EditText only the filter under test and feeding it text
 * in three ways: key by key through append, whole through setText, or inserted at a position.
 * Appending one key at a time means each keystroke passes the filter on its own, against the text
 * already there. The goods-number filters report a refusal with a toast, so those tests check the
 * message as well as the field.
 */
package com.lanrolio.kexin.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.example.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The money and quantity filters, typed into an EditText one key at a time. */
@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest {

    private static EditText field(InputFilter filter) {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{filter});
        return et;
    }

    /**
     * Appends one character at a time, so the filter sees each key with the current text as its
     * destination. The result is the whole field after the last key, including anything typed into
     * it earlier.
     */
    private static String type(EditText et, String keys) {
        for (char c : keys.toCharArray()) {
            et.append(String.valueOf(c));
        }
        return et.getText().toString();
    }

    private static String lastToast() {
        // Reads the text of the most recent toast from its tv_description view, so call it only
        // after a refusal has shown a toast in this test.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_description)).getText().toString();
    }

    @Test
    public void cashierAmountTakesOneDecimalUpToNinePointNine() {
        // A leading point is dropped, then 0 is kept and a is dropped. In 1..55 the second point
        // and the second 5 are refused, leaving one decimal place. In 99.9 the second 9 would make
        // 99, above 9.9, so only 9.9 remains.
        assertEquals("0", type(field(new CashierInputFilter()), ".0a"));
        assertEquals("1.5", type(field(new CashierInputFilter()), "1..55"));
        assertEquals("9.9", type(field(new CashierInputFilter()), "99.9"));
    }

    @Test
    public void goodsNumberTakesSingleDigitsUpToTheMax() {
        EditText et = field(new CashierGoodsNumberInputFilter(12));
        // A leading zero is refused with the greater-than-zero message.
        assertEquals("", type(et, "0"));
        assertEquals("请输入大于0的数字", lastToast());
        // The same field carries on from here: a is dropped and 1 then 0 give 10. A following 5
        // would make 105, above 12, so it is refused with the maximum message.
        assertEquals("10", type(et, "a10"));
        assertEquals("10", type(et, "5"));
        assertEquals("最多只能购买12件", lastToast());
        // A whole two-digit value put in with setText is refused outright, leaving the field
        // empty. No toast is shown for it, which the unchanged count proves.
        int toasts = ShadowToast.shownToastCount();
        et.setText("11");
        assertEquals("", et.getText().toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void goodsDetailsNumberTakesWholeNumbersUpToTheMax() {
        EditText et = field(new GoodsDetailsCashierGoodsNumberInputFilter(12));
        assertEquals("", type(et, "0"));
        assertEquals("请输入大于0的数字", lastToast());
        // This filter accepts a whole number put in with setText, unlike the one above. A typed 3
        // would make 123 and is refused, while text with a non-digit in it is rejected whole.
        et.setText("12");
        assertEquals("12", type(et, "3"));
        assertEquals("最多只能购买12件", lastToast());
        et.setText("1a");
        assertEquals("", et.getText().toString());
    }

    @Test
    public void goodsNumbersCheckTheDigitWhereItIsTyped() {
        for (InputFilter filter : new InputFilter[]{new CashierGoodsNumberInputFilter(20), new GoodsDetailsCashierGoodsNumberInputFilter(20)}) {
            EditText et = field(filter);
            et.setText("1");
            // Inserting 3 at the front would make 31, above 20. The check uses the digit where it
            // lands, so 3 is refused even though it is within range on its own.
            et.getText().insert(0, "3");
            assertEquals("1", et.getText().toString());
            assertEquals("最多只能购买20件", lastToast());
        }
    }

    @Test
    public void decimalDigitsLimitsThePlacesAfterThePoint() {
        EditText et = field(new DecimalDigitsInputFilter(2));
        // The third place after the point is refused as it is typed. Text that already carries
        // three places is refused whole through setText, leaving the field empty.
        assertEquals("3.14", type(et, "3.141"));
        et.setText("1.234");
        assertEquals("", et.getText().toString());
    }
}
