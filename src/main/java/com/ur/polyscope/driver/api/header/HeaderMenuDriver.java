/*
 * Deprecated header menu screen component that holds an injected set of button drivers.
 * press(Class) presses the first registered button of the requested type and returns it cast to
 * that type. select() does nothing, so nothing has to be selected before press is called.
 */
package com.ur.polyscope.driver.api.header;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.ScreenComponentDriver;

import java.util.Set;

import javax.inject.Inject;

@Deprecated
public class HeaderMenuDriver extends BaseDriver implements ScreenComponentDriver {
    private final Set<HeaderMenuButtonDriver> headerButtons;

    @Inject
    HeaderMenuDriver(MainScreen parent, Set<HeaderMenuButtonDriver> headerButtons) {
        super(parent, "HeaderMenu");
        this.headerButtons = headerButtons;
    }

    @Override
    public void select() {
        // Do nothing
    }

    public <T extends HeaderMenuButtonDriver> T press(Class<T> reference) {
        for (HeaderMenuButtonDriver headerButton : headerButtons) {
            // isAssignableFrom also accepts subclasses, so if several registered buttons fit the
            // requested type, the set's iteration order decides which one is pressed; with no
            // match, or an empty set, the loop ends in the exception below.
            if (reference.isAssignableFrom(headerButton.getClass())) {
                headerButton.press();
                return reference.cast(headerButton);
            }
        }
        throw new IllegalArgumentException("Header menu button is not registered: " + reference);
    }
}
