package com.ur.polyscope.driver.api.settings;

/**
 * Ties a section name to the button that opens it on the Settings screen.
 */
public interface SettingsSection {
	/**
	 * @return the section name of this section.
	 */
	public SettingsSectionName getSectionName();

	/**
	 * @return the name of the button showing this section.
	 */
	public String getButtonName();
}
