/*
 * Drives modal Swing dialogs through Jemmy. Static helpers wait for a modal dialog by title, or
 * for a task-progress dialog to appear and then close. Instances wrap one JDialog to find showing
 * child components and click buttons. Each instance keeps both the raw dialog, which is polled for
 * closing, and an operator over it, which is used for component searches.
 */
package com.ur.polyscope.driver.api.dialog;

import com.ur.lang.EqualsUtil;
import com.ur.util.Waiting;

import java.awt.Component;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.netbeans.jemmy.ComponentChooser;
import org.netbeans.jemmy.operators.JButtonOperator;
import org.netbeans.jemmy.operators.JDialogOperator;
import org.netbeans.jemmy.operators.JLabelOperator;

public class ModalDialogDriver {

    protected final JDialogOperator dialogOperator;
    protected final JDialog dialog;

    public ModalDialogDriver(JDialog dialog) {
        this.dialog = dialog;
        this.dialogOperator = new JDialogOperator(dialog);
    }

    /**
     * A null title accepts any modal JDialog; a null result from the wait is passed on as null
     * rather than wrapped in a driver.
     */
    public static ModalDialogDriver waitModalDialogWithTitle(final String title) {
        final ComponentChooser chooser = new ComponentChooser() {
            @Override
            public String getDescription() {
                return "with title '" + title + "'";
            }

            @Override
            public boolean checkComponent(Component comp) {
                if (comp == null) {
                    return false;
                }

                if (!(comp instanceof JDialog)) {
                    return false;
                }

                JDialog dlg = (JDialog) comp;

                // Non-modal dialogs are skipped even when the title matches.
                if (!dlg.isModal()) {
                    return false;
                }

                if (title == null) {
                    return true;
                }

                return EqualsUtil.equals(dlg.getTitle(), title);
            }
        };

        JDialog dlg = JDialogOperator.waitJDialog(chooser);
        if (dlg == null) {
            return null;
        }
        return new ModalDialogDriver(dlg);
    }

    public static ModalDialogDriver waitModalDialog() {
        return waitModalDialogWithTitle(null);
    }

    /**
     * Waits for a modal dialog that contains a label with taskTitle, then polls every 100 ms, for
     * up to 5000 ms, until it stops showing.
     */
    public static void waitForTaskProgressCompletion(final String taskTitle) {
        final ComponentChooser chooser = new JDialogOperator.JDialogFinder() {
            @Override
            public String getDescription() {
                return super.getDescription() + " with title '" + taskTitle + "'";
            }

            @Override
            public boolean checkComponent(Component comp) {
                if (!super.checkComponent(comp)) {
                    return false;
                }

                JDialog dlg = (JDialog) comp;

                if (!dlg.isModal()) {
                    return false;
                }

                // Label text is matched as a case-sensitive substring (compare exactly false, case
                // sensitive true), so a longer label containing taskTitle also qualifies.
                if (JLabelOperator.findJLabel(dlg, taskTitle, false, true) == null) {
                    return false;
                }

                return true;
            }
        };

        JDialog dialog = JDialogOperator.waitJDialog(chooser);

        ModalDialogDriver driver = new ModalDialogDriver(dialog);
        driver.waitForClose();
    }

    /**
     * Finds the index-th showing component of the given type whose name equals name, or any name
     * when name is null; index 0 is the first match, so pushButton(1) clicks the second showing
     * button.
     */
    public <T> T getSubComponent(final Class<T> type, final String name, final int index) {
        final ComponentChooser chooser = new ComponentChooser() {
            @Override
            public boolean checkComponent(Component component) {
                if (component == null) {
                    return false;
                }

                if (!type.isInstance(component)) {
                    return false;
                }

                if (!component.isShowing()) {
                    return false;
                }

                if (name == null) {
                    return true;
                }

                return name.equals(component.getName());
            }

            @Override
            public String getDescription() {
                return type.getName() + " with name " + name + " at " + index;
            }
        };

        dialogOperator.findSubComponent(chooser);
        return (T) dialogOperator.findSubComponent(chooser, index);
    }

    public void pushButton(int index) {
        // A null name accepts every showing button, so only its position selects it.
        JButton button = getSubComponent(JButton.class, null, index);
        JButtonOperator buttonOperator = new JButtonOperator(button);
        buttonOperator.clickMouse();
    }

    public void pushButton(String name) {
        JButton button = getSubComponent(JButton.class, name, 0);
        JButtonOperator buttonOperator = new JButtonOperator(button);
        buttonOperator.clickMouse();
    }

    /**
     * Polls the raw JDialog's isShowing() every 100 ms for up to 5000 ms.
     */
    public void waitForClose() {
        Waiting.until(new Waiting.ItHappens() {
            @Override
            public boolean itHappened() {
                return !dialog.isShowing();
            }
        }, 5000, 100, TimeUnit.MILLISECONDS);
    }

}
