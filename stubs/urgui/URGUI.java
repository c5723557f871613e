/*
 * Stand-in for the host GUI's main window: the host program is not part of this project. It holds
 * only the widgets that the example and the tests drive.
 */
package urgui;

import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.dialog.DialogWithName;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Main window named MainScreen.FRAME_NAME, whose header button opens a modal dialog, with named
 * widgets below it for the tests.
 */
public class URGUI extends JFrame {

    public static final String LOAD_PROGRAM_BUTTON = "header.loadProgram";
    public static final DialogWithName DIALOG = DialogWithName.PROGRAM_HAS_NOT_BEEN_SAVED;
    public static final String DIALOG_TITLE = "Program has not been saved";
    public static final String CLOSE_BUTTON = "dialog.close";
    /** Each push of this button, or of the popup item, counts one up in the counter label. */
    public static final String COUNTER_BUTTON = "widget.counter";
    public static final String COUNTER_LABEL = "widget.counterLabel";
    public static final String DISABLED_BUTTON = "widget.disabled";
    public static final String COMBO_BOX = "widget.comboBox";
    public static final String TREE = "widget.tree";
    public static final String TEXT_FIELD = "widget.textField";
    public static final String CHECK_BOX = "widget.checkBox";
    public static final String POPUP_BUTTON = "widget.popupButton";
    public static final String POPUP = "widget.popup";
    public static final String POPUP_ITEM = "widget.popupItem";
    public static final String HIDDEN_POPUP_ITEM = "widget.hiddenPopupItem";
    /** Opens a modal dialog showing TASK_TITLE that closes itself after half a second. */
    public static final String TASK_BUTTON = "widget.task";
    public static final String TASK_TITLE = "Loading program";

    private URGUI() {
        super("URGUI");
        setName(MainScreen.FRAME_NAME);
        JDialog dialog = new JDialog(this, DIALOG_TITLE, true);
        dialog.setName(DIALOG.getName());
        dialog.add(button(CLOSE_BUTTON, "Close", () -> dialog.setVisible(false)));
        dialog.pack();
        // Left-aligned: Jemmy activates the window by a click at its top centre, which must hit no button.
        JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT));
        header.add(button(LOAD_PROGRAM_BUTTON, "Load Program", () -> dialog.setVisible(true)));
        add(header, BorderLayout.NORTH);
        add(widgets(), BorderLayout.CENTER);
        setSize(800, 600);
        dialog.setLocationRelativeTo(this);
    }

    private JPanel widgets() {
        JPanel widgets = new JPanel();
        JLabel counterLabel = new JLabel("0");
        counterLabel.setName(COUNTER_LABEL);
        Runnable countUp = () -> counterLabel.setText(String.valueOf(Integer.parseInt(counterLabel.getText()) + 1));
        widgets.add(button(COUNTER_BUTTON, "Count", countUp));
        widgets.add(counterLabel);
        JButton disabled = button(DISABLED_BUTTON, "Disabled", () -> { });
        disabled.setEnabled(false);
        widgets.add(disabled);
        JComboBox<String> comboBox = new JComboBox<>(new String[]{"Alpha", "Beta", "Gamma"});
        comboBox.setName(COMBO_BOX);
        widgets.add(comboBox);
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Robot");
        root.add(new DefaultMutableTreeNode("Program"));
        root.add(new DefaultMutableTreeNode("Installation"));
        JTree tree = new JTree(root);
        tree.setName(TREE);
        widgets.add(tree);
        JTextField textField = new JTextField("42", 5);
        textField.setName(TEXT_FIELD);
        widgets.add(textField);
        JCheckBox checkBox = new JCheckBox("Checked", true);
        checkBox.setName(CHECK_BOX);
        widgets.add(checkBox);
        JPopupMenu popup = new JPopupMenu();
        popup.setName(POPUP);
        popup.add(menuItem(POPUP_ITEM, countUp));
        popup.add(menuItem(HIDDEN_POPUP_ITEM, countUp)).setVisible(false);
        JButton popupButton = button(POPUP_BUTTON, "Popup", () -> { });
        popupButton.addActionListener(event -> popup.show(popupButton, 0, popupButton.getHeight()));
        widgets.add(popupButton);
        JDialog task = new JDialog(this, "Task", true);
        task.add(new JLabel(TASK_TITLE));
        task.pack();
        Timer closeTask = new Timer(500, event -> task.setVisible(false));
        closeTask.setRepeats(false);
        widgets.add(button(TASK_BUTTON, "Task", () -> {
            closeTask.start();
            task.setVisible(true);
        }));
        return widgets;
    }

    private static JMenuItem menuItem(String name, Runnable action) {
        JMenuItem item = new JMenuItem(name);
        item.setName(name);
        item.addActionListener(event -> action.run());
        return item;
    }

    private static JButton button(String name, String text, Runnable action) {
        JButton button = new JButton(text);
        button.setName(name);
        button.addActionListener(event -> action.run());
        return button;
    }

    /**
     * Builds and shows the window on the Swing event thread.
     */
    public static URGUI showWindow() throws InterruptedException, InvocationTargetException {
        URGUI[] window = new URGUI[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = new URGUI();
            window[0].setVisible(true);
        });
        return window[0];
    }
}
