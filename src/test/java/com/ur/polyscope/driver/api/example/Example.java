package com.ur.polyscope.driver.api.example;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.BundleInjector;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.ScreenComponentRegistry;
import com.ur.polyscope.driver.api.dialog.DialogDriverFactory;
import com.ur.polyscope.driver.api.header.HeaderMenuButtonDriver;
import com.ur.polyscope.driver.api.header.HeaderMenuDriver;
import com.ur.polyscope.driver.api.header.LoadProgramDriver;
import com.ur.polyscope.driver.api.internal.Activator;
import com.ur.util.Waiting;

import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

import urgui.URGUI;

/**
 * Starts the driver bundle the way its host does, then drives the stand-in window as a GUI test
 * would: presses the header button and closes the dialog that it opens.
 */
public final class Example {

    /**
     * Only static entry points.
     */
    private Example() {
    }

    /**
     * The header button driver that a GUI module writes for the window's load program button.
     */
    public static class LoadProgramButton extends LoadProgramDriver {
        /**
         * Guice builds this class through this constructor with the bound MainScreen.
         */
        @Inject
        LoadProgramButton(MainScreen mainScreen) {
            super(mainScreen, URGUI.LOAD_PROGRAM_BUTTON);
        }

        @Override
        public void press() {
            push(buttonNamed(URGUI.LOAD_PROGRAM_BUTTON));
        }
    }

    /**
     * The bindings of that GUI module.
     */
    private static class GuiModuleBinder implements ServicesBinder {
        @Override
        public void load(Builder builder) {
        }

        @Override
        public void bind(Binder binder) {
            // As an extension point binding, the header menu can find the button by its type in
            // press.
            binder.bindToExtensionPoint(HeaderMenuButtonDriver.class, LoadProgramButton.class);
        }
    }

    /**
     * Starts a Felix framework with a fresh bundle cache.
     */
    public static Framework startFramework() throws Exception {
        // A new temporary storage folder, cleaned on first init, keeps a cache left by an earlier
        // run from being reused.
        Framework framework = new FrameworkFactory().newFramework(Map.of(
                Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString(),
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
        framework.start();
        return framework;
    }

    /**
     * Starts the bundle's Activator and the GUI module's binder in the context, then builds the
     * injector from them.
     */
    public static Builder start(BundleContext context) throws Exception {
        // Order matters: the Activator and the binder must register before the injector is built,
        // because BundleInjector collects ServicesBinder services only when it is constructed.
        new Activator().start(context);
        context.registerService(ServicesBinder.class, new GuiModuleBinder(), null);
        return new BundleInjector(context);
    }

    public static void main(String[] args) throws Exception {
        URGUI window = URGUI.showWindow();
        Framework framework = startFramework();
        try {
            Builder builder = start(framework.getBundleContext());
            builder.get(ScreenComponentRegistry.class).selectComponent(HeaderMenuDriver.class).press(LoadProgramButton.class);
            // Waits up to 5 seconds for the dialog to appear.
            System.out.println("Dialog shown after the press: " + DialogDriverFactory.isDialogShown(URGUI.DIALOG, 5, TimeUnit.SECONDS));
            DialogDriverFactory.createDriver(URGUI.DIALOG).pushButton(URGUI.CLOSE_BUTTON);
            System.out.println("Dialog gone after its button was pushed: "
                    + Waiting.until(Waiting.negationOf(() -> DialogDriverFactory.isDialogShown(URGUI.DIALOG)), 5, TimeUnit.SECONDS));
        } finally {
            // A timeout of 0 waits until the framework has stopped. The window is disposed even if
            // driving failed.
            framework.stop();
            framework.waitForStop(0);
            window.dispose();
        }
    }
}
