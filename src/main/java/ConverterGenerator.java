/**
 * Writes a Converter.java that turns a source file into an XML model.
 */
class ConverterGenerator {
    byte sourceType;
    byte modelType;
    String resultsDir;

    ConverterGenerator(byte sourceType, String resultsDir) {
        this.sourceType = sourceType;
        this.resultsDir = resultsDir;
    }

    void generate() throws Exception {
    }

    String getResultsDir() {
        return resultsDir;
    }

    byte getSourceBaseLanguage() {
        return sourceType;
    }

    byte getModelBaseLanguage() {
        return modelType;
    }
}
