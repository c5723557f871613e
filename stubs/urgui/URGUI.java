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
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Main window named MainScreen.FRAME_NAME, whose header button opens a modal dialog.
 */
public class URGUI extends JFrame {

    public static final String LOAD_PROGRAM_BUTTON = "header.loadProgram";
    public static final DialogWithName DIALOG = DialogWithName.PROGRAM_HAS_NOT_BEEN_SAVED;
    public static final String DIALOG_TITLE = "Program has not been saved";
    public static final String CLOSE_BUTTON = "dialog.close";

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
        setSize(800, 600);
        dialog.setLocationRelativeTo(this);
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
