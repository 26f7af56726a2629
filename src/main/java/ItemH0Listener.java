/*
 * Opens help document n in a new graphic frame. It turns off the global selection fill, switches
 * the menu bar to help mode, imports the help, puts the caret on the main scheme, calls plan on
 * its view, and repaints.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemH0Listener implements ActionListener {
    ItemH0Listener() {
    }
    public void actionPerformed(ActionEvent event) {
        importHelp(0);
    }
    public static void importHelp(int n) {
        Default.selectionFill = false;
        AmFrame frame = Am.addGraphicFrame();
        frame.newContents();
        frame.menuBar.forHelp();
        // The AmFile must be attached here, because importsHelp is called on contents.file.
        frame.contents.file = new AmFile(frame.contents);
        AmCanvas viewArea = frame.viewArea;
        frame.contents.file.importsHelp(n);
        frame.contents.editor.caret.goTo(frame.contents.main);
        frame.contents.main.view.plan(viewArea.hd, 10);
        viewArea.own = true;
        viewArea.repaint();
    }
}
