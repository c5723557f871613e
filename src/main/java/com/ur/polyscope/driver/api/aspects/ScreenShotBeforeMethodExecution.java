package com.ur.polyscope.driver.api.aspects;

/**
 * Marks a driver method whose screen is photographed before it runs.
 */
public @interface ScreenShotBeforeMethodExecution {
}
