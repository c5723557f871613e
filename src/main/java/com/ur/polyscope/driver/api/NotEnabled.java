/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.ur.polyscope.driver.api;

public class NotEnabled extends RuntimeException {

    public NotEnabled(String s) {
        super(s);
    }

}
