package com.ur.polyscope.driver.api.aspects;

/**
 * Marks a driver method whose screen is photographed after it runs.
 */
public @interface ScreenShotAfterMethodExecution {
}
