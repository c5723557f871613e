/*
 * Abstract base that combines BaseDriver, built from a MainScreen and a name, with the header menu
 * button contract, so subclasses supply press().
 */
package com.ur.polyscope.driver.api.header;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

public abstract class CreateInstallationDriver extends BaseDriver implements HeaderMenuButtonDriver {

    protected CreateInstallationDriver(MainScreen parent, String name) {
        super(parent, name);
    }
}
