import java.awt.Dimension;
import java.awt.Point;

/**
 * A frame of a project file: closing writes its contents back to its file.
 */
class AmProjectFileFrame extends AmFrame {

    AmProjectFileFrame(Dimension size, Point location) {
        super(size, location);
    }

    /** Opens the file in a new project frame. */
    static AmProjectFileFrame open(String fileName) {
        return null;
    }

    void closing() {
        Am.remove(this);
    }
}
