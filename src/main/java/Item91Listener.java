/*
 * Moves the caret to the last visible spot in the whole document. It climbs to the level-0 scheme,
 * descends through goLast, calls moveToParentEnd on the result, and then scrolls and repaints.
 */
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
        Scheme obj = caret.scheme;
        while (obj.level() != 0)
            obj = obj.parent;
        obj = (Scheme)goLast(obj);
        caret.goTo(obj);
        caret.moveToParentEnd();
        viewArea.caretToScreen();
        viewArea.own = true;
        viewArea.repaint();
    }
    /**
     * Recursive descent. For a Sketch, it scans branches from the last back to the first and
     * recurses into the first one whose icon is false. For another scheme whose parent Sketch
     * contains subsketches, it scans the body from the end: a Primitive stops there, and a
     * non-icon Scheme is recursed into. If no case applies, obj itself is returned, for example
     * when every branch is iconified.
     */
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
