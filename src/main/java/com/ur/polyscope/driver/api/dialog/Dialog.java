package com.ur.polyscope.driver.api.dialog;

/**
 * A dialog identified by its component name.
 */
public interface Dialog {

    /**
     * Returns the dialog name.
     *
     * @return Returns the name of the dialog.
     */
    String getName();

}
