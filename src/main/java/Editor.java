import java.util.Stack;
import java.util.Vector;

/**
 * Changes of the tree of a text; each sets sketchyText.affected and puts the caret in a sensible
 * place.
 */
class Editor {
    SketchyText sketchyText;
    Caret caret;
    Stack stack = new Stack();

    Editor(SketchyText sketchyText) {
        this.sketchyText = sketchyText;
        caret = new Caret(sketchyText.main);
    }

    /** Puts pm at n of the scheme's body; the caret goes to its start. */
    void insertPrimitive(Scheme scheme, int n, PrimitiveMember pm) {
        scheme.insert(pm, n);
        sketchyText.affected = scheme;
        caret.goTo(new Cursor(scheme, pm));
    }

    /**
     * Puts copies of the members of V (after its tag) at n of the branch, so V can be pasted again;
     * the caret goes to the last.
     */
    void insertMembers(Branch branch, int n, Vector V) {
        for (int i = 1; i < V.size(); i++) {
            Object m = V.elementAt(i);
            m = m instanceof Sketch ? (Object) ((Sketch) m).makeCopy() : ((PrimitiveMember) m).makeCopy();
            branch.insert(m, n + i - 1);
            if (m instanceof Scheme)
                caret.goTo((Scheme) m);
            else
                caret.goTo(new Cursor(branch, (Primitive) m));
        }
        sketchyText.affected = branch;
    }

    /** Puts copies of the heads of V (after its tag) at n of the scheme's heads; the caret goes to the last. */
    void insertHeads(Scheme scheme, int n, Vector V) {
        for (int i = 1; i < V.size(); i++) {
            PrimitiveHead ph = ((PrimitiveHead) V.elementAt(i)).makeCopy();
            scheme.insert(ph, n + i - 1);
            caret.goTo(new Cursor(scheme, ph));
        }
        sketchyText.affected = scheme;
    }

    /** Puts copies of the symbols of V (after its tag) at the caret; the caret stays. */
    void insertElements(Vector V) {
        for (int i = 1; i < V.size(); i++) {
            Symbol s = (Symbol) V.elementAt(i);
            caret.row.insert(new Symbol(s.c, s.font, s.color), caret.noInRow + i - 1);
        }
        sketchyText.affected = caret.scheme;
    }

    /**
     * Puts copies of the rows of V (after its tag) after the caret row (first when the caret is in
     * the text comment); the caret goes to the end of the last. A scheme comment takes no rows.
     */
    void insertRows(Vector V) {
        Text text = caret.text;
        if (text == null)
            return;
        int k = text.rows.indexOf(caret.row);
        for (int i = 1; i < V.size(); i++)
            text.insert(((Row) V.elementAt(i)).makeCopy(), k + i);
        caret.row = text.row(k + V.size() - 1);
        caret.noInRow = caret.row.elements.size();
        sketchyText.affected = caret.scheme;
    }

    /** Removes members a..b; the caret goes to what stood before them. */
    void cutMembers(Branch branch, int a, int b) {
        for (int i = a; i <= b; i++)
            branch.removeMember(a);
        sketchyText.affected = branch;
        caretBefore(branch, a);
    }

    /** Removes heads a..b; the caret goes to the end of the head before them, else to the comment. */
    void cutHeads(Scheme scheme, int a, int b) {
        for (int i = a; i <= b; i++)
            scheme.head.removeElementAt(a);
        sketchyText.affected = scheme;
        if (a > 0)
            caretToEnd(scheme, scheme.primitiveHead(a - 1));
        else
            caret.goTo(scheme);
    }

    /** Removes a head or a member. */
    void cutPrimitive(Scheme scheme, Primitive p) {
        if (p instanceof PrimitiveHead) {
            int i = scheme.head.indexOf(p);
            cutHeads(scheme, i, i);
        } else {
            int i = scheme.body.indexOf(p);
            cutMembers((Branch) scheme, i, i);
        }
    }

    /**
     * Removes the symbols from a to before b (in either order). wholeRow (a..b spans the row) needs
     * nothing more: the row stays, emptied.
     */
    void cutFromRow(Row row, int a, int b, boolean wholeRow) {
        int lo = Math.min(a, b), hi = Math.max(a, b);
        for (int i = lo; i < hi; i++)
            row.remove(lo);
        if (caret.row == row)
            caret.noInRow = lo;
        sketchyText.affected = caret.scheme;
    }

    /**
     * Removes from row1 at a to row2 before b (row1 above row2): the rows between go and the rest
     * of row2 joins row1. The caret goes to the cut.
     */
    void cutFromText(Text text, Row row1, int a, Row row2, int b, boolean wholeRow) {
        int i1 = text.rows.indexOf(row1), i2 = text.rows.indexOf(row2);
        while (row1.elements.size() > a)
            row1.remove(a);
        for (int i = b; i < row2.elements.size(); i++)
            row1.append((Symbol) row2.elements.elementAt(i));
        for (int i = i1 + 1; i <= i2; i++)
            text.remove(i1 + 1);
        if (caret.text == text) {
            caret.row = row1;
            caret.noInRow = a;
        }
        sketchyText.affected = caret.scheme;
    }

    /** Removes a sketch from its branch or a branch from its sketch. */
    void deleteScheme(Scheme s) {
        Scheme p = s.parent;
        int i = p.body.indexOf(s);
        p.removeMember(i);
        sketchyText.affected = p;
        caretBefore(p, i);
    }

    /** Removes all symbols of the row. */
    void empty(Row row) {
        while (row.elements.size() > 1)
            row.remove(1);
        if (caret.row == row)
            caret.noInRow = 1;
        sketchyText.affected = caret.scheme;
    }

    /** Leaves one empty row in the text; its comment stays. */
    void empty(Text text) {
        while (text.rows.size() > 1)
            text.remove(1);
        empty(text.row(0));
        if (caret.text == text && caret.row != text.comment) {
            caret.row = text.row(0);
            caret.noInRow = 1;
        }
    }

    /** The selected members become a new simple sketch in the start scheme's language. */
    Sketch group2simple(Selection sel) {
        Sketch sk = sel.convert2simple(0, 0, sel.start.scheme.baseLanguage);
        sketchyText.affected = sk.parent;
        caret.goTo(sk);
        return sk;
    }

    /**
     * A simple one-branch sketch without a head that has a parent is opened (true), as Item35
     * expects; any other scheme is folded or unfolded (false).
     */
    boolean toggleScheme(Scheme s) {
        if (s instanceof Sketch && s.type == 0 && ((Sketch) s).isMono() && s.isHeadless() && s.parent != null) {
            Scheme p = s.parent;
            int i = p.body.indexOf(s) + ((Sketch) s).branch(0).body.size();
            ((Sketch) s).open();
            sketchyText.affected = p;
            caretBefore(p, i);
            return true;
        }
        s.icon = !s.icon;
        sketchyText.affected = s;
        caret.goTo(s);
        return false;
    }

    /** The members of s's first branch go into a new simple sketch, that branch's only member. */
    Sketch encloseOuter(Sketch s) {
        Branch b = s.branch(0);
        Branch nb = new Branch((byte) 0, s.baseLanguage);
        nb.removeMember(0);
        while (!b.body.isEmpty()) {
            nb.add(b.member(0));
            b.removeMember(0);
        }
        Sketch sk = new Sketch((byte) 0, nb, s.baseLanguage);
        b.add(sk);
        sketchyText.affected = s;
        caret.goTo(sk);
        return sk;
    }

    /** The arrow reaches d levels further out. */
    void incrementArrow(Arrow a, int d) {
        a.level -= d;
        sketchyText.affected = caret.scheme;
    }

    /**
     * Splits the caret row in two, then a simple member in two so that the rest starts a new
     * line; the caret goes there.
     */
    void splitRowAtCaret() {
        Row row = caret.row;
        Row rest = new Row(row.color());
        while (row.elements.size() > caret.noInRow) {
            rest.append((Symbol) row.elements.elementAt(caret.noInRow));
            row.remove(caret.noInRow);
        }
        Text text = caret.text;
        int k = text.rows.indexOf(row) + 1;
        text.insert(rest, k);
        sketchyText.affected = caret.scheme;
        if (caret.inBody()) {
            Branch b = (Branch) caret.scheme;
            int i = b.body.indexOf(caret.primitive), size = b.body.size();
            caret.primitive.split(b, k);
            if (b.body.size() > size) {
                caret.goTo(new Cursor(b, (Primitive) b.member(i + 1)));
                return;
            }
        }
        caret.row = rest;
        caret.noInRow = 1;
    }

    /** Toggles the head colour of symbols a..b of the row (b < a: a reversed range). */
    void toggleColorInRow(Selection sel, Row row, int a, int b) {
        toggle(row, Math.min(a, b + 1), Math.max(a, b + 1));
        sketchyText.affected = sel.start.scheme;
    }

    /**
     * Toggles the head colour from row1 at a to row2 at b, across the rows between; one cursor
     * (start == end) toggles its whole row.
     */
    void toggleColorInText(Selection sel, Text text, Row row1, int a, Row row2, int b) {
        sketchyText.affected = sel.start.scheme;
        if (sel.start == sel.end) {
            toggle(row1, 1, row1.elements.size());
            return;
        }
        int i1 = text.rows.indexOf(row1), i2 = text.rows.indexOf(row2);
        b++;
        if (i1 > i2) {
            int t = i1;
            i1 = i2;
            i2 = t;
            t = a;
            a = b;
            b = t;
        }
        for (int i = i1; i <= i2; i++) {
            Row r = text.row(i);
            toggle(r, i == i1 ? a : 1, i == i2 ? b : r.elements.size());
        }
    }

    /** Toggles the head colour of every symbol of the selected primitive's text. */
    void toggleColorInPrimitive(Selection sel) {
        Text text = sel.start.primitive.text;
        for (int i = 0; i < text.rows.size(); i++)
            toggle(text.row(i), 1, text.row(i).elements.size());
        sketchyText.affected = sel.start.scheme;
    }

    /** Symbols lo..hi-1 turn head colour, or back to the row's own colour when they already are. */
    private static void toggle(Row row, int lo, int hi) {
        for (int i = lo; i < hi; i++) {
            row.getElement(i);
            if (row.sy != null)
                row.sy.color = Default.sketchHeadColor.equals(row.sy.color) ? row.color() : Default.sketchHeadColor;
        }
    }

    /** The caret goes to the end of member i-1 of s, or to the start of s's comment when i is 0. */
    private void caretBefore(Scheme s, int i) {
        if (i == 0)
            caret.goTo(s);
        else if (s.member(i - 1) instanceof Scheme)
            caret.goTo((Scheme) s.member(i - 1));
        else
            caretToEnd(s, (Primitive) s.member(i - 1));
    }

    private void caretToEnd(Scheme s, Primitive p) {
        caret.goTo(new Cursor(s, p));
        caret.row = p.text.row(p.text.rows.size() - 1);
        caret.noInRow = caret.row.elements.size();
    }
}
