package com.ur.polyscope.driver.api.program;

/**
 * Wraps a program section button in the Program Swing.
 * 
 *
 */
public interface ProgramSection {
	/**
	 * @return the section name of this section.
	 */
	public ProgramSectionName getSectionName();

	/**
	 * @return the name of the button showing this section.
	 */
	public String getButtonName();
}
