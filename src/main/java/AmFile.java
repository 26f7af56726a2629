import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The file of a text: its readers and writers.
 */
class AmFile {
    SketchyText sketchyText;
    String name = "";

    AmFile(SketchyText sketchyText) {
        this.sketchyText = sketchyText;
    }

    /** Reads name (.xml, or .html as written by export html) into the text. */
    void importsFile() {
    }

    /** Reads help page n. */
    void importsHelp(int n) {
    }

    /** True when path is a file. */
    static boolean onOlemasFail(String path) {
        return new File(path).isFile();
    }

    /** Copies a file; a missing source is only logged. */
    static void kopeerida(String from, String to) {
        try {
            Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.out.println("AmFile.kopeerida: " + from + " not copied: " + e);
        }
    }
}
