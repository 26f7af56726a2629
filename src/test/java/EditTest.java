/*
 * Exercises the Edit menu listeners on small documents built with InsertTest.H's helpers,
 * comparing the tree as text after each step. deleteAtCaret deletes repeatedly, from text down to
 * the whole document, which ends up on the clipboard. copyAndCutEachKind calls the shared
 * selection-to-clipboard routine on each kind of selection and checks the label and items it
 * writes. pasteEachContent pastes every clipboard kind at a caret, into empty frames, and from the
 * system clipboard. pasteInfoDescribesClipboard checks the message shown for each kind.
 */
import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionListener;

import org.junit.Test;

/** The Edit menu: delete, copy, cut and paste (issue 4). */
public class EditTest extends InsertTest.H {
    @Test
    public void deleteAtCaret() {
        // The spec a,[b|c],d gives member a, a sketch with branches b and c, and member d.
        AmFrame f = doc("a,[b|c],d");
        Branch b = br(f);
        Sketch s = m(b, 1);
        Primitive a = m(b, 0);
        Caret c = f.contents.editor.caret;
        ActionListener del = new Item31Listener(f);
        // Three-symbol comments on a's text and on the sketch give the deletes something to remove
        // before the structures themselves go.
        a.text.comment = new Row("k", K);
        s.comment = new Row("k", K);
        // text, then text comment (a press after the gap), then the primitive
        c.goTo(at(b, a, null, 2));
        run(del);
        CanvasTest.mouse(f.viewArea, false, a.text.comment.x + 2, a.text.comment.y + 2);
        run(del);
        run(del);
        // With a removed, member 1 is now d; after the two deletes only the sketch is left.
        c.goTo(at(b, m(b, 1), null, 1));
        run(del);
        run(del);
        assertEquals("[b,|c,|],", str(b));
        // the sketch comment emptied; a branch goes, the last with its sketch; the root
        run(del);
        assertEquals("", s.comment.toString());
        c.goTo(s.branch(1));
        run(del);
        assertEquals("[b,|],", str(b));
        run(del);
        run(del);
        // Deleting the root leaves the frame without contents and puts the main sketch, with its
        // one empty branch, on the clipboard.
        assertNull(f.contents);
        assertEquals("[|]", str(Am.clipboard.obj));
    }

    @Test
    public void copyAndCutEachKind() {
        // The clipboard is emptied first, so only this copy can enable the Paste items checked on
        // frame g.
        Am.clipboard.obj = null;
        AmFrame g = TestSupport.frame(), f = doc("a,b,[c|d],[e],f,g");
        Branch b = br(f);
        Sketch s = m(b, 2);
        sel(f, w(b, 0), w(b, 1));
        f.menuBar.findItem(AmLocale.Edit(), AmLocale.Copy()).doClick(0);
        // A copy of several members is a Vector labelled members, followed by the copies.
        assertEquals("members,a,b,", str(Am.clipboard.obj));
        for (String p : new String[] {AmLocale.Paste(), "?" + AmLocale.Paste()})
            assertTrue(g.menuBar.findItem(AmLocale.Edit(), p).isEnabled());
        assertEquals("members,b,[c,|d,|],", cc(f, w(b, 1), w(b, 2), false));
        assertEquals("members,[c,|d,|],[e,|],", cc(f, w(b, 2), w(b, 3), false));
        // A single scheme selected on its own is copied bare, without a label.
        assertEquals("[c,|d,|]", cc(f, w(b, 2), w(b, 2), false));
        assertEquals("members,[e,|],f,", cc(f, w(b, 3), w(b, 4), true));
        // After the earlier cut of [e],f, cutting a and b leaves only the sketch and g.
        cc(f, w(b, 0), w(b, 1), true);
        assertEquals("[c,|d,|],g,", str(b));
        s.add(head("h", B));
        s.add(head("i", B));
        assertEquals("heads,h,i,", cc(f, new Cursor(s, s.primitiveHead(0)), new Cursor(s, s.primitiveHead(1)), true));
        // Member 1 of the sketch is its second branch, which prints as its members, d,.
        assertEquals("d,", cc(f, w(s, 1), w(s, 1), true));
        // Cutting the only branch left in the sketch puts the whole sketch on the clipboard.
        assertEquals("[c,|]", cc(f, w(s, 0), w(s, 0), true));
        // b now holds head h, member g and an arrow of level 0.
        b.add(new Arrow((byte) 2, 0));
        b.add(head("h", B));
        assertEquals("g", cc(f, w(b, 0), w(b, 0), false));
        assertEquals("<0", cc(f, w(b, 1), w(b, 1), true));
        // A cursor on a branch's head cuts nothing: the clipboard keeps the arrow and h stays in
        // place.
        Cursor k = new Cursor(b, b.primitiveHead(0));
        assertEquals("<0", cc(f, k, k, true));
        assertEquals("^h,g,", str(b));
        k = new Cursor(f.contents.main);
        Am.clipboard.obj = null;
        g = TestSupport.frame();
        // A copy of the whole main scheme, made with the clipboard emptied, enables Paste in a new
        // frame; cutting it then empties f.
        cc(f, k, k, false);
        assertTrue(g.menuBar.findItem(AmLocale.Edit(), AmLocale.Paste()).isEnabled());
        assertEquals("[^h,g,|]", cc(f, k, k, true));
        assertNull(f.contents);
        // in rows: a scheme comment backwards, a text comment whole, text rows
        f = doc("abcd");
        b = br(f);
        Primitive p = m(b, 0);
        p.text.insert(new Row("efg", K), 1);
        p.text.comment = new Row("xyz", K);
        b.comment = new Row("uvw", K);
        // A comment selection made backwards, from place 3 to place 1, still yields u and v in
        // order.
        assertEquals("elements,u,v,", cc(f, at(b, null, null, 3), at(b, null, null, 1), true));
        assertEquals("w", b.comment.toString());
        // An empty selection in a text comment copies the whole comment.
        k = at(b, p, p.text.comment, 2);
        assertEquals("elements,x,y,z,", cc(f, k, k, false));
        assertEquals("elements,b,c,", cc(f, at(b, p, null, 2), at(b, p, null, 4), true));
        assertEquals("elements,d,", cc(f, at(b, p, null, 3), at(b, p, null, 2), true));
        // Across rows the group is labelled rows: the rest of row 0, empty after the earlier cuts,
        // then ef from row 1.
        assertEquals("rows,,ef,", cc(f, at(b, p, null, 2), at(b, p, p.text.row(1), 3), true));
        k = at(b, p, null, 1);
        // The cross-row cut joined what remained into one row, a then g; an empty selection in it
        // cuts all of it.
        assertEquals("elements,a,g,", cc(f, k, k, true));
        assertEquals("", p.text.toString());
        k = new Cursor(b);
        cc(f, k, k, true);
        assertNull(f.contents);
    }

    @Test
    public void pasteEachContent() {
        AmFrame f = doc("a,[b]");
        Branch b = br(f);
        Sketch s = m(b, 1);
        Caret c = f.contents.editor.caret;
        c.goTo(at(b, m(b, 0), null, 2));
        // One clip of each kind, pasted in order at the moving caret: elements, rows, an arrow,
        // members, a sketch, a branch, heads, an unlabelled ? group and single heads.
        Object[] clips = {vec("elements", new Symbol('x'), new Symbol('y')), vec("rows", new Row("r", K)),
            new Arrow((byte) 2, 0), TestSupport.member("m"), vec("members", TestSupport.member("p")),
            new Sketch((byte) 0, br("x"), s.baseLanguage), br("y"), vec("heads", head("g", K)),
            head("h", B), head("k", K), vec("?"), head("i", M)};
        for (Object o : clips) {
            // clips[11], head i, is pasted with the caret on sketch s, so it becomes s's head.
            if (o == clips[11])
                c.goTo(s);
            Am.clipboard.obj = o;
            run(new Item34Listener(f));
            if (o == clips[0])
                assertEquals(4, c.noInRow);
        }
        assertEquals("axy\nr,<0,m,p,[^g,^h,^k,y,|x,|],[^i,b,|],", str(b));
        // Head colour follows the place, not the clip: h, made blue, is magenta among a branch's
        // heads, and i, made magenta, is blue as a sketch's head.
        assertEquals(M, ((Sketch) m(b, 4)).branch(0).primitiveHead(1).text.row(0).color());
        assertEquals(B, s.primitiveHead(0).text.row(0).color());
        // into frames without contents
        Branch z = br("z");
        z.add(new Arrow((byte) 2, 0));
        String r = "";
        // The sketch of x and the branch y become [x] and [y] in their empty frames, while the
        // sketch around branch z, with its arrow, ends up nested inside a new main sketch.
        for (Object o : new Object[] {clips[5], clips[6], new Sketch((byte) 0, z, s.baseLanguage)}) {
            AmFrame g = Am.addGraphicFrame();
            Am.clipboard.obj = o;
            run(new Item34Listener(g));
            r += str(g.contents.main);
        }
        assertEquals("[x,|][y,|][[z,<0,|],|]", r);
        // from the system clipboard: one line as symbols, several as members
        c.goTo(at(b, m(b, 2), null, 2));
        // From the system clipboard one line pastes as symbols into m's row, while two lines
        // become members p and q, which are also copied to Am.clipboard.
        for (String t : new String[] {"xy", "p\nq\n"}) {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(t), null);
            run(new Item34AListener(f));
        }
        assertTrue(str(b).startsWith("axy\nr,<0,mxy,p,q,p,"));
        assertEquals("members,p,q,", str(Am.clipboard.obj));
    }

    @Test
    public void pasteInfoDescribesClipboard() {
        AmFrame f = TestSupport.frame();
        Object[] clips = {new Sketch((byte) 2, br("x"), new BaseLanguage0()), new Arrow((byte) 3, 2),
            new PrimitiveMember((byte) 1, new Text()), head("h", B), br("y"), vec("members"), vec("heads"),
            vec("elements"), vec("rows")};
        // says[i] is the exact message text expected for clips[i].
        String[] says = {"Sketch. Module. \nBase: None. ", "Arrow. [2]<- - - - -", "Primitive. Condition. ",
            "Head. Simple. ", "Branch. Simple. \nBase: None. ", "Group of members. ", "Group of heads. ",
            "Group of row elements. ", "Group of rows. "};
        for (int i = 0; i < clips.length; i++) {
            Am.clipboard.obj = clips[i];
            // The ok is queued before the listener runs, so the message dialog it opens gets
            // dismissed.
            TestSupport.answerLater("ok");
            run(new Item34iListener(f));
            assertEquals("Clipboard: " + says[i], TestSupport.lastMessage);
        }
    }
}
