/*
 * Moves the caret one step inward. Outside a scheme comment, it goes to the current scheme. From a
 * comment, it goes to the first non-icon sub-scheme; failing that, to the scheme's first
 * Primitive, and to the scheme itself if the body is empty or has no primitive.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item94Listener implements ActionListener {
    AmFrame frame;
    Item94Listener(AmFrame frame) {
        this.frame = frame;
    }
    public void actionPerformed(ActionEvent event) {
        AmCanvas viewArea = frame.viewArea;
        Caret caret = frame.contents.editor.caret;
        Scheme scheme = caret.scheme;
        Scheme schScheme = null;
        if (caret.inSchemeComment())  {
            for (int i = 0; i < scheme.body.size(); i++) {
                Object obj = scheme.member(i);
                if ((obj instanceof Scheme) && !((Scheme)obj).icon) {
                    schScheme = (Scheme)obj;
                    break;
                }
            }
        }
        else
            schScheme = scheme;
        if  (schScheme != null)
            caret.goTo(schScheme);
        else {
            boolean found = false;
            if (scheme.body.size() != 0) {
                for (int i = 0; i < scheme.body.size(); i++) {
                    if (scheme.member(i) instanceof Primitive) {
                        Primitive prim = (Primitive)scheme.member(i);
                        // The Cursor pairs the scheme with the chosen primitive, so the caret is
                        // set on that primitive within the scheme.
                        caret.goTo(new Cursor(scheme, prim));
                        found = true;
                        break;
                    }
                }
                if (!found)
                    caret.goTo(scheme);
            }
            else
                caret.goTo(scheme);
        }
        viewArea.caretToScreen();
        viewArea.own = true;
        viewArea.repaint();
    }
    /**
     * Scans the body in order and returns the first member that is a Scheme with icon false. It
     * returns null when there is none, including when the body is empty.
     */
    public Scheme FirstSubScheme(Scheme scheme)  {
        for (int i = 0; i < scheme.body.size(); i++) {
            Object obj = scheme.member(i);
            if ((obj instanceof Scheme) && !((Scheme)obj).icon) {
                return ((Scheme)obj);
            }
         }
         return null;
    }
}
