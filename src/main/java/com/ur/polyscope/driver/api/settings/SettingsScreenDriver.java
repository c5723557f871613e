package com.ur.polyscope.driver.api.settings;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.ScreenComponentDriver;
import com.ur.polyscope.driver.api.aspects.ScreenShotAfterMethodExecution;
import com.ur.polyscope.driver.api.aspects.ScreenShotBeforeMethodExecution;

import java.util.Set;

/**
 * Provides access to the GUI operations that can be done on the Settings screen.
 * 
 * 
 */
public abstract class SettingsScreenDriver extends BaseDriver implements ScreenComponentDriver {

    /**
     * Both sets are kept as passed in; the driver only reads them and never adds or removes
     * entries.
     */
    private final Set<SettingsItemDriver> settingsItems;
    private final Set<SettingsSection> sections;

    protected SettingsScreenDriver(MainScreen mainScreen, Set<SettingsItemDriver> settingsItems, Set<SettingsSection> sections, String driverShowingComponentName) {
	super(mainScreen, driverShowingComponentName);
	this.settingsItems = settingsItems;
	this.sections = sections;
    }

    /**
     * Selects and returns a driver for the settings item type requested.
     * 
     * @param reference the type of the settings item driver
     * @return a driver for the type <T>
     */
    @ScreenShotBeforeMethodExecution
    @ScreenShotAfterMethodExecution
    @SuppressWarnings("unchecked")
    public <T extends SettingsItemDriver> T select(final Class<T> reference) {
	// The first item whose class is the requested type or a subtype is chosen, so overlapping
	// types make the choice depend on set order.
	for (SettingsItemDriver settingsItem : settingsItems) {
	    if (reference.isAssignableFrom(settingsItem.getClass())) {
		// Selection happens here, before the cast, so even the returned driver is already active.
		settingsItem.select();
		return (T) settingsItem;
	    }
	}
	// No registered item of that type is an error rather than a null result.
	throw new IllegalArgumentException("Settings item is not registered: " + reference);
    }

    /**
     * Selects a Settings Screen Section for further driving.
     * 
     */
    @ScreenShotBeforeMethodExecution
    @ScreenShotAfterMethodExecution
    public void selectSection(SettingsSectionName sectionName) {
	for (final SettingsSection section : sections) {
	    // Identity comparison works for enum constants; a null name finds nothing and throws.
	    if (section.getSectionName() == sectionName) {
		// The section button is found by its name and pushed to switch sections.
		push(buttonNamed(section.getButtonName()));
		return;
	    }
	}
	throw new IllegalArgumentException("Settings has no section named " + sectionName);
    }

    /**
     * Leaves the Settings screen.
     */
    public abstract void exit();

}
