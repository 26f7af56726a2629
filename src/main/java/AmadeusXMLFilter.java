import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Save as: "Export XML" (.xml files); the description lower-cased is the command.
 */
class AmadeusXMLFilter extends FileFilter {

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".xml");
    }

    public String getDescription() {
        return "Export XML";
    }
}
