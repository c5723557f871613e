/*
 * LegacyDialog implementation that returns null for its name, title and dialog name;
 * ServicesBinderImpl binds it to the LegacyDialog extension point.
 */
package com.ur.polyscope.driver.api.internal;

import com.ur.polyscope.driver.api.dialog.DialogName;
import com.ur.polyscope.driver.api.dialog.LegacyDialog;

class LegacyDialogDummy implements LegacyDialog {

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public DialogName getDialogName() {
        return null;
    }
}
