/*
 * Moves the caret to the next visible sibling. The search starts after the caret's primitive (when
 * the caret is in a primitive outside the head) or after the current scheme in its parent.
 * Iconified schemes are skipped, and the first non-icon Scheme or any Primitive found gets the
 * caret.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item95Listener implements ActionListener {
    AmFrame frame;
    Item95Listener(AmFrame frame) {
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
            parent = scheme;
            prim = caret.primitive;
        }
        else {
            // A level-0 scheme has no parent to search in, so the caret is just set on it again
            // and nothing is repainted.
            if (scheme.level() == 0)  {
                caret.goTo(scheme);
                return;
            }
            else
                parent = scheme.parent;
        }
        int size = parent.body.size();
        int next = 0;
        if (prim != null)
            next = parent.body.indexOf(prim) + 1;
        else
            next = parent.body.indexOf(scheme) + 1;
        Object nextObj = null;
        int i = next;
        boolean found = false;
        // The current element is already last, so the method returns with no caret move and no
        // repaint.
        if (i == size)
            return;
        // Example: with parent members [X, cur, S(icon), P], next is 2, S is skipped and P gets
        // the caret. If every remaining member is an iconified scheme, the caret stays put but the
        // view still repaints.
        while(!found && i < size)  {
            nextObj = parent.member(i);
            if (nextObj instanceof Scheme)  {
                if (!((Scheme)nextObj).icon)  {
                    nextSch = (Scheme)nextObj;
                    caret.goTo((Scheme)nextObj);
                    found = true;
                }
            }
            else if (nextObj instanceof Primitive)  {
                nextSch = parent;
                caret.goTo(new Cursor(nextSch, (PrimitiveMember)nextObj));
                found = true;
            }
            i++;
        }
        viewArea.own = true;
        viewArea.caretToScreen();
        viewArea.repaint();
    }
}
