/*
 * Like the go-to-last action, but it starts from the caret's current scheme instead of climbing to
 * level 0. It descends with goLast to the last visible nested part, calls moveToParentEnd, and
 * then scrolls and repaints.
 */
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
        Scheme obj = caret.scheme;
        obj = (Scheme)goLast(obj);
        caret.goTo(obj);
        caret.moveToParentEnd();
        viewArea.caretToScreen();
        viewArea.own = true;
        viewArea.repaint();
    }
    public Object goLast(Scheme obj) {
        int last = obj.body.size() - 1;
        if (obj instanceof Sketch)  {
            for (int i = last; i >= 0; i--)
                if (!((Sketch)obj).branch(i).icon)
                {
                    return goLast(((Sketch)obj).branch(i));
                }
        }
        else {
            Sketch s = (Sketch)obj.parent;
            if (s.containsSubsketch())  {
                for (int i = last; i >= 0; i--)  {
                    // When scanning backwards, a Primitive stops the descent at this scheme. So a
                    // trailing primitive wins over earlier sub-schemes; with body [S, P], for
                    // example, obj is returned and not S.
                    if (obj.body.elementAt(i) instanceof Primitive)
                        return obj;
                    else {
                        if (!((Scheme)obj.body.elementAt(i)).icon)  {
                            return goLast((Scheme)obj.body.elementAt(i));
                        }
                    }
                }
            }
        }
        return obj;
    }
}
