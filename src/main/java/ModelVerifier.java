import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Checks the model of a converter and asks for its results directory.
 */
class ModelVerifier {
    ConverterGenerator gen;
    boolean copyFiles;

    ModelVerifier(ConverterGenerator gen) {
        this.gen = gen;
    }

    /**
     * Asks for the model (.xml) and reads it into frame.contents, then asks for the results
     * directory and whether to copy the program's files there. False on Cancel; an Exception
     * when the model can't be read or its language is None.
     */
    boolean verify(byte type, AmFrame frame) throws Exception {
        JFileChooser fc = new JFileChooser(Utils.lastSelectedDirectory);
        fc.setDialogTitle("Model");
        fc.setFileFilter(new FileNameExtensionFilter("XML", "xml"));
        if (fc.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION)
            return false;
        File model = fc.getSelectedFile();
        Utils.setLastSelectedDirectory(model);
        frame.contents.file = new AmFile(frame.contents);
        frame.contents.file.name = model.getPath();
        frame.contents.file.importsFile();
        byte modelType = frame.contents.main.baseLanguage.type;
        if (modelType == 3)
            throw new Exception("the language of " + model.getName() + " is " + BaseLanguage.items[3]);
        gen.modelType = modelType;

        JFileChooser dc = new JFileChooser(Utils.lastSelectedDirectory);
        dc.setDialogTitle("Results directory");
        dc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (dc.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION)
            return false;
        gen.resultsDir = dc.getSelectedFile().getPath();
        copyFiles = JOptionPane.showConfirmDialog(frame, "Copy the program's files to " + gen.resultsDir + "?",
                "Converter Generation", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
        return true;
    }

    boolean getCopyFiles() {
        return copyFiles;
    }
}
