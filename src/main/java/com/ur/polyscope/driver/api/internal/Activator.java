/*
 * OSGi bundle activator that, when the bundle starts, registers a new ServicesBinderImpl as a
 * ServicesBinder service with no service properties; stopping does nothing.
 */
package com.ur.polyscope.driver.api.internal;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {
    @Override
    public void start(BundleContext context) throws Exception {
        context.registerService(ServicesBinder.class, new ServicesBinderImpl(), null);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Do nothing
    }
}
