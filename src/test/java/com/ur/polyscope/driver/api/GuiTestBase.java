package com.ur.polyscope.driver.api;

import com.ur.injection.Builder;
import com.ur.polyscope.driver.api.dialog.DialogDriver;
import com.ur.polyscope.driver.api.dialog.DialogDriverFactory;
import com.ur.polyscope.driver.api.example.Example;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.netbeans.jemmy.JemmyProperties;
import org.netbeans.jemmy.TestOut;

import urgui.URGUI;

import static com.ur.util.Waiting.negationOf;
import static com.ur.util.Waiting.until;
import static org.junit.Assert.assertTrue;

/**
 * Shows the stand-in window and starts the bundle once, as the example does, for all GUI tests.
 */
public abstract class GuiTestBase {

    protected static Builder builder;

    @BeforeClass
    public static void startBundleOnce() throws Exception {
        if (builder == null) {
            JemmyProperties.setCurrentOutput(TestOut.getNullOutput());
            URGUI.showWindow();
            builder = Example.start(Example.startFramework().getBundleContext());
        }
    }

    /**
     * Pushes the window dialog's close button and waits until the dialog is gone.
     */
    protected static void closeDialog(DialogDriver dialog) {
        dialog.pushButton(URGUI.CLOSE_BUTTON);
        assertTrue(until(negationOf(() -> DialogDriverFactory.isDialogShown(URGUI.DIALOG)), 5, TimeUnit.SECONDS));
    }
}
