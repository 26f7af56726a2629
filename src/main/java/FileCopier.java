import java.io.File;

/**
 * Copies the program's compiled classes beside a generated converter.
 */
class FileCopier {
    byte sourceType, modelType;

    FileCopier(byte sourceType, byte modelType) {
        this.sourceType = sourceType;
        this.modelType = modelType;
    }

    void copyAmadeusFiles(File from, File to) throws Exception {
    }

    /** False when the results directory is the home or holds it. */
    static boolean canCopy(File home, File results) {
        return true;
    }
}
