/*
 * Stub: stands in for the maker's com.ur.injection.Binder, which no registry serves.
 */
package com.ur.injection;

/**
 * Takes the bindings that a bundle offers to the injection framework.
 */
public interface Binder {

    /**
     * Adds the implementation to the set injected for the extension point.
     */
    <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation);

    /**
     * Binds the type to the implementation unless the type is bound already.
     */
    <T> void bindClassIfAbsent(Class<T> type, Class<? extends T> implementation);
}
