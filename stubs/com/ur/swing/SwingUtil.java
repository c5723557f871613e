/*
 * Stub: stands in for the maker's com.ur.swing.SwingUtil, which no registry serves.
 */
package com.ur.swing;

import javax.swing.SwingUtilities;

/**
 * Swing event thread helpers.
 */
public final class SwingUtil {

    private SwingUtil() {
    }

    /**
     * Runs the task later on the Swing event thread.
     */
    public static void invokeLater(Runnable runnable) {
        SwingUtilities.invokeLater(runnable);
    }
}
