import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item92Listener implements ActionListener {
    AmFrame frame;
    Item92Listener(AmFrame frame) {
        this.frame = frame;
    }
    public void actionPerformed(ActionEvent event) {
        AmCanvas viewArea = frame.viewArea;
        Caret caret = frame.contents.editor.caret;
        Object obj = caret.scheme;
        // Unlike the root search, this starts at the caret's own scheme and stays inside it.
        obj = goLast((Scheme)obj);
        caret.goTo((Scheme)obj);
        caret.moveToParentEnd();
        viewArea.caretToScreen();
        viewArea.own = true;
        viewArea.repaint();
    }
    /**
     * Same descent as in Item91Listener. With no non-icon sub-scheme, obj itself comes back.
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
            // obj.parent must be a Sketch here, or this throws ClassCastException.
            Sketch s = (Sketch)obj.parent;
            if (s.containsSubsketch())  {
                for (int i = last; i >= 0; i--)  {
                    if (obj.body.elementAt(i) instanceof Primitive)
                        return obj;
                    else {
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
