/*
 * Contract for an installation item that InstallationScreenDriver.select activates by calling
 * select().
 */
package com.ur.polyscope.driver.api.installation;

public interface InstallationItemDriver {
    void select();
}
