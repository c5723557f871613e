/*
 * Injectable MainScreen that only passes its Builder to the superclass; ServicesBinderImpl
 * registers it through bindClassIfAbsent.
 */
package com.ur.polyscope.driver.api.internal;

import com.ur.injection.Builder;
import com.ur.polyscope.driver.api.MainScreen;

import javax.inject.Inject;

class MainScreenDummy extends MainScreen {
    @Inject
    MainScreenDummy(Builder builder) {
        super(builder);
    }
}
