/*
 * Deprecated keys that DialogRegistry matches against LegacyDialog.getDialogName(); every constant
 * here also exists in DialogWithName.
 */
package com.ur.polyscope.driver.api.dialog;

/**
 * @deprecated use DialogWithName instead
 */
@Deprecated
public enum DialogName {
    LOAD_INSTALLATION_WITH_PROGRAM,
    CONFIRM_SAFETY_CONFIGURATION,
    UNSAVED_INSTALLATION_CHANGES,
    SET_INSTALLATION_FOR_PROGRAM,
    ADAPT_SAFETY_TO_G5,
    CONFIRM_OVERWRITE,
    PROTECTIVE_STOP,
    PROGRAM_HAS_NOT_BEEN_SAVED,
    APPLY_SAFETY_CONFIGURATION,
    CLEAR_CUSTOMIZED_SAFETY_LIMITS
}
