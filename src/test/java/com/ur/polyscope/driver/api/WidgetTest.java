/*
 * Drives BaseDriver's widget helpers on the window's named components through GuiTestBase's
 * driver. Buttons raise the counter label, which the tests wait on. The combo box, tree, text
 * field and check box are set or read, popup items are pushed, a failing label assertion's message
 * is checked, and showing checks run on the window and its dialog while Jemmy's timeouts are
 * checked to come back unchanged.
 */
package com.ur.polyscope.driver.api;

import com.ur.polyscope.driver.api.example.Example.LoadProgramButton;
import com.ur.polyscope.driver.api.timeout.WaitComponentTimeout;
import com.ur.polyscope.driver.api.timeout.WaitDialogTimeout;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import javax.swing.tree.TreePath;

import org.junit.Test;
import org.netbeans.jemmy.TestOut;
import org.netbeans.jemmy.operators.AbstractButtonOperator;
import org.netbeans.jemmy.operators.JComboBoxOperator;

import urgui.URGUI;

import static com.ur.util.Waiting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The widget calls and showing checks of BaseDriver, through a concrete driver as callers write
 * them.
 */
public class WidgetTest extends GuiTestBase {

    @Test
    public void buttonsArePushedClickedAndLongPushedOnlyWhenEnabled() throws Exception {
        AbstractButtonOperator counter = driver.buttonNamed(URGUI.COUNTER_BUTTON);
        // The starting count is read so that each step below checks one more press.
        int count = count();
        driver.push(counter);
        assertCountBecomes(count + 1);
        driver.click(counter);
        assertCountBecomes(count + 2);
        long start = System.nanoTime();
        driver.longPush(counter, 300);
        // longPush blocks for the hold, so a 300 ms hold must take at least 400 ms in all.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(400));
        assertCountBecomes(count + 3);
        // The condition is true at once, so this overload presses once and ends.
        driver.longPush(counter, () -> true, 5);
        assertCountBecomes(count + 4);

        AbstractButtonOperator disabled = driver.buttonNamed(URGUI.DISABLED_BUTTON);
        // All four actions on a disabled button throw NotEnabled rather than doing nothing.
        assertThrows(NotEnabled.class, () -> driver.push(disabled));
        assertThrows(NotEnabled.class, () -> driver.click(disabled));
        assertThrows(NotEnabled.class, () -> driver.longPush(disabled, 100));
        assertThrows(NotEnabled.class, () -> driver.longPush(disabled, () -> true, 1));
    }

    @Test
    public void widgetsAreSelectedReadAndChecked() {
        JComboBoxOperator comboBox = driver.comboBoxNamed(URGUI.COMBO_BOX);
        driver.select(comboBox, "Gamma");
        assertEquals("Gamma", comboBox.getSelectedItem());
        // countItems over the combo box gives its three entries.
        assertEquals(3, driver.countItems(driver.inComboBox(URGUI.COMBO_BOX)));

        // The partial text "Instal" is enough to find the Installation row. The selection is
        // polled because the push takes effect asynchronously.
        driver.push(driver.itemMatching("Instal", driver.treeNamed(URGUI.TREE)));
        assertTrue(until(() -> {
            TreePath selected = driver.treeNamed(URGUI.TREE).getSelectionPath();
            return selected != null && "Installation".equals(selected.getLastPathComponent().toString());
        }, 5, TimeUnit.SECONDS));
        // With no row matching, itemMatching throws instead of returning null.
        assertThrows(IllegalStateException.class, () -> driver.itemMatching("no such row", driver.treeNamed(URGUI.TREE)));

        assertEquals("42", driver.getTextFieldValue(URGUI.TEXT_FIELD));
        assertTrue(driver.isSelected(URGUI.CHECK_BOX));
        // isSelected on a plain button that is not selected answers false.
        assertFalse(driver.isSelected(URGUI.COUNTER_BUTTON));

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // TestOut's second argument is its output writer, so printLine lands in the buffer, and
        // autoflush puts it there before the check. The shared main screen keeps this output for
        // later tests.
        driver.mainScreen.setOutput(new TestOut(null, new PrintWriter(printed, true), null));
        driver.printLine("printed by the driver");
        assertTrue(printed.toString().contains("printed by the driver"));
    }

    @Test
    public void popupMenuItemIsPushedOnlyWhenVisible() {
        int count = count();
        driver.push(driver.buttonNamed(URGUI.POPUP_BUTTON));
        // The popup button opens the popup first, because the item can be pushed only while it is
        // visible.
        driver.pushPopupMenuItem(driver.popupMenuNamed(URGUI.POPUP), URGUI.POPUP_ITEM);
        assertCountBecomes(count + 1);

        driver.push(driver.buttonNamed(URGUI.POPUP_BUTTON));
        // The hidden item cannot be pushed, so the call throws IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> driver.pushPopupMenuItem(driver.popupMenuNamed(URGUI.POPUP), URGUI.HIDDEN_POPUP_ITEM));
    }

    @Test
    public void labelAssertionShowsTheLabelsText() {
        driver.assertLabelNamed(URGUI.COUNTER_LABEL, driver.hasText(String.valueOf(count())));
        AssertionError error = assertThrows(AssertionError.class,
                () -> driver.assertLabelNamed(URGUI.COUNTER_LABEL, driver.hasText("no such text")));
        // The message gives the label's real text. For example, a count of 5 yields "instead was
        // '5'".
        assertTrue(error.getMessage().contains("instead was '" + count() + "'"));
    }

    @Test
    public void showingChecksAnswerAndLeaveJemmysTimeoutsAsBefore() {
        long componentTimeout = new WaitComponentTimeout().getCurrentWaitTimeout();
        // Both timeouts are read first so the end of the test can show that the showing checks
        // restore them.
        long dialogTimeout = new WaitDialogTimeout().getCurrentWaitTimeout();
        String dialog = URGUI.DIALOG.getName();

        assertTrue(driver.isShowing());
        assertTrue(driver.isShowing(URGUI.TEXT_FIELD));
        assertTrue(driver.quickIsShowing(URGUI.TEXT_FIELD));
        // quickIsShowing answers false for a missing widget rather than throwing.
        assertFalse(driver.quickIsShowing("no such widget"));
        assertFalse(driver.isNotShowing(URGUI.TEXT_FIELD));
        assertTrue(driver.isNotShowing("no such widget"));
        // The two-argument form looks inside the named dialog, which is not open yet.
        assertFalse(driver.isShowing(dialog, URGUI.CLOSE_BUTTON));

        builder.get(LoadProgramButton.class).press();
        assertTrue(driver.isShowing(dialog, URGUI.CLOSE_BUTTON));
        assertFalse(driver.isNotShowing(dialog, URGUI.CLOSE_BUTTON));
        long start = System.nanoTime();
        assertTrue(driver.isNotShowing(dialog, "no such widget"));
        // A widget missing from an open dialog is reported within 5 seconds.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
        driver.push(driver.buttonNamed(dialog, URGUI.CLOSE_BUTTON));
        assertDialogGone();
        // Once the dialog is gone, its button also counts as not showing.
        assertTrue(driver.isNotShowing(dialog, URGUI.CLOSE_BUTTON));

        assertEquals(componentTimeout, new WaitComponentTimeout().getCurrentWaitTimeout());
        assertEquals(dialogTimeout, new WaitDialogTimeout().getCurrentWaitTimeout());
    }
}
