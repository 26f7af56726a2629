/*
 * Lays out one editor window: the canvas in the centre, its scrollbars on the south and east
 * edges, and a menu bar built for this frame. newContents installs a fresh document with its own
 * editor, a cancelled selection and the view back at the origin. refresh then plans the main
 * sketch's view and repaints.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * An editor window: its contents (a SketchyText), canvas and menu bar.
 */
class AmFrame extends JFrame {
    SketchyText contents;
    AmCanvas viewArea;
    AmMenu menuBar;
    float sizeFactor = 1.0f;

    AmFrame(Dimension size, Point location) {
        super("AMADEUS");
        setSize(size);
        setLocation(location);
        // The window does not close by itself; the listener below sends the close box to
        // closing(), which the project-file frame overrides.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The canvas must exist before AmMenu is built, because the menu's constructor reads
        // viewArea and its horizontal scrollbar.
        viewArea = new AmCanvas(this);
        getContentPane().add(viewArea, BorderLayout.CENTER);
        getContentPane().add(viewArea.sbh, BorderLayout.SOUTH);
        getContentPane().add(viewArea.sbv, BorderLayout.EAST);
        menuBar = new AmMenu(this);
        setJMenuBar(menuBar);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                closing();
            }
        });
    }

    /** Closing the window removes the frame. */
    void closing() {
        Am.remove(this);
    }

    void newContents() {
        newContents(new SketchyText(this).main);
    }

    void newContents(Sketch main) {
        contents = new SketchyText(this);
        contents.main = main;
        main.parent = null;
        contents.editor = new Editor(contents);
        // Created and cancelled at once, so no selection from the previous contents remains.
        viewArea.selection = new Selection(viewArea, null, null);
        viewArea.selection.cancel();
        viewArea.start.setLocation(0, 0);
    }

    /** Plans and repaints. */
    void refresh() {
        if (contents != null)
            contents.main.view.plan(viewArea.hd, 10);
        viewArea.own = true;
        viewArea.repaint();
    }

    /** The text of the system clipboard, or null. */
    String getSystemClipboard() {
        // An absent clipboard or one without text ends in an exception, which is returned here as
        // null.
        try {
            return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the frame's file lies in the home's Portfolio folder. */
    boolean isProjectDescriptionFrameJK() {
        if (contents == null || contents.file == null || Default.AmadeusDirectory == null)
            return false;
        // Both paths are made absolute so that a relative name still matches; the home directory
        // string is joined to Portfolio with no separator added.
        File parent = new File(contents.file.name).getAbsoluteFile().getParentFile();
        return parent != null
                && parent.equals(new File(Default.AmadeusDirectory + "Portfolio").getAbsoluteFile());
    }
}
