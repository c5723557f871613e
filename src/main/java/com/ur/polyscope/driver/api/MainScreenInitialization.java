/*
 * Declares one no-argument initialize() callback for implementers.
 */
package com.ur.polyscope.driver.api;

public interface MainScreenInitialization {
    void initialize();
}
