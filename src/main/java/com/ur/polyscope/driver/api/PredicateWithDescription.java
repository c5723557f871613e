package com.ur.polyscope.driver.api;

import com.ur.util.Predicate;

/**
 * Predicate that can also produce a text description of a value.
 */
public interface PredicateWithDescription<T> extends Predicate<T> {

    /**
     * @return description of the given value
     */
    String describe(T t);
}
