import java.io.File;

/**
 * The directory where the file dialogs open.
 */
class Utils {
    static String lastSelectedDirectory = ".";

    /** A directory, else its parent. */
    static void setLastSelectedDirectory(File f) {
        lastSelectedDirectory = (f.isDirectory() ? f : f.getAbsoluteFile().getParentFile()).getPath();
    }
}
