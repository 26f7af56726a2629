import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    /**
     * Writes resultsDir/Converter.java: "java Converter SOURCE MODEL.xml" reads SOURCE a line a
     * member, sketchifies it in the source language, gives it the model language and writes it
     * as XML. It runs without a display, against the program's classes.
     */
    void generate() throws Exception {
        String s = ""
            + "/**\n"
            + " * Generated converter: java Converter SOURCE MODEL.xml\n"
            + " */\n"
            + "public class Converter {\n"
            + "    static final byte SOURCE_TYPE = " + sourceType + ", MODEL_TYPE = " + modelType + ";\n"
            + "\n"
            + "    public static void main(String[] args) throws Exception {\n"
            + "        // read text: each line of the source becomes a member of a plain text\n"
            + "        SketchyText source = new SketchyText(null);\n"
            + "        source.file = new AmFile(source);\n"
            + "        source.file.name = args[0];\n"
            + "        source.file.readsText();\n"
            + "        BaseLanguage.setAll(source.main, SOURCE_TYPE);\n"
            + "        SketchyText model = new SketchyText(null);\n"
            + "        source.main.baseLanguage.sketchify(source, model, null);\n"
            + "        BaseLanguage.setAll(model.main, MODEL_TYPE);\n"
            + "        model.file = new AmFile(model);\n"
            + "        model.file.name = args[1];\n"
            + "        model.file.exportsXml(true);\n"
            + "    }\n"
            + "}\n";
        Files.write(new File(resultsDir, "Converter.java").toPath(), s.getBytes(StandardCharsets.UTF_8));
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
