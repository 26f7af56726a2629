import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Shared by the tests: the program's settings made once, frames, and answers to modal dialogs
 * given from a second thread.
 */
class TestSupport {
    /** The last message or title a dialog answered by answerLater showed. */
    static volatile String lastMessage;

    /** A new shown frame with an empty text, the settings made as Am.main makes them. */
    static AmFrame frame() {
        AmFrame f = Am.addGraphicFrame();
        if (Default.font == null) {
            f.pack();
            Default.setProperties(f.getGraphics());
        }
        f.newContents();
        f.contents.file = new AmFile(f.contents);
        f.refresh();
        return f;
    }

    static PrimitiveMember member(String s) {
        Text t = new Text();
        t.insert(new Row(s, Default.foregroundColor), 0);
        t.remove(1);
        return new PrimitiveMember((byte) 0, t);
    }

    /**
     * Answers the next modal dialog: a JOptionPane gets input (null: Cancel; for a message box any
     * non-null input is OK), a JFileChooser gets the file input (null: Cancel).
     */
    static Thread answerLater(Object input) {
        Thread t = new Thread(() -> {
            long end = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < end) {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()) {
                        try {
                            Thread.sleep(300); // let the dialog finish its layout
                            SwingUtilities.invokeAndWait(() -> answer((JDialog) w, input));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        return;
                    }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    private static void answer(JDialog w, Object input) {
        JOptionPane pane = find(w, JOptionPane.class);
        JFileChooser fc = find(w, JFileChooser.class);
        lastMessage = w.getTitle() + (pane != null ? ": " + pane.getMessage() : "");
        if (pane != null) {
            if (input != null && pane.getSelectionValues() != null)
                pane.setInputValue(input);
            pane.setValue(input == null ? (Object) JOptionPane.CANCEL_OPTION : (Object) JOptionPane.OK_OPTION);
        } else if (fc != null && input == null)
            fc.cancelSelection();
        else if (fc != null) {
            fc.setSelectedFile((File) input);
            fc.approveSelection();
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c))
            return (T) c;
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) {
                T found = find(k, type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
