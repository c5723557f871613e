package com.ur.polyscope.driver.api.program;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.ScreenComponentDriver;
import com.ur.polyscope.driver.api.aspects.ScreenShotAfterMethodExecution;
import com.ur.polyscope.driver.api.aspects.ScreenShotBeforeMethodExecution;

import java.util.Set;

/**
 * Provides access to operations on the program swing. The current operations include select a {@link ProgramItemDriver} (i.e. a program item) and select a section. Note the section is
 * different from the program item. A section is something like templates or URCaps. A program item is a command.
 * 
 * 
 */
public abstract class ProgramScreenDriver extends BaseDriver implements ScreenComponentDriver {

    private Set<ProgramItemDriver> programItems;
    private Set<ProgramSection> sections;

    /**
     * The sets are stored as given, not copied, so later changes by the caller change what select
     * and selectSection can find.
     */
    protected ProgramScreenDriver(MainScreen mainScreen, Set<ProgramItemDriver> programItems, Set<ProgramSection> sections, String driverShowingComponentName) {
	super(mainScreen, driverShowingComponentName);
	this.programItems = programItems;
	this.sections = sections;
    }

    /**
     * Select the program item of the reference class.
     * 
     */
    @ScreenShotBeforeMethodExecution
    @ScreenShotAfterMethodExecution
    @SuppressWarnings("unchecked")
    public <T extends ProgramItemDriver> T select(final Class<T> reference) {
	// Match is by assignability, so asking for an interface or supertype returns the first
	// matching item, and with a hash set which one wins is not fixed.
	for (ProgramItemDriver programItem : programItems) {
	    if (reference.isAssignableFrom(programItem.getClass())) {
		// The item is selected before it is returned, so the caller gets a driver already focused
		// on that command.
		programItem.select();
		return (T) programItem;
	    }
	}
	// An empty set or an unregistered type always ends here, never with null.
	throw new IllegalArgumentException("Program item is not registered: " + reference);
    }

    /**
     * Selects a section in the program swing.
     * 
     * 
     */
    @ScreenShotBeforeMethodExecution
    @ScreenShotAfterMethodExecution
    public void selectSection(ProgramSectionName sectionName) {
	// Enum constants are singletons, so identity comparison is enough; a null name never matches
	// and throws below.
	for (final ProgramSection section : sections) {
	    if (section.getSectionName() == sectionName) {
		// The section is chosen by pushing its button, looked up by the name the section reports.
		push(buttonNamed(section.getButtonName()));
		return;
	    }
	}
	throw new IllegalArgumentException("Program has no section named " + sectionName);
    }

    /**
     * Selects the command tab when it is in Program tab mode.
     */
    public abstract void selectCommandTab();

}
