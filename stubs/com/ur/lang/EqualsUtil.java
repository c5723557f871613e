/*
 * Stub: stands in for the maker's com.ur.lang.EqualsUtil, which no registry serves.
 */
package com.ur.lang;

import java.util.Objects;

/**
 * Null-safe equality.
 */
public final class EqualsUtil {

    private EqualsUtil() {
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
