/*
 * Stub: stands in for the maker's com.ur.util.Predicate, which no registry serves.
 */
package com.ur.util;

/**
 * A yes or no test of one value.
 */
public interface Predicate<T> {

    boolean test(T t);
}
