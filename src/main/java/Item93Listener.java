/*
 * Places the caret on its current scheme, or on the parent when the caret is in the comment of a
 * scheme below level 0. It then brings the caret on screen and repaints.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item93Listener implements ActionListener {
    AmFrame frame;
    Item93Listener(AmFrame frame) {
        this.frame = frame;
    }
    public void actionPerformed(ActionEvent event) {
        AmCanvas viewArea = frame.viewArea;
        Caret caret = frame.contents.editor.caret;
        Scheme scheme = caret.scheme;
        if ((scheme.level() == 0) || !caret.inSchemeComment())
            caret.goTo(scheme);
        else caret.goTo(scheme.parent);
            // These three calls run after either branch of the if; they are not part of the else.
            viewArea.caretToScreen();
            viewArea.own = true;
            viewArea.repaint();
    }
}
