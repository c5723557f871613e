/*
 * Header menu button whose press() does nothing; ServicesBinderImpl binds it to the button
 * extension point.
 */
package com.ur.polyscope.driver.api.internal;

import com.ur.polyscope.driver.api.header.HeaderMenuButtonDriver;

class HeaderMenuButtonDriverDummy implements HeaderMenuButtonDriver {
    @Override public void press() {}
}
