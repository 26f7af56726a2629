import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Save as: "Export HTML" (.html files); the description lower-cased is the command.
 */
class AmadeusHTMLFilter extends FileFilter {

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".html");
    }

    public String getDescription() {
        return "Export HTML";
    }
}
