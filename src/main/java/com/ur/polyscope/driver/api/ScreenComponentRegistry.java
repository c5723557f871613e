package com.ur.polyscope.driver.api;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton that hands out the registered screen drivers by type.
 */
@Deprecated
@Singleton
public class ScreenComponentRegistry {

    private Set<ScreenComponentDriver> screenDrivers;

    @Inject
    public ScreenComponentRegistry(Set<ScreenComponentDriver> screenDrivers) {
        this.screenDrivers = screenDrivers;
    }

    /**
     * @param reference Depending on Generic parameter, driver instance will return different subclass.
     * @return Instance of driver for selected screen component.
     */
    public <T extends ScreenComponentDriver> T selectComponent(Class<T> reference) {
        // Set iteration order decides the winner when several drivers match the same type.
        for (ScreenComponentDriver driver : screenDrivers) {
            if (reference.isAssignableFrom(driver.getClass())) {
                driver.select();
                return (T) driver;
            }
        }
        // Thrown when no registered driver is assignable to the requested type.
        throw new IllegalArgumentException("Screen is not registered: " + reference);
    }
}
