import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Save as: "Write text" (.txt files); the description lower-cased is the command.
 */
class AmadeusWriteTextFilter extends FileFilter {

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".txt");
    }

    public String getDescription() {
        return "Write text";
    }
}
