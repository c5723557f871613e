/*
 * Stand-in for the host's injection framework, on Guice. The host program is not part of this
 * project; this class does its part: it builds one injector from every ServicesBinder service.
 */
package com.ur.injection;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.multibindings.Multibinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * Lets every registered ServicesBinder bind, creates the injector, then calls each load.
 */
public class BundleInjector implements Builder {

    private final Injector injector;

    public BundleInjector(BundleContext context) throws InvalidSyntaxException {
        List<ServicesBinder> servicesBinders = new ArrayList<>();
        for (ServiceReference<ServicesBinder> reference : context.getServiceReferences(ServicesBinder.class, null)) {
            servicesBinders.add(context.getService(reference));
        }
        injector = Guice.createInjector(guiceBinder -> {
            guiceBinder.bind(Builder.class).toInstance(this);
            Set<Class<?>> boundTypes = new HashSet<>();
            Binder binder = new Binder() {
                @Override
                public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
                    Multibinder.newSetBinder(guiceBinder, extensionPoint).addBinding().to(implementation);
                }

                @Override
                public <T> void bindClassIfAbsent(Class<T> type, Class<? extends T> implementation) {
                    if (boundTypes.add(type)) {
                        guiceBinder.bind(type).to(implementation);
                    }
                }
            };
            servicesBinders.forEach(servicesBinder -> servicesBinder.bind(binder));
        });
        servicesBinders.forEach(servicesBinder -> servicesBinder.load(this));
    }

    @Override
    public <T> T get(Class<T> type) {
        return injector.getInstance(type);
    }
}
