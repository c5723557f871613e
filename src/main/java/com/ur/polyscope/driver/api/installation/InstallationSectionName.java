/*
 * Fixed set of keys that selectSection compares against each InstallationSection's name.
 */
package com.ur.polyscope.driver.api.installation;

public enum InstallationSectionName {
    GENERAL,
    MOTION,
    SAFETY,
    FEATURES,
    FIELDBUS,
    URCAPS
}
