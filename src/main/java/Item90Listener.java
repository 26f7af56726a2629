/*
 * Moves the caret to the top-level scheme. It follows parent links from the caret's scheme until
 * level() is 0, then brings the caret on screen and repaints.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item90Listener implements ActionListener {
    AmFrame frame;
    Item90Listener(AmFrame frame) {
        this.frame = frame;
    }
    public void actionPerformed(ActionEvent event) {
        AmCanvas viewArea = frame.viewArea;
        Caret caret = frame.contents.editor.caret;
        Scheme obj = caret.scheme;
        while (obj.level() != 0)
            obj = obj.parent;
        caret.goTo(obj);
        viewArea.caretToScreen();
        viewArea.own = true;
        viewArea.repaint();
    }
}
