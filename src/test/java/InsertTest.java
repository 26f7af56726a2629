/*
 * Tests the Insert menu listeners and holds H, the helpers shared with EditTest and GroupTest. H
 * builds documents from specs such as a,[b|c], makes cursors on members, rows and places, and
 * prints trees, arrows, heads and clipboard groups as short strings. insertSchemes inserts each
 * scheme template at the main scheme and then at other carets. insertLines inserts line kinds and
 * arrows, changes arrow levels and checks where the caret ends up.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** The Insert menu (issue 4). */
public class InsertTest {
    /** Documents, places and the tree as text: the helpers of EditTest, GroupTest and InsertTest. */
    static class H {
        /**
         * Black for ordinary rows; blue and magenta are the head colours the tests expect.
         */
        static final Color K = Color.black, B = Color.blue, M = Color.magenta;

        /**
         * Replaces member 0 of a fresh frame's main scheme with the spec's branch, then refreshes
         * the frame.
         */
        static AmFrame doc(String spec) {
            AmFrame f = TestSupport.frame();
            f.contents.main.removeMember(0);
            f.contents.main.add(br(spec));
            f.refresh();
            return f;
        }

        /** "a,[b|c]": member a and a sketch of two branches. */
        static Branch br(String spec) {
            // Member 0 of the new branch is removed first, so only the spec's members remain.
            Branch b = new Branch((byte) 0, new BaseLanguage0());
            b.removeMember(0);
            // The lookarounds split before and after each of [ ] | and comma, keeping them as
            // tokens: a,[b|c] gives a , [ b | c ].
            fill(b, spec.split("(?<=[\\[\\]|,])|(?=[\\[\\]|,])"), 0);
            return b;
        }

        /**
         * Reads tokens from i into b and returns the index after the ] or | that closed b, or the
         * token count at the end.
         */
        static int fill(Branch b, String[] t, int i) {
            while (i < t.length) {
                String x = t[i++];
                // "]|".contains("") is true, so the isEmpty check stops the single empty token
                // from splitting an empty spec ending the branch.
                if ("]|".contains(x) && !x.isEmpty())
                    return i;
                if (x.equals("[")) {
                    Sketch k = new Sketch((byte) 0, null, b.baseLanguage);
                    b.add(k);
                    // Each new branch is filled up to its closing token; a | just before the
                    // returned index means another branch follows, a ] ends the sketch.
                    do
                        k.add(br(""));
                    while (t[(i = fill(k.branch(k.body.size() - 1), t, i)) - 1].equals("|"));
                } else if (!",".contains(x))
                    b.add(TestSupport.member(x));
            }
            return i;
        }

        static Branch br(AmFrame f) {
            return f.contents.main.branch(0);
        }

        static <T> T m(Scheme s, int i) {
            return (T) s.member(i);
        }

        static Cursor w(Scheme s, int i) {
            // A scheme gets a cursor on itself, and a primitive gets one on itself within s.
            return s.member(i) instanceof Scheme ? new Cursor((Scheme) m(s, i)) : new Cursor(s, (Primitive) m(s, i));
        }

        /** Place n in row r (null: the first) of p (null: s's comment). */
        static Cursor at(Scheme s, Primitive p, Row r, int n) {
            // With no p the cursor is on s itself, where the tests place it in the scheme comment.
            Cursor c = p == null ? new Cursor(s) : new Cursor(s, p);
            c.row = r == null ? c.row : r;
            c.noInRow = n;
            return c;
        }

        static PrimitiveHead head(String x, Color c) {
            Text t = new Text(c);
            // The Text's first row is replaced by one holding x in colour c.
            t.rows.setElementAt(new Row(x, c), 0);
            return new PrimitiveHead((byte) 0, t);
        }

        static Vector vec(Object... o) {
            return new Vector(Arrays.asList(o));
        }

        /** Arrows <level, heads ^h, sketches [branch|branch|]. */
        static String str(Object o) {
            String r = "";
            // Each Vector item is printed with a trailing comma, so a group's label comes first,
            // e.g. members,a,b,.
            if (o instanceof Vector)
                for (Object x : (Vector) o)
                    r += str(x) + ",";
            else if (o instanceof Arrow)
                r = "<" + ((Arrow) o).level;
            else if (o instanceof Primitive)
                r = ((Primitive) o).text.toString();
            else if (o instanceof Scheme) {
                Scheme s = (Scheme) o;
                for (Object h : s.head)
                    r += "^" + str(h) + ",";
                for (Object x : s.body)
                    r += str(x) + (s instanceof Sketch ? "|" : ",");
                return s instanceof Sketch ? "[" + r + "]" : r;
            } else
                r += o instanceof Symbol ? ((Symbol) o).c : o;
            return r;
        }

        static void sel(AmFrame f, Cursor a, Cursor b) {
            f.viewArea.selection = new Selection(f.viewArea, a, b);
        }

        static void run(ActionListener l) {
            l.actionPerformed(null);
        }

        static String cc(AmFrame f, Cursor a, Cursor b, boolean cut) {
            sel(f, a, b);
            // Calls the shared copy/cut routine directly; with cut true the selection is also
            // removed.
            Item33Listener.selection2clipboard(f, cut);
            return str(Am.clipboard.obj);
        }
    }

    @Test
    public void insertSchemes() {
        AmFrame f = H.doc("a,[b]");
        Branch b = H.br(f);
        Sketch s = H.m(b, 1);
        Caret c = f.contents.editor.caret;
        String t = "";
        for (ActionListener l : new ActionListener[] {new Item50Listener(f), new Item51Listener(f),
                new Item51sListener(f), new Item55Listener(f), new Item55sListener(f), new Item58Listener(f),
                new Item58sListener(f), new Item59sListener(f)}) {
            c.goTo(f.contents.main);
            H.run(l);
            // Each result is prefixed, so t lists the listeners in reverse order, the last one
            // first.
            t = ((Sketch) H.m(b, 0)).type + H.str(H.m(b, 0)) + t;
        }
        assertEquals("2[^class _,,,|]0[^,^,,|^,,|]0[^,^,,|^,,|]0[^try,,|^catch (_Exception e),,|]"
            + "0[^switch (_),^case _ :,,break;,|^default :,,|]1[^,,|]1[^,,|]0[,|]", t);
        // after the caret's member; a branch, a head in it, a branch after it; heads of a sketch
        c.goTo(H.w(b, 8));
        H.run(new Item50Listener(f));
        H.run(new Item54Listener(f));
        H.run(new Item52Listener(f));
        H.run(new Item54Listener(f));
        c.goTo(s);
        H.run(new Item52Listener(f));
        H.run(new Item52Listener(f));
        assertTrue(H.str(b).endsWith("[,|],a,[^,,|,|,|],[^,^,b,|],"));
        // A head inside a branch is magenta; a head of a sketch is blue.
        assertEquals(H.M, ((Sketch) H.m(b, 9)).branch(0).primitiveHead(0).text.row(0).color());
        assertEquals(H.B, s.primitiveHead(1).text.row(0).color());
        for (ActionListener l : new ActionListener[] {new Item57Listener(f), new Item57sListener(f)}) {
            c.goTo(s);
            H.run(l);
        }
        // The two arrow inserts at s land after it, <1 then <0.
        assertTrue(H.str(b).endsWith("b,|],<1,<0,"));
    }

    @Test
    public void insertLines() {
        AmFrame f = H.doc("abcd");
        Branch b = H.br(f);
        Caret c = f.contents.editor.caret;
        c.goTo(H.at(b, H.m(b, 0), null, 3));
        H.run(new Item53ListenerAlgJava(f));
        // Inserting at place 3 of a's row leaves the caret at place 1.
        assertEquals(1, c.noInRow);
        c.goTo(H.at(b, H.m(b, 0), ((Primitive) H.m(b, 0)).text.comment, 1));
        H.run(new Item53ListenerAlgJava(f));
        H.run(new Item53Listener(f));
        H.run(new Item57Listener(f));
        H.run(new Item57sListener(f));
        assertEquals("ab,,<0,<1,cd,", H.str(b));
        // longer to level 0 and no further, shorter to the branch's level
        ActionListener l = new Item5AListener(f), r = new Item5AsListener(f);
        H.run(l);
        H.run(l);
        // Two runs of l leave member 3 as an arrow of level 0.
        assertEquals("<0", H.str(H.m(b, 3)));
        H.run(r);
        H.run(r);
        c.goTo(H.w(b, 0));
        H.run(l);
        c.goTo(H.w(b, 0));
        H.run(r);
        c.goTo(H.w(b, 0));
        H.run(new Item56Listener(f));
        // After the two inserts the caret sits at place 12, then at 17.
        assertEquals(12, c.noInRow);
        H.run(new Item56sListener(f));
        assertEquals(17, c.noInRow);
        assertEquals("> ", b.comment.toString());
        assertEquals("ab,_ inspect :_,_ inspectArray :_,<1,<0,,<0,<1,cd,", H.str(b));
    }
}
