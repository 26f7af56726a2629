/**
 * The document of a frame: the main sketch, its editor and its file.
 */
class SketchyText {
    Sketch main;
    Editor editor;
    AmFile file;
    AmFrame frame;
    Scheme affected;

    SketchyText(AmFrame frame) {
        this.frame = frame;
        main = new Sketch((byte) 0, new Branch((byte) 0, new BaseLanguage0()), new BaseLanguage0());
        editor = new Editor(this);
    }

    /** Closes the text: the frame is left empty. */
    void finish() {
        if (frame == null)
            return;
        frame.contents = null;
        frame.viewArea.own = false;
        frame.repaint();
    }
}
