/*
 * Checks three ways of reaching the window's dialog: by component name through DialogDriverFactory
 * and DialogRegistry, by title or DialogName through the LegacyDialog that GuiTestBase binds, and
 * as a modal dialog through ModalDialogDriver. Each case opens the dialog with LoadProgramButton
 * and closes it again, so the next case and the next test see no dialog.
 */
package com.ur.polyscope.driver.api;

import com.ur.polyscope.driver.api.dialog.DialogDriverFactory;
import com.ur.polyscope.driver.api.dialog.DialogName;
import com.ur.polyscope.driver.api.dialog.DialogRegistry;
import com.ur.polyscope.driver.api.dialog.ModalDialogDriver;
import com.ur.polyscope.driver.api.example.Example.LoadProgramButton;
import com.ur.polyscope.driver.api.timeout.WaitDialogTimeout;

import java.util.concurrent.TimeUnit;

import javax.swing.JButton;

import org.junit.Test;
import org.netbeans.jemmy.TimeoutExpiredException;

import urgui.URGUI;

import static org.junit.Assert.assertEquals;
import static com.ur.util.Waiting.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Dialogs by component name, legacy dialogs by title and modal dialogs.
 */
public class DialogTest extends GuiTestBase {

    @Test
    public void dialogsAreFoundByComponentName() {
        DialogRegistry registry = builder.get(DialogRegistry.class);
        // The dialog timeout is read first so that the timed check further down can be shown to
        // leave it unchanged.
        long dialogTimeout = new WaitDialogTimeout().getCurrentWaitTimeout();
        long start = System.nanoTime();
        assertFalse(DialogDriverFactory.isDialogShown(URGUI.DIALOG));
        assertFalse(registry.isDialogShown(URGUI.DIALOG));
        // With no dialog open, both checks must answer false in under a second.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(1));

        builder.get(LoadProgramButton.class).press();
        assertTrue(DialogDriverFactory.isDialogShown(URGUI.DIALOG, 5, TimeUnit.SECONDS));
        // The timed isDialogShown must restore Jemmy's dialog wait after using its own 5 second
        // limit.
        assertEquals(dialogTimeout, new WaitDialogTimeout().getCurrentWaitTimeout());
        assertTrue(registry.isDialogShown(URGUI.DIALOG));
        closeDialog(registry.inDialog(URGUI.DIALOG));
    }

    @Test
    public void legacyDialogsAreFoundByTitle() {
        DialogRegistry registry = builder.get(DialogRegistry.class);
        // PROGRAM_HAS_NOT_BEEN_SAVED reaches the dialog only through UnsavedProgramDialog, which
        // GuiTestBase binds with URGUI.DIALOG_TITLE as its title.
        assertFalse(registry.isDialogShown(DialogName.PROGRAM_HAS_NOT_BEEN_SAVED));
        builder.get(LoadProgramButton.class).press();
        // The press shows the dialog asynchronously, so the check is polled for up to 5 seconds.
        assertTrue(until(() -> registry.isDialogShown(DialogName.PROGRAM_HAS_NOT_BEEN_SAVED), 5, TimeUnit.SECONDS));
        assertTrue(registry.isDialogShown(URGUI.DIALOG_TITLE));
        closeDialog(registry.inDialog(DialogName.PROGRAM_HAS_NOT_BEEN_SAVED));

        // The dialog is reopened to show that inDialog also accepts the raw title string.
        builder.get(LoadProgramButton.class).press();
        closeDialog(registry.inDialog(URGUI.DIALOG_TITLE));
        // PROTECTIVE_STOP has no bound LegacyDialog, so both calls throw instead of answering
        // false.
        assertThrows(IllegalArgumentException.class, () -> registry.inDialog(DialogName.PROTECTIVE_STOP));
        assertThrows(IllegalArgumentException.class, () -> registry.isDialogShown(DialogName.PROTECTIVE_STOP));
    }

    @Test
    public void modalDialogsAreFoundByTitleAndPushedByIndexOrName() {
        builder.get(LoadProgramButton.class).press();
        ModalDialogDriver modalDialog = ModalDialogDriver.waitModalDialogWithTitle(URGUI.DIALOG_TITLE);
        // The first JButton with any name is the close button, which is why pushButton(0) below
        // closes the dialog.
        assertEquals(URGUI.CLOSE_BUTTON, modalDialog.getSubComponent(JButton.class, null, 0).getName());
        modalDialog.pushButton(0);
        modalDialog.waitForClose();
        assertFalse(DialogDriverFactory.isDialogShown(URGUI.DIALOG));

        builder.get(LoadProgramButton.class).press();
        modalDialog = ModalDialogDriver.waitModalDialog();
        modalDialog.pushButton(URGUI.CLOSE_BUTTON);
        modalDialog.waitForClose();
        assertFalse(DialogDriverFactory.isDialogShown(URGUI.DIALOG));

        driver.push(driver.buttonNamed(URGUI.TASK_BUTTON));
        // This returns once the task dialog opened by the task button has finished.
        ModalDialogDriver.waitForTaskProgressCompletion(URGUI.TASK_TITLE);
        assertFalse(builder.get(DialogRegistry.class).isDialogShown("Task"));

        WaitDialogTimeout dialogTimeout = new WaitDialogTimeout();
        // A 500 ms wait makes the missing-title lookup fail fast. The finally block restores the
        // default so that later tests keep it.
        dialogTimeout.setCurrentWaitTimeout(500);
        try {
            assertThrows(TimeoutExpiredException.class, () -> ModalDialogDriver.waitModalDialogWithTitle("No such dialog"));
        } finally {
            dialogTimeout.resetTimeOut();
        }
    }
}
