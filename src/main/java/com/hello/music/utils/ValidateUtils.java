/*
 * Checks on text values.
 */
package com.hello.music.utils;

public class ValidateUtils {

    /**
     * @return true when str holds something other than blanks
     */
    public static boolean isValidate(String str) {
        return str != null && !str.trim().isEmpty();
    }
}
