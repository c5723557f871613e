package com.ur.polyscope.driver.api.move;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

/**
 * Provides access to the GUI operations that can be done when the Move screen is in the auto mode tab.
 * 
 * 
 */
public abstract class AutoMoveScreenDriver extends BaseDriver {

    /**
     * The component name is passed straight to the base driver, which decides how the tab is
     * recognised as showing.
     */
    protected AutoMoveScreenDriver(MainScreen mainScreen, String driverShowingComponentName) {
	super(mainScreen, driverShowingComponentName);
    }

    /**
     * Buttons on this tab are addressed by name, so callers must pass the exact name the tab uses.
     */
    public abstract void pushButtonWithName(String name);

    public abstract void waitForButtonWithName(String name);

    public abstract boolean isShowingButtonWithName(String name);

    public abstract void pushOkOnMoveTab();
}
