package com.db.nps.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets an amount field hold an optional minus (PaymentActivity.calc writes one for an overpayment,
 * which the submit refuses), at most digitsBeforeDot digits before the decimal point and
 * digitsAfterDot after it; an edit that would break that is refused.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeDot, int digitsAfterDot) {
        pattern = Pattern.compile("-?[0-9]{0," + digitsBeforeDot + "}(\\.[0-9]{0," + digitsAfterDot + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
