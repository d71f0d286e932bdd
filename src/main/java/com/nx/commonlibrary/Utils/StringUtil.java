/*
 * Null-safe emptiness checks: null and zero-length strings, and null and empty lists, all count as
 * empty.
 */
package com.nx.commonlibrary.Utils;

import java.util.List;

/**
 * Emptiness checks.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
