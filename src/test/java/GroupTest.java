/*
 * Checks the Group or fold, group, textualize-in-place and head-colour listeners on documents
 * built from InsertTest.H specs. go selects a range, runs a listener and prints the scheme the
 * selection then starts at. cols prints one mark per symbol for a given colour. Each step is
 * checked as a short string or against the whole tree.
 */
import static org.junit.Assert.*;

import java.awt.event.ActionListener;

import org.junit.Test;

/** Group or fold, textualize in place, head colours (issue 4). */
public class GroupTest extends InsertTest.H {
    /** Selects a to b, runs l and gives the scheme then selected. */
    static String go(AmFrame f, Cursor a, Cursor b, ActionListener l) {
        // The selection is read after the listener runs, so the result shows what the action left
        // selected, e.g. the new sketch after grouping.
        sel(f, a, b);
        run(l);
        return str(f.viewArea.selection.start.scheme);
    }

    /** b for each symbol of colour c, rows ended by /. */
    static String cols(Object c, Row... rs) {
        String s = "";
        for (Row r : rs)
            for (int i = 1; i <= r.elements.size(); i++)
                s += i == r.elements.size() ? "/" : ((Symbol) r.elements.get(i)).color.equals(c) ? "b" : ".";
        return s;
    }

    @Test
    public void groupOrFold() {
        AmFrame f = doc("a,b,[c],[d|e],[[x]],f");
        Branch b = br(f);
        ActionListener g = new Item35Listener(f);
        // Grouping two primitives wraps them in a new sketch, which is then selected and has
        // language type 9.
        assertEquals("[a,b,|]", go(f, w(b, 0), w(b, 1), g));
        assertEquals(9, f.viewArea.selection.start.scheme.baseLanguage.type);
        run(g);
        assertEquals(1, f.viewArea.selection.kind());
        // Run twice on members 1 and 2: the first pass groups b with [c], and the second groups
        // that result with [d|e].
        go(f, w(b, 1), w(b, 2), g);
        go(f, w(b, 1), w(b, 2), g);
        assertEquals("a,[[b,[c,|],|],[d,|e,|],|],[[x,|],|],f,", str(b));
        // On [[x]], whose branch holds only a sketch, grouping selects the inner sketch; further
        // runs change the selection kind, and [[x]] is later checked to have become [x].
        assertEquals("[x,|]", go(f, w(b, 2), w(b, 2), g));
        run(g);
        assertEquals(7, f.viewArea.selection.kind());
        run(g);
        Cursor k = new Cursor(f.contents.main);
        // On the main scheme the action folds it, setting its icon flag.
        go(f, k, k, g);
        assertTrue(f.contents.main.icon);
        sel(f, null, null);
        run(g);
        assertEquals("a,[[b,[c,|],|],[d,|e,|],|],[x,|],f,", str(b));
        ((Sketch) m(b, 2)).add(head("h", B));
        // A sketch that has a head also folds, setting its icon flag.
        go(f, w(b, 2), w(b, 2), g);
        assertTrue(((Sketch) m(b, 2)).icon);
    }

    @Test
    public void groupAndTextualize() {
        AmFrame f = doc("a,y,b,[c],x,[d],e");
        Branch b = br(f);
        // This listener is taken from the menu bar's field, not built anew.
        ActionListener g = f.menuBar.i37L;
        ((Sketch) m(b, 5)).type = 2;
        // A range holding a type 2 sketch is left unchanged.
        go(f, w(b, 3), w(b, 5), g);
        assertEquals("a,y,b,[c,|],x,[d,|],e,", str(b));
        ((Sketch) m(b, 3)).type = 2;
        assertEquals("[b,[c,|],|]", go(f, w(b, 2), w(b, 3), g));
        assertEquals("[[d,|],e,|]", go(f, w(b, 4), w(b, 5), g));
        assertEquals("[a,y,|]", go(f, w(b, 0), w(b, 1), g));
        assertEquals("[x,|]", go(f, w(b, 2), w(b, 2), g));
        // A single member that is already a sketch is wrapped again, one level deeper.
        assertEquals("[[a,y,|],|]", go(f, w(b, 0), w(b, 0), g));
        assertEquals("[[b,[c,|],|],|]", go(f, w(b, 1), w(b, 1), g));
        Cursor k = new Cursor(f.contents.main);
        go(f, k, k, g);
        // Grouping the main scheme leaves the branch with a single member.
        assertEquals(1, b.body.size());
        // textualize in place: a simple sketch as it is, anything else grouped first
        f = doc("a,[b,[c]],d");
        b = br(f);
        g = new Item36Listener(f);
        k = at(b, null, null, 1); // a comment row: not grouped, so not textualized
        go(f, k, k, g);
        assertEquals("a,[b,[c,|],|],d,", str(b));
        go(f, w(b, 1), w(b, 1), g);
        // A simple sketch is textualized as indented lines, four more spaces for each level.
        assertEquals("a,    b,        c,d,", str(b));
        go(f, w(b, 0), w(b, 0), g);
        // A plain primitive is grouped first and then textualized, gaining a trailing space; of
        // the undo entries checked, only the top one records a change.
        UndoTextualizeInPlace u = (UndoTextualizeInPlace) f.contents.editor.stack.peek();
        assertTrue(u.change && !((UndoTextualizeInPlace) f.contents.editor.stack.get(0)).change);
        assertEquals("a ,    b,        c,d,", str(b));
        f = doc("[e]");
        b = br(f);
        ((Sketch) m(b, 0)).add(head("else", K));
        go(f, w(b, 0), w(b, 0), new Item36Listener(f));
        // A head else becomes the line else:, and the member below it gets eight spaces and a
        // trailing space.
        assertEquals("else:,        e ,", str(b));
    }

    @Test
    public void headColors() {
        AmFrame f = doc("abc,d");
        Branch b = br(f);
        Primitive p = m(b, 0);
        // t colours the selected symbols blue; r resets colours.
        ActionListener t = new Item38Listener(f), r = new Item39Listener(f);
        p.text.insert(new Row("ef", K), 1);
        b.comment = new Row("uvw", K);
        Cursor k = at(b, null, null, 1);
        go(f, k, k, t);
        go(f, at(b, null, null, 2), at(b, null, null, 3), t);
        // An empty selection at place 1 and the range from 2 to 3 in the comment make u and w
        // blue.
        assertEquals("b.b/", cols(B, b.comment));
        go(f, w(b, 0), w(b, 0), t);
        k = at(b, p, null, 2);
        go(f, k, k, t);
        go(f, at(b, p, null, 2), at(b, p, null, 3), t);
        go(f, at(b, p, null, 3), at(b, p, p.text.row(1), 2), t);
        // In the text, an empty selection, a one-row range and a cross-row range leave the marks
        // .bb/.b/.
        assertEquals(".bb/.b/", cols(B, p.text.row(0), p.text.row(1)));
        // reset: a text, a head in a branch, a scheme comment, a text comment in part
        go(f, at(b, p, null, 1), at(b, p, null, 2), r);
        // Resetting from place 1 to 2 leaves no symbol blue in either row.
        assertEquals(".../../", cols(B, p.text.row(0), p.text.row(1)));
        b.add(head("h", K));
        go(f, new Cursor(b, b.primitiveHead(0)), new Cursor(b, b.primitiveHead(0)), r);
        // A reset head in a branch takes magenta.
        assertEquals(M, b.primitiveHead(0).text.row(0).color());
        p.text.comment = new Row("xy", K);
        k = at(b, null, null, 1);
        go(f, k, k, r);
        go(f, at(b, p, p.text.comment, 2), at(b, p, p.text.comment, 3), r);
        // Resets in comments restore the comment colour: all of the scheme comment, and only y in
        // the text comment.
        assertEquals("bbb/.b/", cols(Default.commentColor, b.comment, p.text.comment));
    }
}
