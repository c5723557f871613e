/*
 * Abstract screen component whose subclasses supply three actions: initializeRobot, exit and
 * initializeRobotAndExit. The constructor only passes the MainScreen and the component name on to
 * BaseDriver.
 */
package com.ur.polyscope.driver.api.init;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.ScreenComponentDriver;

public abstract class InitializeScreenDriver extends BaseDriver implements ScreenComponentDriver {

    protected InitializeScreenDriver(MainScreen mainScreen, String driverShowingComponentName) {
        super(mainScreen, driverShowingComponentName);
    }

    abstract public void initializeRobot();
    public abstract void exit();
    public abstract void initializeRobotAndExit();
}
