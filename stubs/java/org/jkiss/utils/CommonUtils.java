// Stand-in for the host's string helpers.
package org.jkiss.utils;

public class CommonUtils {
    public static String notEmpty(String value) {
        return value == null ? "" : value;
    }
}
