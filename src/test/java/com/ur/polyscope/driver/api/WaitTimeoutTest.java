/*
 * Checks that each WaitTimeout sets the wait Jemmy uses for its lookups and that resetTimeOut
 * restores it. A lookup of a missing button or dialog under a 300 ms wait must throw within 5
 * seconds, and the timeout read afterwards must equal the one read before.
 */
package com.ur.polyscope.driver.api;

import com.ur.polyscope.driver.api.timeout.WaitComponentTimeout;
import com.ur.polyscope.driver.api.timeout.WaitDialogTimeout;
import com.ur.polyscope.driver.api.timeout.WaitTimeout;
import com.ur.swing.ComponentDriver;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.netbeans.jemmy.TimeoutExpiredException;
import org.netbeans.jemmy.operators.JButtonOperator;
import org.netbeans.jemmy.operators.JDialogOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The wait timeouts set Jemmy's default wait and restore it.
 */
public class WaitTimeoutTest extends GuiTestBase {

    private static void assertShortensJemmysWait(WaitTimeout timeout, ThrowingRunnable lookup) {
        long before = timeout.getCurrentWaitTimeout();
        // 300 ms is short enough for the failing lookup to end well inside the 5 second limit
        // checked below.
        timeout.setCurrentWaitTimeout(300);
        long start = System.nanoTime();
        try {
            assertThrows(TimeoutExpiredException.class, lookup);
        } finally {
            // Restored in finally, so later tests keep the wait even when the assertion fails.
            timeout.resetTimeOut();
        }
        // Ending under 5 seconds shows that the lookup used the shortened wait.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
        assertEquals(before, timeout.getCurrentWaitTimeout());
    }

    @Test
    public void waitTimeoutsSetAndRestoreJemmysDefaultWait() {
        assertShortensJemmysWait(new WaitComponentTimeout(),
                () -> new JButtonOperator(driver.mainScreen, ComponentDriver.withName("no such button")));
        assertShortensJemmysWait(new WaitDialogTimeout(),
                () -> new JDialogOperator(ComponentDriver.withName("no such dialog")));
    }
}
