import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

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
                for (Window w : Window.getWindows()) {
                    if (!(w instanceof JDialog) || !w.isShowing())
                        continue;
                    JOptionPane pane = find(w, JOptionPane.class);
                    JFileChooser fc = find(w, JFileChooser.class);
                    if (pane != null) {
                        lastMessage = ((JDialog) w).getTitle() + ": " + pane.getMessage();
                        if (input != null && pane.getSelectionValues() != null)
                            pane.setInputValue(input);
                        pane.setValue(input == null ? (Object) JOptionPane.CANCEL_OPTION : (Object) JOptionPane.OK_OPTION);
                        return;
                    }
                    if (fc != null) {
                        lastMessage = ((JDialog) w).getTitle();
                        if (input == null)
                            fc.cancelSelection();
                        else {
                            fc.setSelectedFile((File) input);
                            fc.approveSelection();
                        }
                        return;
                    }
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
