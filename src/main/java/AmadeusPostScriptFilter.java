import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Save as: "Print PostScript" (.ps files); the description lower-cased is the command.
 */
class AmadeusPostScriptFilter extends FileFilter {

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".ps");
    }

    public String getDescription() {
        return "Print PostScript";
    }
}
