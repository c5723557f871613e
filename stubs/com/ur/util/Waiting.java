/*
 * Stub: stands in for the maker's com.ur.util.Waiting, which no registry serves.
 */
package com.ur.util;

import java.util.concurrent.TimeUnit;

/**
 * Polls a condition until it happens or the time runs out.
 */
public final class Waiting {

    private static final long POLL_INTERVAL_MILLIS = 50;

    private Waiting() {
    }

    /**
     * A condition that is asked again on every poll.
     */
    public interface ItHappens {
        boolean itHappened();
    }

    /**
     * @return true when the condition happened within the time, false when the time ran out
     */
    public static boolean until(ItHappens itHappens, long amount, TimeUnit unit) {
        return until(itHappens, unit.toMillis(amount), POLL_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
    }

    /**
     * @return true when the condition happened within the timeout, false when it ran out
     */
    public static boolean until(ItHappens itHappens, long timeout, long pollInterval, TimeUnit unit) {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!itHappens.itHappened()) {
            if (System.nanoTime() - deadline >= 0) {
                return false;
            }
            pause(pollInterval, unit);
        }
        return true;
    }

    public static <T> ItHappens given(final T subject, final Predicate<? super T> predicate) {
        return () -> predicate.test(subject);
    }

    public static ItHappens negationOf(final ItHappens itHappens) {
        return () -> !itHappens.itHappened();
    }

    public static void pause(long amount, TimeUnit unit) {
        try {
            unit.sleep(amount);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
