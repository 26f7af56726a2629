/**
 * The selected part from start to end. start == end (one object) means the whole row where the
 * cursor stands.
 */
class Selection {
    AmCanvas canvas;
    Cursor start, end;

    Selection(Cursor start, Cursor end) {
        this.start = start;
        this.end = end;
    }

    Selection(AmCanvas canvas, Cursor start, Cursor end) {
        this(start, end);
        this.canvas = canvas;
    }

    /** Start and end become the caret. */
    void cancel() {
        if (canvas != null && canvas.frame.contents != null)
            start = end = canvas.frame.contents.editor.caret;
    }

    /**
     * 1 whole primitives of one branch (or heads of one scheme); 2 a scheme to a primitive of the
     * same branch; 3 a primitive to a scheme; 4 whole schemes (one, or siblings of one branch); 5 in
     * one scheme comment; 6 the main sketch whole; 7 one whole primitive; 8 in one primitive's text;
     * 9 in one text comment; 0 anything else.
     */
    int kind() {
        Cursor s = start, e = end;
        if (s == null || e == null)
            return 0;
        if (s == e || (s.noInRow == 0 && e.noInRow == 0 && s.scheme == e.scheme && s.primitive == e.primitive)) {
            if (s.noInRow == 0) {
                if (s.primitive != null)
                    return 7;
                return s.scheme.parent == null ? 6 : 4;
            }
            return inRow(s);
        }
        if (s.noInRow == 0 && e.noInRow == 0) {
            if (s.primitive != null && e.primitive != null) {
                if (s.scheme == e.scheme && ((s.inBody() && e.inBody()) || (s.inHead() && e.inHead())))
                    return 1;
                return 0;
            }
            if (s.primitive == null && e.primitive != null)
                return s.scheme.parent != null && s.scheme.parent == e.scheme && e.inBody() ? 2 : 0;
            if (s.primitive != null && e.primitive == null)
                return e.scheme.parent != null && e.scheme.parent == s.scheme && s.inBody() ? 3 : 0;
            if (s.scheme.parent instanceof Branch && s.scheme.parent == e.scheme.parent)
                return 4;
            return 0;
        }
        if (s.noInRow > 0 && e.noInRow > 0 && s.scheme == e.scheme && s.primitive == e.primitive) {
            if (s.row == e.row)
                return inRow(s);
            if (s.primitive != null && s.text.rows.contains(s.row) && s.text.rows.contains(e.row))
                return 8;
            return 0;
        }
        if (s.noInRow == 0 && s.primitive != null && e.primitive == s.primitive && e.row == s.text.comment)
            return 7;
        return 0;
    }

    private static int inRow(Cursor c) {
        if (c.primitive == null)
            return 5;
        return c.row == c.text.comment ? 9 : 8;
    }

    /**
     * Moves the members from start to end of one branch into a new sketch of that type, put where
     * they stood, and returns it.
     */
    Sketch convert2simple(int sketchType, int branchType, BaseLanguage bl) {
        Object a = start.primitive != null ? start.primitive : start.scheme;
        Object b = end.primitive != null ? end.primitive : end.scheme;
        Scheme branch = start.primitive != null ? start.scheme : start.scheme.parent;
        int i = branch.body.indexOf(a), j = branch.body.indexOf(b);
        if (j < 0)
            j = i;
        if (i > j) {
            int t = i;
            i = j;
            j = t;
        }
        Branch nb = new Branch((byte) branchType, bl);
        nb.removeMember(0);
        for (int k = i; k <= j; k++) {
            nb.add(branch.member(i));
            branch.removeMember(i);
        }
        Sketch sk = new Sketch((byte) sketchType, nb, bl);
        branch.insert(sk, i);
        return sk;
    }
}
