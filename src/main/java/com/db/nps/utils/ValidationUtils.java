package com.db.nps.utils;

import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks on the text of an input field; each returns true when the text passes.
 */
public class ValidationUtils {

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean nonEmpty(EditText editText) {
        return !text(editText).isEmpty();
    }

    public static boolean matchMinLength(EditText editText, int minLength) {
        return text(editText).length() >= minLength;
    }

    /**
     * Letters, digits and spaces only (an empty text passes).
     */
    public static boolean noSpecialCharacters(EditText editText) {
        return text(editText).matches("[A-Za-z0-9 ]*");
    }

    public static boolean validateEmail(EditText editText) {
        return Patterns.EMAIL_ADDRESS.matcher(text(editText)).matches();
    }

    public static boolean mobileNumberValidation(EditText editText, Pattern pattern) {
        return pattern.matcher(text(editText)).matches();
    }

    /**
     * Digits only, between minLength and maxLength of them.
     */
    public static boolean mobileNumberValidation(EditText editText, int minLength, int maxLength) {
        String number = text(editText);
        return number.matches("[0-9]+") && number.length() >= minLength && number.length() <= maxLength;
    }
}
