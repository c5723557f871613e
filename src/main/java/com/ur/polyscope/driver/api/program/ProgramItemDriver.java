package com.ur.polyscope.driver.api.program;

/**
 * Provides access to operations a program item can do
 */
public interface ProgramItemDriver {
    /**
     * Select this program item.
     */
    public void select();
}
