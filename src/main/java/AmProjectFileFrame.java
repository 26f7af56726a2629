import java.awt.Dimension;
import java.awt.Point;
import java.io.IOException;

/**
 * A frame of a project file: closing writes its contents back to its file.
 */
class AmProjectFileFrame extends AmFrame {
    /** The project file: the one opened, or the last one File > Open chose. */
    String fileName;

    AmProjectFileFrame(Dimension size, Point location) {
        super(size, location);
    }

    /** Opens the file (.xml) in a new shown project frame. */
    static AmProjectFileFrame open(String fileName) {
        AmProjectFileFrame f = new AmProjectFileFrame(Default.projectFileFrameDimension, Default.projectFileFrameLocation);
        Am.frames.addElement(f);
        f.setVisible(true);
        f.newContents();
        f.contents.file = new AmFile(f.contents);
        f.contents.file.name = fileName;
        f.fileName = fileName;
        f.contents.file.importsFile();
        f.contents.editor.caret.goTo(f.contents.main);
        f.setTitle(fileName);
        f.refresh();
        return f;
    }

    /** Writes the contents to the project file (rich XML), then removes and disposes the frame. */
    void closing() {
        if (contents != null)
            try {
                AmFile file = new AmFile(contents);
                file.name = fileName;
                file.exportsXml(true);
            } catch (IOException e) {
                System.out.println("AmProjectFileFrame.closing: " + fileName + " not written: " + e);
            }
        Am.remove(this);
    }
}
