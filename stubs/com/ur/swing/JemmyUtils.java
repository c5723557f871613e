/*
 * Stub: stands in for the maker's com.ur.swing.JemmyUtils, which no registry serves.
 */
package com.ur.swing;

import java.awt.Component;
import java.io.File;

import org.netbeans.jemmy.util.PNGEncoder;

/**
 * Screenshots of components, taken only when the system property SCREENSHOT_FOLDER names a folder.
 */
public final class JemmyUtils {

    public static final String SCREENSHOT_FOLDER = "jemmy.screenshot.folder";

    private JemmyUtils() {
    }

    public static boolean doTakeScreenShots() {
        String folder = System.getProperty(SCREENSHOT_FOLDER);
        return folder != null && !folder.isEmpty();
    }

    /**
     * Writes fileName.png of the component into the screenshot folder.
     */
    public static void takePhoto(Component component, String fileName) {
        File folder = new File(System.getProperty(SCREENSHOT_FOLDER));
        folder.mkdirs();
        PNGEncoder.captureScreen(component, new File(folder, fileName + ".png").getPath());
    }
}
