/*
 * Stub: stands in for the maker's com.ur.injection.ServicesBinder, which no registry serves.
 */
package com.ur.injection;

/**
 * OSGi service through which a bundle binds its classes and is told when the injector is built.
 */
public interface ServicesBinder {

    void load(Builder builder);

    void bind(Binder binder);
}
