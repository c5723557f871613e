/*
 * Deprecated driver contract; ScreenComponentRegistry calls select() before handing a driver out.
 */
package com.ur.polyscope.driver.api;

@Deprecated
public interface ScreenComponentDriver {

    void select();

}
