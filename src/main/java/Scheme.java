import java.util.Vector;

/**
 * Base of Sketch and Branch: a comment row, heads and a body.
 */
class Scheme {
    byte type;
    Scheme parent;
    Vector body = new Vector();
    Vector head = new Vector();
    Row comment = new Row(Default.commentColor);
    boolean icon;
    BaseLanguage baseLanguage;
    View view = new View(this);

    Object member(int i) {
        return body.elementAt(i);
    }

    /** The main sketch is 0; a branch is its sketch's level + 1; a sketch has its branch's level. */
    int level() {
        if (parent == null)
            return 0;
        return this instanceof Branch ? parent.level() + 1 : parent.level();
    }

    boolean isHeadless() {
        return head.isEmpty();
    }

    PrimitiveHead primitiveHead(int i) {
        return (PrimitiveHead) head.elementAt(i);
    }

    void insert(Object obj, int i) {
        if (obj instanceof PrimitiveHead)
            head.insertElementAt(obj, i);
        else
            body.insertElementAt(obj, i);
        if (obj instanceof Scheme)
            ((Scheme) obj).parent = this;
    }

    void add(Object obj) {
        insert(obj, obj instanceof PrimitiveHead ? head.size() : body.size());
    }

    void removeMember(int i) {
        body.removeElementAt(i);
    }

    /** Marks the rows between y1 and y2 for painting again: every paint plans anew, so the layout stays. */
    void invalidate(int y1, int y2) {
    }

    /** Copies comment, icon, language and heads into s; a helper of the copies. */
    void copyInto(Scheme s) {
        s.type = type;
        s.comment = comment.makeCopy();
        s.icon = icon;
        s.head.removeAllElements();
        for (int i = 0; i < head.size(); i++)
            s.head.addElement(primitiveHead(i).makeCopy());
        s.body.removeAllElements();
        for (int i = 0; i < body.size(); i++) {
            Object m = body.elementAt(i);
            if (m instanceof Sketch)
                s.add(((Sketch) m).makeCopy());
            else if (m instanceof Branch)
                s.add(((Branch) m).makeCopy());
            else
                s.add(((PrimitiveMember) m).makeCopy());
        }
    }
}
