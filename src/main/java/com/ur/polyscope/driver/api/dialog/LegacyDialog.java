package com.ur.polyscope.driver.api.dialog;

/**
 * @deprecated Use Dialog instead
 */
@Deprecated
public interface LegacyDialog extends Dialog {

    /**
     * Title text used by the title-based lookup in DialogRegistry.
     */
    @Deprecated
    String getTitle();

    /**
     * @return Return the name of the dialog.
     * @deprecated Register dialog drivers based on the returned string value of {@link #getName()} instead.
     */
    @Deprecated
    DialogName getDialogName();

}
