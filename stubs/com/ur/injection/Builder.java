/*
 * Stub: stands in for the maker's com.ur.injection.Builder, which no registry serves.
 */
package com.ur.injection;

/**
 * Hands out instances built by the injection framework.
 */
public interface Builder {

    <T> T get(Class<T> type);
}
