/*
 * Checks that starting the bundle through GuiTestBase binds a dialog registry, a placeholder
 * MainScreen on the window's frame and a screen registry that holds a header menu driver. It also
 * checks that the registry rejects screen types it was not given, and that the header menu presses
 * only buttons bound to its extension point.
 */
package com.ur.polyscope.driver.api;

import com.ur.polyscope.driver.api.dialog.DialogDriverFactory;
import com.ur.polyscope.driver.api.dialog.DialogRegistry;
import com.ur.polyscope.driver.api.example.Example.LoadProgramButton;
import com.ur.polyscope.driver.api.header.CreateProgramDriver;
import com.ur.polyscope.driver.api.header.HeaderMenuDriver;
import com.ur.polyscope.driver.api.init.InitializeScreenDriver;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

import urgui.URGUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The bundle's wiring, the screen registry and the header menu.
 */
public class BundleWiringTest extends GuiTestBase {

    @Test
    public void bundleStartBindsRegistriesAndPlaceholderMainScreen() {
        assertNotNull(builder.get(DialogRegistry.class));
        // The placeholder is recognised only by its simple class name.
        assertEquals("MainScreenDummy", builder.get(MainScreen.class).getClass().getSimpleName());
        // The source name matching FRAME_NAME shows that the placeholder wraps the frame shown by
        // URGUI.showWindow.
        assertEquals(MainScreen.FRAME_NAME, builder.get(MainScreen.class).getSource().getName());
        assertTrue(builder.get(ScreenComponentRegistry.class).selectComponent(HeaderMenuDriver.class) instanceof HeaderMenuDriver);
    }

    @Test
    public void screenRegistryRefusesAnUnregisteredScreen() {
        ScreenComponentRegistry registry = builder.get(ScreenComponentRegistry.class);
        // InitializeScreenDriver gets no registration in this wiring, so the lookup throws instead
        // of returning null.
        assertThrows(IllegalArgumentException.class, () -> registry.selectComponent(InitializeScreenDriver.class));
    }

    @Test
    public void headerMenuPressesTheRegisteredButtonOfTheType() {
        HeaderMenuDriver headerMenu = builder.get(ScreenComponentRegistry.class).selectComponent(HeaderMenuDriver.class);
        // LoadProgramButton is bound by Example's GuiModuleBinder, and press hands back that
        // instance. Pressing it opens URGUI.DIALOG, which is closed before the next assertion so
        // that later tests start with no dialog shown.
        assertTrue(headerMenu.press(LoadProgramButton.class) instanceof LoadProgramButton);
        assertTrue(DialogDriverFactory.isDialogShown(URGUI.DIALOG, 5, TimeUnit.SECONDS));
        closeDialog(DialogDriverFactory.createDriver(URGUI.DIALOG));
        // CreateProgramDriver has no binding in the header menu, so press throws.
        assertThrows(IllegalArgumentException.class, () -> headerMenu.press(CreateProgramDriver.class));
    }
}
