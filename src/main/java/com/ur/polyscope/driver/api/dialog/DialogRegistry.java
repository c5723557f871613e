package com.ur.polyscope.driver.api.dialog;

import com.ur.polyscope.driver.api.timeout.WaitDialogTimeout;
import com.ur.swing.ComponentDriver;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.netbeans.jemmy.ComponentChooser;
import org.netbeans.jemmy.operators.DialogOperator;
import org.netbeans.jemmy.operators.JDialogOperator;

/**
 * @deprecated Use DialogDriverFactory instead
 */
@Singleton
@Deprecated
public class DialogRegistry {

    /**
     * Injected set of legacy dialogs, looked up by enum value.
     */
    private Set<LegacyDialog> dialogs;

    @Inject
    public DialogRegistry(Set<LegacyDialog> dialogs) {
        this.dialogs = dialogs;
    }

    /**
     * Returns the first dialog whose enum value matches; duplicates resolve by set order.
     */
    private LegacyDialog findDialog(DialogName dialogName) {
        for (LegacyDialog dialog : dialogs) {
            if (dialog.getDialogName() == dialogName) {
                return dialog;
            }
        }
        // Thrown when no injected dialog carries the given enum value, before any GUI lookup.
        throw new IllegalArgumentException("Cannot find dialog registered by name " + dialogName);
    }

    /**
     * @param dialogName for which dialog, and therefor, a driver should be created. If dialog
     * is not yet presented, it will wait for the dialog to show up
     * @return DialogDriver
     * @deprecated Use {@link #inDialog(Dialog)} instead
     */
    @Deprecated
    public DialogDriver inDialog(DialogName dialogName) {
        return inDialog(findDialog(dialogName));
    }

    @Deprecated
    public DialogDriver inDialog(LegacyDialog dialog) {
        // Legacy dialogs are found by title text, not by component name.
        JDialogOperator dialogOperator = dialogFromTitle(dialog.getTitle());
        return new DialogDriver(dialogOperator);
    }

    /**
     * @param titleText after which dialog will be found. If dialog is not yet
     * presented, it will wait for the dialog to show up
     * @return DialogDriver
     * @deprecated Use {@link #inDialog(Dialog)} instead
     */
    @Deprecated
    public DialogDriver inDialog(String titleText) {
        JDialogOperator dialogOperator = dialogFromTitle(titleText);
        return new DialogDriver(dialogOperator);
    }

    /**
     * @param dialog which must be shown and match to name of the dialog
     * @return Dialog
     */
    public DialogDriver inDialog(Dialog dialog) {
        JDialogOperator dialogOperator = dialogFromName(dialog.getName());
        return new DialogDriver(dialogOperator);
    }

    /**
     * attention: this method gets the shown JDialog instantaneously and doesn't wait until the dialog pops up
     *
     * @param dialogName as enum value, which will be converted to e title that could be found in the JDialog
     * @return true if the dialog is shown in the moment it is asked for otherwise false
     * @deprecated Use {@link #isDialogShown(Dialog)} instead
     */
    @Deprecated
    public boolean isDialogShown(DialogName dialogName) {
        LegacyDialog dialog = findDialog(dialogName);
        // An unregistered name throws IllegalArgumentException instead of returning false.
        return isDialogShown(dialog.getTitle());
    }

    /**
     * attention: this method gets the shown JDialog instantaneously and doesn't wait until the dialog pops up
     *
     * @param dialogTitle the title that could be found in the JDialog
     * @return true if the dialog is shown in the moment it is asked for otherwise false
     * @deprecated Use {@link #isDialogShown(Dialog)} instead
     */
    @Deprecated
    public boolean isDialogShown(String dialogTitle) {
        WaitDialogTimeout waitDialogTimeout = new WaitDialogTimeout();
        try {
            waitDialogTimeout.setCurrentWaitTimeout(0);
            // Lookup failure, including a timeout, is reported as not shown.
            dialogFromTitle(dialogTitle);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            waitDialogTimeout.resetTimeOut();
        }
    }

    /**
     * attention: this method gets the shown JDialog instantaneously and doesn't wait until the dialog pops up
     *
     * @param dialog
     * @return true if the dialog is shown in the moment it is asked for otherwise false
     */
    public boolean isDialogShown(Dialog dialog) {
        return DialogDriverFactory.isDialogShown(dialog);
    }

    /**
     * Matches a showing dialog by title through the Jemmy title finder; the title comparison rules
     * are the finder's.
     */
    private JDialogOperator dialogFromTitle(String dialogTitle) {
        return new JDialogOperator(
                new ComponentDriver.MultiComponentChooser(
                        new DialogOperator.DialogByTitleFinder(dialogTitle),
                        new ComponentChooser[]{
                                ComponentDriver.showing()
                        }
                ));
    }

    /**
     * Same name-and-showing lookup as DialogDriverFactory, so both find the same dialog.
     */
    private JDialogOperator dialogFromName(String dialogName) {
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
