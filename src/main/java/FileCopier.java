import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies the program's compiled classes beside a generated converter.
 */
class FileCopier {
    byte sourceType, modelType;

    FileCopier(byte sourceType, byte modelType) {
        this.sourceType = sourceType;
        this.modelType = modelType;
    }

    /** Copies every .class file of from (the program's class folder) into to. */
    void copyAmadeusFiles(File from, File to) throws Exception {
        for (File f : path(from).listFiles())
            if (f.isFile() && f.getName().endsWith(".class"))
                Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** False when the results directory is the home or holds it. */
    static boolean canCopy(File home, File results) {
        try {
            return !path(home).getCanonicalFile().toPath().startsWith(path(results).getCanonicalFile().toPath());
        } catch (IOException e) {
            return false;
        }
    }

    // ConverterUI sets Am.isWindows, so the home's path comes with '\' separators; '/' is read
    // by every system.
    private static File path(File f) {
        return new File(f.getPath().replace('\\', '/'));
    }
}
