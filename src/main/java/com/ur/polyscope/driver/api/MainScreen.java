/*
 * Jemmy frame operator bound to the application's main window, found by its component name at
 * construction. Subclasses reach the dialog and screen-component registries through the injected
 * builder rather than holding them.
 */
package com.ur.polyscope.driver.api;

import com.ur.injection.Builder;
import com.ur.polyscope.driver.api.dialog.DialogRegistry;
import com.ur.swing.ComponentDriver;

import javax.inject.Inject;

import org.netbeans.jemmy.operators.FrameOperator;

public abstract class MainScreen extends FrameOperator {

    /**
     * The frame is matched by this component name; ScreenShotTakerAspect uses it too.
     */
    public static final String FRAME_NAME = "urgui.URGUI";

    private final Builder builder;

    @Inject
    public MainScreen(Builder builder) {
        super(ComponentDriver.withName(FRAME_NAME));
        this.builder = builder;
    }

    protected DialogRegistry getDialogRegistry() {
        return builder.get(DialogRegistry.class);
    }

    @Deprecated
    protected ScreenComponentRegistry getScreenComponentRegistry() {
        return builder.get(ScreenComponentRegistry.class);
    }

}
