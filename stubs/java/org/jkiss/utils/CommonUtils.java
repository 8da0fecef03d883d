// Stand-in for the host's string helpers: only the member this project calls.
package org.jkiss.utils;

public class CommonUtils {
    public static String notEmpty(String value) {
        return value == null ? "" : value;
    }
}
