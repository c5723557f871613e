package com.ur.polyscope.driver.api.dialog;

import com.ur.swing.ComponentDriver;

import org.netbeans.jemmy.ComponentChooser;
import org.netbeans.jemmy.operators.JButtonOperator;
import org.netbeans.jemmy.operators.JDialogOperator;

/**
 * Driver for an already found dialog, pushing buttons by component name.
 */
public class DialogDriver {

    protected JDialogOperator dialogOperator;

    public DialogDriver(JDialogOperator dialogOperator) {
        this.dialogOperator = dialogOperator;
    }

    public void pushButton(String name) {
        pushButton(ComponentDriver.withName(name));
    }

    protected void pushButton(ComponentChooser chooser) {
        // Using pushNoBlock() here
        // as push() blocks until the dialog is closed by pushing the button
        new JButtonOperator(dialogOperator, chooser).pushNoBlock();
    }
}
