/*
 * Gives UI test drivers a shared way to find Swing components by name and act on them through
 * Jemmy operators, with timed waits and polling. Most lookups search the injected main screen, and
 * the two-name overloads first find a dialog by name and search inside it. Actions such as push,
 * click and longPush first poll, with a one-second limit, until the button is enabled. The showing
 * and not-showing checks shorten Jemmy's dialog or component wait timeout to the caller's budget
 * for the lookup, poll the component with Waiting.until, and restore the timeout in a finally
 * block. The results are booleans, and a failed lookup counts as not showing.
 */
package com.ur.polyscope.driver.api;

import com.ur.polyscope.driver.api.aspects.SuppressScreenShot;
import com.ur.polyscope.driver.api.timeout.WaitComponentTimeout;
import com.ur.polyscope.driver.api.timeout.WaitDialogTimeout;
import com.ur.polyscope.driver.api.timeout.WaitTimeout;
import com.ur.swing.ComponentDriver;
import com.ur.swing.SwingUtil;
import com.ur.util.Waiting.ItHappens;

import java.awt.AWTException;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.swing.SwingUtilities;

import org.netbeans.jemmy.ComponentChooser;
import org.netbeans.jemmy.JemmyProperties;
import org.netbeans.jemmy.QueueTool;
import org.netbeans.jemmy.operators.AbstractButtonOperator;
import org.netbeans.jemmy.operators.ContainerOperator;
import org.netbeans.jemmy.operators.JCheckBoxOperator;
import org.netbeans.jemmy.operators.JComboBoxOperator;
import org.netbeans.jemmy.operators.JComponentOperator;
import org.netbeans.jemmy.operators.JDialogOperator;
import org.netbeans.jemmy.operators.JLabelOperator;
import org.netbeans.jemmy.operators.JListOperator;
import org.netbeans.jemmy.operators.JMenuItemOperator;
import org.netbeans.jemmy.operators.JPopupMenuOperator;
import org.netbeans.jemmy.operators.JProgressBarOperator;
import org.netbeans.jemmy.operators.JRadioButtonOperator;
import org.netbeans.jemmy.operators.JSliderOperator;
import org.netbeans.jemmy.operators.JTabbedPaneOperator;
import org.netbeans.jemmy.operators.JTableOperator;
import org.netbeans.jemmy.operators.JTextAreaOperator;
import org.netbeans.jemmy.operators.JTextFieldOperator;
import org.netbeans.jemmy.operators.JTreeOperator;
import org.netbeans.jemmy.operators.Operator;
import org.netbeans.jemmy.operators.WindowOperator;

import static com.ur.swing.ComponentDriver.showing;
import static com.ur.swing.ComponentDriver.withName;
import static com.ur.util.Waiting.given;
import static com.ur.util.Waiting.negationOf;
import static com.ur.util.Waiting.pause;
import static com.ur.util.Waiting.until;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

@SuppressScreenShot
public abstract class BaseDriver {

    /**
     * Default budget for isShowing(String) and the no-argument isShowing(), which is 10 seconds.
     */
    public static final int WAIT_COMPONENT_TIMEOUT_MILLIS = 10000;
    /**
     * Passed to JTreeOperator.findRow as the match index, so index 0 selects the first row that
     * matches.
     */
    private static final int FIND_FIRST_OCCURRENCE_IN_TREE = 0;

    /**
     * Name of the component whose presence shows that this driver's screen is up; the no-argument
     * isShowing() checks it.
     */
    private String driverShowingComponentName;

    /**
     * Search root for every single-name lookup, the window checked by the main-window showing
     * checks, and the sink for printLine.
     */
    protected MainScreen mainScreen;

    @Inject
    protected BaseDriver(MainScreen mainScreen, String driverShowingComponentName) {
        this.mainScreen = mainScreen;
        this.driverShowingComponentName = driverShowingComponentName;
    }

    /**
     * The Jemmy operator constructor waits, under Jemmy's current component timeout, for a showing
     * component with this name and fails if none appears.
     */
    protected JTextFieldOperator textFieldNamed(String withName) {
        return new JTextFieldOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    /**
     * The dialog is looked up by name first, so the field must be inside that dialog; if the
     * dialog is missing, the dialog lookup fails before any field search.
     */
    protected JTextFieldOperator textFieldNamed(String dialogName, String withName) {
        JDialogOperator jDialogOperator = new JDialogOperator(ComponentDriver.withName(dialogName));
        return new JTextFieldOperator(jDialogOperator, ComponentDriver.aComponent(withName, showing()));
    }

    protected AbstractButtonOperator buttonNamed(String withName) {
        return new AbstractButtonOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    protected AbstractButtonOperator buttonNamed(String dialogName, String withName) {
        JDialogOperator jDialogOperator = new JDialogOperator(ComponentDriver.withName(dialogName));
        return new AbstractButtonOperator(jDialogOperator, ComponentDriver.aComponent(withName, showing()));
    }

    public void printLine(String lineToPrint) {
        mainScreen.getOutput().printLine(lineToPrint);
    }

    /**
     * Waits for any popup menu that matches the name; unlike most lookups here, it does not
     * require the showing() condition.
     */
    protected JPopupMenuOperator popupMenuNamed(String withName) {
        return JPopupMenuOperator.waitJPopupMenu(ComponentDriver.aComponent(withName));
    }

    /**
     * showMenuItem opens the menu path to the item, and the item is pushed only if it is visible
     * afterwards; otherwise IllegalStateException names the item.
     */
    protected void pushPopupMenuItem(JPopupMenuOperator popupMenuOperator, String withName) {
        JMenuItemOperator menuItemOperator = popupMenuOperator.showMenuItem(new ComponentChooser[]{ComponentDriver.aComponent(withName)});
        if (menuItemOperator.isVisible()) {
            menuItemOperator.push();
        } else {
            throw new IllegalStateException("JMenuItem '" + withName + "' was not visible when trying to press it");
        }
    }

    protected JTreeOperator treeNamed(String withName) {
        return new JTreeOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    protected JListOperator listNamed(String withName) {
        return new JListOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    /**
     * Same as comboBoxNamed(String); the name lets callers write select(inComboBox(name), text).
     */
    @SuppressWarnings(value = "unchecked")
    protected JComboBoxOperator inComboBox(String withName) {
        return comboBoxNamed(withName);
    }

    @SuppressWarnings(value = "unchecked")
    protected JComboBoxOperator comboBoxNamed(String withName) {
        return new JComboBoxOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    @SuppressWarnings(value = "unchecked")
    protected JComboBoxOperator comboBoxNamed(String dialogName, String withName) {
        JDialogOperator jDialogOperator = new JDialogOperator(ComponentDriver.withName(dialogName));
        return new JComboBoxOperator(jDialogOperator, ComponentDriver.aComponent(withName, showing()));
    }

    protected JComponentOperator componentNamed(String withName) {
        return new JComponentOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    protected JLabelOperator labelNamed(String withName) {
        return new JLabelOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    protected JCheckBoxOperator checkBoxNamed(String withName) {
        return new JCheckBoxOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    protected JSliderOperator sliderNamed(String withName) {
        return new JSliderOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    protected JProgressBarOperator progressBarNamed(String withName) {
        return new JProgressBarOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    protected JTableOperator tableNamed(String withName) {
        return new JTableOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    protected JRadioButtonOperator radioButtonNamed(String withName) {
        return new JRadioButtonOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    protected JTabbedPaneOperator tabbedPaneNamed(String withName) {
        return new JTabbedPaneOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    /**
     * Matches by component class alone, with no name or showing condition, so the first component
     * of that type that Jemmy finds is used.
     */
    protected JComponentOperator componentByType(Class clazz) {
        return new JComponentOperator(mainScreen, ComponentDriver.OfType(clazz));
    }

    protected JComponentOperator componentByType(ContainerOperator container, Class clazz) {
        return new JComponentOperator(container, ComponentDriver.OfType(clazz));
    }

    protected JTextAreaOperator textAreaNamed(String dialogName, String withName) {
        JDialogOperator jDialogOperator = new JDialogOperator(ComponentDriver.withName(dialogName));
        return new JTextAreaOperator(jDialogOperator, ComponentDriver.aComponent(withName, showing()));
    }

    protected JTextAreaOperator textAreaNamed(String withName) {
        return new JTextAreaOperator(mainScreen, ComponentDriver.aComponent(withName, showing()));
    }

    /**
     * Polls the predicate on the label for up to 10 seconds; on timeout, the AssertionError
     * message comes from describe, which reads the label's text at the moment of failure.
     */
    protected void assertLabelNamed(String withName, PredicateWithDescription<JLabelOperator> meetsCondition) {
        JLabelOperator label = labelNamed(withName);
        if (!until(given(label, meetsCondition),
                10, TimeUnit.SECONDS)) {
            throw new AssertionError(meetsCondition.describe(label));
        }
    }

    /**
     * Returns its argument unchanged so that calls read as sentences, such as push(in(button)).
     */
    protected <T> T in(T subject) {
        return subject;
    }

    /**
     * Fails with NotEnabled if the button is not enabled within 1 second; pushNoBlock does not
     * block the caller while the push is handled.
     */
    protected void push(AbstractButtonOperator button) {
        if (!until(isEnabled(button), 1, TimeUnit.SECONDS)) {
            throw new NotEnabled("Button '" + button.getName() + "' was not enabled when trying to press it");
        }

        button.pushNoBlock();
    }

    /**
     * Unlike push, it sends real mouse events through java.awt.Robot, which throws AWTException
     * when it cannot be created, for example in a headless environment.
     */
    protected void click(AbstractButtonOperator button) throws AWTException {
        if (!until(isEnabled(button), 1, TimeUnit.SECONDS)) {
            throw new NotEnabled("Button '" + button.getName() + "' was not enabled when trying to press it");
        }
        Robot robot = new Robot();
        robot.setAutoDelay(100);
        // The point 5,5 inside the button is converted to screen coordinates: a button at screen
        // 200,300 is pressed at 205,305, so the button must be on screen and at least 6 pixels
        // wide and high.
        Point p = new Point(5, 5);
        SwingUtilities.convertPointToScreen(p, button.getSource());
        robot.mouseMove(p.x, p.y);
        robot.mousePress(InputEvent.BUTTON1_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_MASK);
    }


    protected void push(ItemInTree itemInTree) {
        itemInTree.push();
    }

    /**
     * Delegates to Jemmy's selectItem, which chooses the item by the given text.
     */
    protected void select(JComboBoxOperator comboBoxOperator, String itemWithText) {
        comboBoxOperator.selectItem(itemWithText);
    }

    protected int countItems(JComboBoxOperator comboBoxOperator) {
        return comboBoxOperator.getItemCount();
    }


    protected ItemInTree itemMatching(String text, JTreeOperator tree) {
        // A one-element array lets the anonymous polling class store the row it found, because a
        // captured local variable cannot be reassigned.
        final int[] row = new int[]{-1};

        // When no row matches within 10 seconds, no item is returned: selecting row -1 would
        // fail silently.
        boolean found = until(new ItHappens() {
            @Override
            public boolean itHappened() {
                // Jemmy's DefaultStringComparator(false, true) matches a substring,
                // case-sensitively, so "Wait" matches the row "Wait 2s".
                row[0] = tree.findRow(text, new Operator.DefaultStringComparator(false, true), FIND_FIRST_OCCURRENCE_IN_TREE);
                return row[0] >= 0;
            }
        }, 10, TimeUnit.SECONDS);
        if (!found) {
            throw new IllegalStateException("No row in tree '" + tree.getName() + "' matched '" + text + "' within 10 seconds");
        }
        return new ItemInTree(tree, row[0]);
    }

    /**
     * Holds the press for the limit plus 100 ms, so a limit of 2000 gives a 2100 ms hold that ends
     * past the limit rather than on it.
     */
    protected void longPush(AbstractButtonOperator button, int longPressLimitInMS) {
        if (!until(isEnabled(button), 1, TimeUnit.SECONDS)) {
            throw new NotEnabled("Button '" + button.getName() + "' was not enabled when trying to press it");
        }
        JemmyProperties.getCurrentOutput().printLine(" Long pushing button named '" + button.getName() + "' for " + longPressLimitInMS + "ms");
        button.press();
        pause(longPressLimitInMS + 100, TimeUnit.MILLISECONDS);
        button.releaseMouse();
    }

    /**
     * Releases as soon as the condition holds or the timeout passes; the result of until is
     * ignored, so a timeout releases the button without an error.
     */
    protected void longPush(AbstractButtonOperator button, ItHappens itHappens, int timeoutInSeconds) {
        if (!until(isEnabled(button), 1, TimeUnit.SECONDS)) {
            throw new NotEnabled("Button '" + button.getName() + "' was not enabled when trying to press it");
        }
        JemmyProperties.getCurrentOutput().printLine(" Long pushing button named '" + button.getName() + "' for maximum " + timeoutInSeconds + "sec");
        button.press();
        until(itHappens, timeoutInSeconds, TimeUnit.SECONDS);
        button.releaseMouse();
    }


    /**
     * Any exception, such as no button having this name, gives false instead of propagating;
     * otherwise it polls up to 1 second for selection.
     */
    protected boolean isSelected(String widgetNamed) {
        try {
            return until(isSelected(buttonNamed(widgetNamed)), 1, TimeUnit.SECONDS);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks the component named at construction, with the 10-second default budget.
     */
    protected boolean isShowing() {
        return isShowing(driverShowingComponentName);
    }

    protected boolean isShowing(String componentWithName) {
        return isShowing(componentWithName, WAIT_COMPONENT_TIMEOUT_MILLIS, MILLISECONDS);
    }

    /**
     * A 50 ms budget for quick probes where waiting the full default is not wanted.
     */
    protected boolean quickIsShowing(String componentWithName) {
        return isShowing(componentWithName, 50, MILLISECONDS);
    }

    protected boolean isShowing(String componentWithName, int timeAmount, TimeUnit timeUnit) {
        return isShowingComponent(componentWithName, timeAmount, timeUnit);
    }

    /**
     * A 1-second budget, shared by the dialog lookup and the component lookup.
     */
    protected boolean isShowing(String dialogName, String componentWithName) {
        return isShowing(dialogName, componentWithName, 1, TimeUnit.SECONDS);
    }

    private boolean isShowing(String dialogName, String componentWithName, int timeAmount, TimeUnit timeUnit) {
        return isShowingComponentInDialog(dialogName, componentWithName, timeAmount, timeUnit);
    }

    /**
     * A 1-second budget; true as soon as the component is hidden or cannot be found.
     */
    protected boolean isNotShowing(String componentWithName) {
        return isNotShowing(componentWithName, 1, TimeUnit.SECONDS);
    }

    protected boolean isNotShowing(String componentWithName, int timeAmount, TimeUnit timeUnit) {
        return isNotShowingComponent(componentWithName, timeAmount, timeUnit);
    }

    protected boolean isNotShowing(String dialogName, String componentWithName) {
        return isNotShowing(dialogName, componentWithName, 1, TimeUnit.SECONDS);
    }

    protected boolean isNotShowing(String dialogName, String componentWithName, int timeAmount, TimeUnit timeUnit) {
        return isNotShowingComponentInDialog(dialogName, componentWithName, timeAmount, timeUnit);
    }

    /**
     * Matches when the label text contains the expected text, not only when they are equal.
     */
    protected PredicateWithDescription<JLabelOperator> hasText(String expectedText) {
        return new HasText(expectedText);
    }

    private ItHappens isSelected(AbstractButtonOperator component) {
        return new ItHappens() {
            @Override
            public boolean itHappened() {
                return component.isSelected();
            }
        };
    }

    /**
     * Searches the main screen, with the Jemmy component timeout set to the same budget as the
     * polling.
     */
    private boolean isShowingComponent(String componentWithName, int timeAmount, TimeUnit timeUnit) {
        IsShowingProperties isShowingProperties = new IsShowingProperties(timeAmount, timeUnit, mainScreen);
        return isShowingComponent(componentWithName, isShowingProperties);
    }

    /**
     * The dialog lookup and the component check each get the full budget, so a 1-second call can
     * take close to 2 seconds.
     */
    private boolean isShowingComponentInDialog(String dialogName, String componentWithName, int timeAmount, TimeUnit timeUnit) {
        WaitDialogTimeout waitDialogTimeout = new WaitDialogTimeout();
        JDialogOperator jDialogOperator;
        try {
            // The dialog wait timeout is restored in finally, on success and on failure, so later
            // lookups keep the usual timeout.
            waitDialogTimeout.setCurrentWaitTimeout(timeUnit.toMillis(timeAmount));
            jDialogOperator = new JDialogOperator(withName(dialogName));
        } catch (Exception e) {
            // A dialog that cannot be found within the budget means the component is not showing.
            return false;
        } finally {
            waitDialogTimeout.resetTimeOut();
        }
        IsShowingProperties isShowingProperties = new IsShowingProperties(timeAmount, timeUnit, jDialogOperator);
        return isShowingComponent(componentWithName, isShowingProperties);
    }

    private boolean isShowingComponent(String componentWithName, IsShowingProperties isShowingProperties) {
        // Jemmy's component wait timeout is set to the budget so the constructor below gives up on
        // time instead of waiting the usual timeout; it is restored in finally.
        isShowingProperties.setJemmyTimeOut(isShowingProperties.getWaitTimeUnit().toMillis(isShowingProperties.getWaitTimeAmount()));
        try {
            JComponentOperator jComponentOperator = new JComponentOperator(isShowingProperties.getWindowOperator(), ComponentDriver.aComponent(componentWithName, showing()));
            // Once found through the showing() chooser, the component is still polled for
            // isShowing over the same budget.
            return until(isShowingComponent(jComponentOperator), isShowingProperties.getWaitTimeAmount(), isShowingProperties.getWaitTimeUnit());
        } catch (Exception e) {
            // A lookup that fails, which Jemmy reports with an exception, gives false rather than
            // an error.
            return false;
        } finally {
            isShowingProperties.resetJemmyTimeOut();
        }
    }

    /**
     * Mirrors isShowingComponent on the main screen, but the result is true when the component is
     * hidden or absent.
     */
    private boolean isNotShowingComponent(String componentWithName, int timeAmount, TimeUnit timeUnit) {
        IsShowingProperties isShowingProperties = new IsShowingProperties(timeAmount, timeUnit, mainScreen);
        return isNotShowingComponent(componentWithName, isShowingProperties);
    }

    /**
     * The opposite of the dialog showing check: here, a dialog that is missing gives true.
     */
    private boolean isNotShowingComponentInDialog(String dialogName, String componentWithName, int timeAmount, TimeUnit timeUnit) {
        WaitDialogTimeout waitDialogTimeout = new WaitDialogTimeout();
        JDialogOperator jDialogOperator;
        try {
            // As in the showing check, the dialog lookup waits only the given budget; a dialog that
            // is not shown shows none of its components.
            waitDialogTimeout.setCurrentWaitTimeout(timeUnit.toMillis(timeAmount));
            jDialogOperator = new JDialogOperator(ComponentDriver.withName(dialogName));
        } catch (Exception e) {
            return true;
        } finally {
            waitDialogTimeout.resetTimeOut();
        }
        IsShowingProperties isShowingProperties = new IsShowingProperties(timeAmount, timeUnit, jDialogOperator);
        return isNotShowingComponent(componentWithName, isShowingProperties);
    }

    private boolean isNotShowingComponent(String componentWithName, IsShowingProperties isShowingProperties) {
        isShowingProperties.setJemmyTimeOut(isShowingProperties.getWaitTimeUnit().toMillis(isShowingProperties.getWaitTimeAmount()));
        try {
            // Finds the component by name without the showing() condition, so a hidden but present
            // component is found at once and polled, rather than the lookup waiting out the whole
            // budget.
            JComponentOperator jComponentOperator = new JComponentOperator(isShowingProperties.getWindowOperator(), ComponentDriver.withName(componentWithName));
            return until(isNotShowingComponent(jComponentOperator), isShowingProperties.getWaitTimeAmount(), isShowingProperties.getWaitTimeUnit());
        } catch (Exception e) {
            // a component that cannot be found counts as not showing
            return true;
        } finally {
            isShowingProperties.resetJemmyTimeOut();
        }
    }

    /**
     * Reads isShowing again on each poll, so until sees the component's current state.
     */
    private ItHappens isShowingComponent(JComponentOperator component) {
        return new ItHappens() {
            @Override
            public boolean itHappened() {
                return component.isShowing();
            }
        };
    }

    /**
     * Negates the showing condition on each poll, so until returns true once the component is
     * hidden.
     */
    private ItHappens isNotShowingComponent(JComponentOperator component) {
        return negationOf(isShowingComponent(component));
    }

    /**
     * Reads the enabled state on each poll; push, click and longPush wait on it.
     */
    protected ItHappens isEnabled(JComponentOperator component) {
        return new ItHappens() {
            @Override
            public boolean itHappened() {
                return component.isEnabled();
            }
        };
    }

    /**
     * The opposite of isEnabled, read again on each poll, for callers that wait until a control is
     * disabled.
     */
    protected ItHappens isDisabled(JComponentOperator component) {
        return new ItHappens() {
            @Override
            public boolean itHappened() {
                return !component.isEnabled();
            }
        };
    }

    /**
     * Looks the field up on the main screen with its showing condition, and fails as
     * textFieldNamed does when no field appears.
     */
    protected String getTextFieldValue(String fieldName) {
        return textFieldNamed(fieldName).getText();
    }

    /**
     * A label predicate with a failure message: test checks that the text contains the expected
     * text, and describe reports the expected and actual text.
     */
    private static final class HasText implements PredicateWithDescription<JLabelOperator> {
        private final String expectedText;

        private HasText(String expectedText) {
            this.expectedText = expectedText;
        }

        @Override
        public boolean test(JLabelOperator t) {
            return t.getText().contains(expectedText);
        }

        @Override
        public String describe(JLabelOperator subject) {
            return new StringBuilder("Expected label to have text '").append(expectedText).append("', but instead was '").append(subject.getText()).append("'").toString();
        }
    }

    /**
     * Bundles a polling budget, the window to search and a component wait timeout; every
     * setJemmyTimeOut call must be followed by resetJemmyTimeOut, which the callers do in a
     * finally block.
     */
    private class IsShowingProperties {
        private final WindowOperator windowOperator;
        private final int waitTimeAmount;
        private final TimeUnit waitTimeUnit;
        private final WaitTimeout waitTimeout;

        IsShowingProperties(int waitTimeAmount, TimeUnit waitTimeUnit, WindowOperator windowOperator) {
            this.waitTimeAmount = waitTimeAmount;
            this.waitTimeUnit = waitTimeUnit;
            this.windowOperator = windowOperator;
            // Jemmy looks for a component on the component wait timeout, in a dialog window too.
            this.waitTimeout = new WaitComponentTimeout();
        }

        public void resetJemmyTimeOut() {
            waitTimeout.resetTimeOut();
        }

        public void setJemmyTimeOut(long timeInMilliSeconds) {
            waitTimeout.setCurrentWaitTimeout(timeInMilliSeconds);
        }

        public int getWaitTimeAmount() {
            return waitTimeAmount;
        }

        public TimeUnit getWaitTimeUnit() {
            return waitTimeUnit;
        }

        public WindowOperator getWindowOperator() {
            return windowOperator;
        }
    }


    /**
     * Holds a tree and the row found by itemMatching, which is never negative because itemMatching
     * throws first.
     */
    private static class ItemInTree {

        final JTreeOperator tree;
        final int row;

        public ItemInTree(JTreeOperator jTreeOperator, int row) {
            this.tree = jTreeOperator;
            this.row = row;
        }

        /**
         * Queues the scroll and then the select, so the row is visible when it is selected, and
         * then polls for up to 3 seconds until Jemmy's QueueTool reports an empty event queue, so
         * the selection has been handled before the method returns.
         */
        protected void push() {
            SwingUtil.invokeLater(new Runnable() {
                @Override
                public void run() {
                    tree.scrollRowToVisible(row);
                    tree.selectRow(row);
                }
            });
            // The result of until is ignored, so a queue that is still busy after 3 seconds does
            // not raise an error.
            until(new ItHappens() {
                @Override
                public boolean itHappened() {
                    return QueueTool.checkEmpty();
                }
            }, 3, TimeUnit.SECONDS);
        }

    }

}
