import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Save as: "Print plain-TEX" (.tex files); the description lower-cased is the command.
 */
class AmadeusPlainTEXFilter extends FileFilter {

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".tex");
    }

    public String getDescription() {
        return "Print plain-TEX";
    }
}
