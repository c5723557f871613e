/*
 * Deprecated contract for a header menu button whose single action is press().
 */
package com.ur.polyscope.driver.api.header;

@Deprecated
public interface HeaderMenuButtonDriver {
    void press();
}
