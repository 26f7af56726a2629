import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item91Listener implements ActionListener {
    AmFrame frame;
    Item91Listener(AmFrame frame) {
        this.frame = frame;
    }
    public void actionPerformed(ActionEvent event) {
        AmCanvas viewArea = frame.viewArea;
        Caret caret = frame.contents.editor.caret;
        Object obj = caret.scheme;
        // Starts from the level-0 root, so this jumps to the end of the whole program.
        while (((Scheme)obj).level() != 0)
            obj = ((Scheme)obj).parent;
        obj = goLast((Scheme)obj);
        caret.goTo((Scheme)obj);
        // Places the caret at the end of the scheme that goLast returned.
        caret.moveToParentEnd();
        viewArea.caretToScreen();
        viewArea.own = true;
        viewArea.repaint();
    }
    /**
     * Returns the deepest last non-icon scheme. Icon schemes are skipped and never entered. With
     * an empty body, last is -1 and obj itself is returned.
     */
    public Object goLast(Scheme obj) {
        Scheme parent = null;
        int last = obj.body.size() - 1;
        if (obj instanceof Sketch)  {
            for (int i = last; i >= 0; i--)
                if (!((Scheme)((Sketch)obj).branch(i)).icon)
                {
                    parent = (Scheme)goLast((Scheme)((Sketch)obj).branch(i));
                    return parent;
                }
        }
        else {
            // A non-Sketch scheme must have a Sketch parent, or this cast throws.
            Sketch s = (Sketch)obj.parent;
            if (s.containsSubsketch())  {
                for (int i = last; i >= 0; i--)  {
                    // Scanning from the end, a trailing Primitive stops the descent at obj.
                    if (obj.body.elementAt(i) instanceof Primitive)
                        return obj;
                    else {
                        // Non-Primitive members are cast to Scheme, so the body may hold only
                        // these two kinds.
                        if (!((Scheme)obj.body.elementAt(i)).icon)  {
                            parent = (Scheme)goLast((Scheme)obj.body.elementAt(i));
                            return parent;
                        }
                    }
                }
            }
        }
        parent = obj;
        return parent;
    }
}
