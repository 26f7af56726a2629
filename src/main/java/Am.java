import java.awt.Point;
import java.util.Vector;

/**
 * The editor program: its frames, the clipboard and the start.
 */
class Am {
    /** What Copy and Cut put aside for Paste. */
    static class Clipboard {
        Object obj;
    }

    static Vector frames = new Vector();
    static Clipboard clipboard = new Clipboard();
    static boolean isWindows;
    static boolean isAmadeusQuitting;
    static boolean isDesignerConfiguration;

    /** A new shown frame without contents, shifted from the last one by Default.frameShift. */
    static AmFrame addGraphicFrame() {
        Point p = new Point(Default.frameShift);
        if (!frames.isEmpty()) {
            Point last = ((AmFrame) frames.lastElement()).getLocation();
            p = new Point(last.x + Default.frameShift.x, last.y + Default.frameShift.y);
        }
        AmFrame frame = new AmFrame(Default.frameDimension, p);
        frames.addElement(frame);
        frame.setVisible(true);
        return frame;
    }

    /** Removes and disposes the frame; null is ignored. */
    static void remove(AmFrame frame) {
        if (frame == null)
            return;
        frames.removeElement(frame);
        frame.dispose();
    }

    /** Every frame gets a new menu bar in the current language. */
    static void setLocaleMenus() {
        for (int i = 0; i < frames.size(); i++) {
            AmFrame f = (AmFrame) frames.elementAt(i);
            boolean help = !f.menuBar.getMenu(1).isEnabled(); // Edit is off in help frames only
            f.menuBar = new AmMenu(f);
            if (help)
                f.menuBar.forHelp();
            f.setJMenuBar(f.menuBar);
            f.getRootPane().revalidate();
        }
    }

    public static void main(String[] args) {
        isWindows = System.getProperty("os.name").toLowerCase().startsWith("windows");
        AmFrame frame = addGraphicFrame(); // shown at Default.frameDimension, not packed or resized again
        Sketch log = Default.setProperties(frame.getGraphics());
        // the menus and the language names were made before the settings gave the locale
        setLocaleMenus();
        BaseLanguage.items[3] = AmLocale.None();
        if (Default.startProjectFileName != null) {
            AmProjectFileFrame.open(Default.startProjectFileName);
            remove(frame);
            return;
        }
        frame.setTitle("AMADEUS");
        frame.newContents(log);
        frame.refresh();
    }
}
