/*
 * Deprecated abstract base that joins BaseDriver, built from a MainScreen and a name, with the
 * header button contract, so subclasses implement press().
 */
package com.ur.polyscope.driver.api.header;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

@Deprecated
public abstract class LoadProgramDriver extends BaseDriver implements HeaderMenuButtonDriver {

    protected LoadProgramDriver(MainScreen parent, String name) {
        super(parent, name);
    }
}
