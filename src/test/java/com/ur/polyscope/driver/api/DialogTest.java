package com.ur.polyscope.driver.api;

import com.ur.polyscope.driver.api.dialog.DialogDriverFactory;
import com.ur.polyscope.driver.api.dialog.DialogRegistry;
import com.ur.polyscope.driver.api.example.Example.LoadProgramButton;
import com.ur.polyscope.driver.api.timeout.WaitDialogTimeout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

import urgui.URGUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 4 to 6: dialogs by component name, legacy dialogs by title and modal dialogs.
 */
public class DialogTest extends GuiTestBase {

    @Test
    public void dialogsAreFoundByComponentName() {
        DialogRegistry registry = builder.get(DialogRegistry.class);
        long dialogTimeout = new WaitDialogTimeout().getCurrentWaitTimeout();
        long start = System.nanoTime();
        assertFalse(DialogDriverFactory.isDialogShown(URGUI.DIALOG));
        assertFalse(registry.isDialogShown(URGUI.DIALOG));
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(1));

        builder.get(LoadProgramButton.class).press();
        assertTrue(DialogDriverFactory.isDialogShown(URGUI.DIALOG, 5, TimeUnit.SECONDS));
        assertEquals(dialogTimeout, new WaitDialogTimeout().getCurrentWaitTimeout());
        assertTrue(registry.isDialogShown(URGUI.DIALOG));
        closeDialog(registry.inDialog(URGUI.DIALOG));
    }
}
