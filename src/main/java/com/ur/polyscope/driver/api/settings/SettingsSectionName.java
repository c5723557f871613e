/*
 * Section keys that SettingsScreenDriver.selectSection compares with == to pick a section button.
 */
package com.ur.polyscope.driver.api.settings;

public enum SettingsSectionName { PREFERENCES, PASSWORD, SYSTEM};
