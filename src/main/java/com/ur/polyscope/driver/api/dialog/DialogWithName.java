/*
 * Dialogs identified by the Swing component name each one carries. DialogDriverFactory and
 * DialogRegistry.inDialog(Dialog) look for a showing dialog whose component name equals getName().
 */
package com.ur.polyscope.driver.api.dialog;

public enum DialogWithName implements Dialog {

    /**
     * E.g. a lookup for this constant finds a showing dialog whose component name is
     * dialog.loadInstallationWithProgram.
     */
    LOAD_INSTALLATION_WITH_PROGRAM("dialog.loadInstallationWithProgram"),
    CONFIRM_SAFETY_CONFIGURATION("dialog.confirmSafetyConfiguration"),
    UNSAVED_INSTALLATION_CHANGES("dialog.unsavedInstallationChanges"),
    SET_INSTALLATION_FOR_PROGRAM("dialog.setInstallationForProgram"),
    ADAPT_SAFETY_TO_G5("dialog.adaptSafetyToG5"),
    CONFIRM_OVERWRITE("dialog.confirmOverwrite"),
    PROTECTIVE_STOP("dialog.protectiveStop"),
    PROGRAM_HAS_NOT_BEEN_SAVED("dialog.programHasNotBeenSaved"),
    APPLY_SAFETY_CONFIGURATION("dialog.applySafetyConfiguration"),
    REVERT_SAFETY_CONFIGURATION("dialog.revertSafetyConfiguration"),
    CLEAR_CUSTOMIZED_SAFETY_LIMITS("dialog.clearCustomizedSafetyLimits"),
    SAFETY_MESSAGE("dialog.safetyMessage"),
    INSTALLATION_NOT_FOUND("dialog.installationNotFound"),
    SAFETY_CHECKSUM_MAY_CHANGE("dialog.safetyChecksumMayChange"),
    SAFETY("dialog.safety"),
    NEW_INSTALLATION_SAFETY_CONFIGURATION("dialog.newInstallationSafetyConfiguration"),
    RUNTIME_EXCEPTION("dialog.RuntimeException");

    /**
     * Compared with the dialog's component name, so it must match the name set on the Swing dialog
     * exactly.
     */
    private final String nameOfDialog;

    DialogWithName(String nameOfDialog) {
        this.nameOfDialog = nameOfDialog;
    }

    @Override
    public String getName() {
        return nameOfDialog;
    }
}
