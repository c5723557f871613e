/*
 * Injection binder that the Activator publishes as a service. load does nothing. bind registers
 * HeaderMenuDriver as a screen component, adds placeholder implementations for header buttons and
 * legacy dialogs, and names a placeholder MainScreen class.
 */
package com.ur.polyscope.driver.api.internal;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.ScreenComponentDriver;
import com.ur.polyscope.driver.api.dialog.LegacyDialog;
import com.ur.polyscope.driver.api.header.HeaderMenuButtonDriver;
import com.ur.polyscope.driver.api.header.HeaderMenuDriver;

public class ServicesBinderImpl implements ServicesBinder {
    @Override
    public void load(Builder builder) {}

    @Override
    public void bind(Binder binder) {
        binder.bindToExtensionPoint(ScreenComponentDriver.class, HeaderMenuDriver.class);
        binder.bindToExtensionPoint(HeaderMenuButtonDriver.class, HeaderMenuButtonDriverDummy.class);
        binder.bindToExtensionPoint(LegacyDialog.class, LegacyDialogDummy.class);
        // Unlike the three lines above, the main screen is bound through bindClassIfAbsent rather
        // than added to an extension point.
        binder.bindClassIfAbsent(MainScreen.class, MainScreenDummy.class);
    }
}
