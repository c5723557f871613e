/*
 * Deprecated abstract base that combines BaseDriver, built from a MainScreen and a name, with the
 * header button contract, so subclasses supply press().
 */
package com.ur.polyscope.driver.api.header;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

@Deprecated
public abstract class CreateProgramDriver extends BaseDriver implements HeaderMenuButtonDriver {

    protected CreateProgramDriver(MainScreen parent, String name) {
        super(parent, name);
    }
}
