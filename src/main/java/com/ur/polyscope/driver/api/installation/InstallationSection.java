/*
 * Pairs an InstallationSectionName with the name of the button that selectSection pushes.
 */
package com.ur.polyscope.driver.api.installation;

public interface InstallationSection {
    String getButtonName();
    InstallationSectionName getSectionName();
}
