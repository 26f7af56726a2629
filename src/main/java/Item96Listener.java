/*
 * Moves the caret to the previous visible sibling, mirroring the next-sibling action: the parent's
 * members are scanned backwards from just before the caret's primitive or scheme. Iconified
 * schemes are skipped, and a level-0 scheme only has the caret reset on it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item96Listener implements ActionListener {
    AmFrame frame;
    Item96Listener(AmFrame frame) {
        this.frame = frame;
    }
    public void actionPerformed(ActionEvent event) {
        AmCanvas viewArea = frame.viewArea;
        Caret caret = frame.contents.editor.caret;
        Scheme parent = null;
        Scheme nextSch = null;
        Primitive prim = null;
        Scheme scheme = caret.scheme;
        if (caret.inPrimitive() && !caret.inHead())  {
            parent = caret.scheme;
            prim = caret.primitive;
        }
        else {
            if (scheme.level() == 0)  {
                caret.goTo(scheme);
                return;
            }
            else
                parent = scheme.parent;
        }
        int next = 0;
        if (prim != null)
            next = parent.body.indexOf(prim) - 1;
        else
            next = parent.body.indexOf(scheme) - 1;
        // The caret is on the parent's first member (0 - 1 gives -1), so there is nothing before
        // it; the method returns without repainting.
        if (next < 0)
            return;
        Object obj = null;
        int i = next;
        // Here found is inverted: true means still searching. It is cleared once a target gets the
        // caret, which ends the loop. If only iconified schemes precede, the caret stays put.
        boolean found = true;
        while(i >= 0 && found )  {
            obj = parent.member(i);
            if (obj instanceof Scheme)  {
                if (!((Scheme)obj).icon)  {
                    nextSch = (Scheme)obj;
                    caret.goTo((Scheme)obj);
                    found = false;
                }
            }
            else if (obj instanceof Primitive)  {
                nextSch = parent;
                caret.goTo(new Cursor(nextSch, (PrimitiveMember)obj));
                found = false;
            }
            i--;
        }
        viewArea.own = true;
        viewArea.caretToScreen();
        viewArea.repaint();
    }
}
