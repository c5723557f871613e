/*
 * Shared setup for the GUI tests. The first test class to run shows the URGUI window, starts a
 * Felix framework, registers a test binder next to Example's binder and builds the injector. The
 * static builder and driver then serve every later test class in the same JVM. The helpers read
 * the counter label and wait on it or on the dialog closing, because the window reacts
 * asynchronously.
 */
package com.ur.polyscope.driver.api;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.driver.api.dialog.DialogDriver;
import com.ur.polyscope.driver.api.dialog.DialogDriverFactory;
import com.ur.polyscope.driver.api.dialog.DialogName;
import com.ur.polyscope.driver.api.dialog.LegacyDialog;
import com.ur.polyscope.driver.api.example.Example;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.netbeans.jemmy.JemmyProperties;
import org.netbeans.jemmy.TestOut;
import org.osgi.framework.BundleContext;

import urgui.URGUI;

import static com.ur.util.Waiting.negationOf;
import static com.ur.util.Waiting.until;
import static org.junit.Assert.assertTrue;

/**
 * Shows the stand-in window and starts the bundle once, as the example does, for all GUI tests.
 */
public abstract class GuiTestBase {

    protected static Builder builder;
    /** A concrete driver, as callers write them, whose own component is the counter button. */
    protected static BaseDriver driver;

    @BeforeClass
    public static void startBundleOnce() throws Exception {
        if (builder == null) {
            // Null output stops Jemmy from logging every lookup.
            JemmyProperties.setCurrentOutput(TestOut.getNullOutput());
            URGUI.showWindow();
            BundleContext context = Example.startFramework().getBundleContext();
            // BundleInjector reads the ServicesBinder services in its constructor, so this binder
            // must be registered before Example.start, or its binding would be missed.
            context.registerService(ServicesBinder.class, new TestModuleBinder(), null);
            builder = Example.start(context);
            driver = new BaseDriver(builder.get(MainScreen.class), URGUI.COUNTER_BUTTON) { };
        }
    }

    /**
     * The legacy dialog that a GUI module registers for the window's dialog.
     */
    static class UnsavedProgramDialog implements LegacyDialog {
        @Override
        public String getName() {
            // The name comes from URGUI.DIALOG, so lookup by name and lookup by title reach the
            // same dialog.
            return URGUI.DIALOG.getName();
        }

        @Override
        public String getTitle() {
            return URGUI.DIALOG_TITLE;
        }

        @Override
        public DialogName getDialogName() {
            return DialogName.PROGRAM_HAS_NOT_BEEN_SAVED;
        }
    }

    private static class TestModuleBinder implements ServicesBinder {
        @Override
        public void load(Builder builder) {
        }

        @Override
        public void bind(Binder binder) {
            // bindToExtensionPoint adds to a Guice Multibinder set, so this dialog joins any other
            // LegacyDialog implementations that are bound.
            binder.bindToExtensionPoint(LegacyDialog.class, UnsavedProgramDialog.class);
        }
    }

    protected static int count() {
        // parseInt throws if the label does not hold a whole number.
        return Integer.parseInt(driver.labelNamed(URGUI.COUNTER_LABEL).getText());
    }

    protected static void assertCountBecomes(int expected) {
        // Polls for up to 5 seconds and fails the assertion if the count never equals expected.
        assertTrue(until(() -> count() == expected, 5, TimeUnit.SECONDS));
    }

    /**
     * Pushes the window dialog's close button and waits until the dialog is gone.
     */
    protected static void closeDialog(DialogDriver dialog) {
        dialog.pushButton(URGUI.CLOSE_BUTTON);
        assertDialogGone();
    }

    protected static void assertDialogGone() {
        // negationOf turns the check into waiting until the dialog is no longer shown.
        assertTrue(until(negationOf(() -> DialogDriverFactory.isDialogShown(URGUI.DIALOG)), 5, TimeUnit.SECONDS));
    }
}
