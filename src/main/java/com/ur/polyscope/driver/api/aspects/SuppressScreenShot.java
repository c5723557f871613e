package com.ur.polyscope.driver.api.aspects;

/**
 * Add this annotation to suppress screen shot taking for a driver method.
 * It suppresses photo creation only for the method where the annotation is applied.
 */
public @interface SuppressScreenShot {
}
