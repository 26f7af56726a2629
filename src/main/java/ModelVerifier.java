/**
 * Checks the model of a converter and asks for its results directory.
 */
class ModelVerifier {
    ConverterGenerator gen;
    boolean copyFiles;

    ModelVerifier(ConverterGenerator gen) {
        this.gen = gen;
    }

    boolean verify(byte type, AmFrame frame) throws Exception {
        return false;
    }

    boolean getCopyFiles() {
        return copyFiles;
    }
}
