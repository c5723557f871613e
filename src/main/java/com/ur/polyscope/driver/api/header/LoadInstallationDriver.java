/*
 * Deprecated abstract base that pairs BaseDriver, built from the MainScreen and a name, with the
 * header button contract, so subclasses implement press().
 */
package com.ur.polyscope.driver.api.header;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

@Deprecated
public abstract class LoadInstallationDriver extends BaseDriver implements HeaderMenuButtonDriver {

    protected LoadInstallationDriver(MainScreen mainScreen, String name) {
        super(mainScreen, name);
    }

}
