package com.ur.polyscope.driver.api.dialog;

import com.ur.polyscope.driver.api.timeout.WaitDialogTimeout;
import com.ur.swing.ComponentDriver;

import java.util.concurrent.TimeUnit;

import org.netbeans.jemmy.ComponentChooser;
import org.netbeans.jemmy.operators.DialogOperator;
import org.netbeans.jemmy.operators.JDialogOperator;

/**
 * Static helpers that find shown dialogs by component name; cannot be instantiated or subclassed.
 */
public abstract class DialogDriverFactory {

    // Prevent other implementations
    private DialogDriverFactory() {
    }

    /**
     * @param dialog which must be shown and match to name of the dialog
     * @return Dialog
     */
    public static DialogDriver createDriver(Dialog dialog) {
        JDialogOperator dialogOperator = dialogFromName(dialog.getName());
        return new DialogDriver(dialogOperator);
    }

    /**
     * attention: this method gets the shown JDialog instantaneously and doesn't wait until the dialog pops up
     *
     * @param dialog
     * @return true if the dialog is shown in the moment it is asked for otherwise false
     */
    public static boolean isDialogShown(Dialog dialog) {
        return isDialogShown(dialog, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * attention: this method waits until the dialog pops up or the timeout has elapsed
     *
     * @param dialog
     * @return true if the dialog pops up in the timeout time frame otherwise false
     */
    public static boolean isDialogShown(Dialog dialog, int timeAmount, TimeUnit timeUnit) {
        WaitDialogTimeout waitDialogTimeout = new WaitDialogTimeout();
        waitDialogTimeout.setCurrentWaitTimeout(timeUnit.toMillis(timeAmount));
        try {
            dialogFromName(dialog.getName());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            waitDialogTimeout.resetTimeOut();
        }
    }

    private static JDialogOperator dialogFromName(String dialogName) {
        // A dialog qualifies only when it has the given name and is currently showing.
        return new JDialogOperator(
                new ComponentDriver.MultiComponentChooser(
                        new DialogOperator.DialogFinder(),
                        new ComponentChooser[]{
                                ComponentDriver.withName(dialogName),
                                ComponentDriver.showing()
                        }
                )
        );
    }
}
