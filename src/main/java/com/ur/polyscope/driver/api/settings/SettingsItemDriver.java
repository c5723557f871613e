/*
 * Item that SettingsScreenDriver.select picks by assignable class, selects, then returns.
 */
package com.ur.polyscope.driver.api.settings;

public interface SettingsItemDriver {
    void select();
}
