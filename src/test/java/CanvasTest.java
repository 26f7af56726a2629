/*
 * Tests painting, zoom, scroll bars, the selection style, opening and closing frames, mouse and
 * keyboard editing, and Selection.kind, on frames built by TestSupport. Doc builds a fixed tree
 * and keeps its known members in static fields, so the tests can read rows and views directly
 * after layout. Painting runs on the Swing event thread through invokeAndWait, and the assertions
 * read pixels of a BufferedImage at positions taken from the layout. paintsTheDocument turns
 * Default.selectionFill on and sets it back to false after painting.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.util.HashSet;

import org.junit.Test;

/** A document of several levels, shared with NavigationTest. */
class Doc {
    /**
     * Each call of doc() sets these fields anew, so a test should read them only after its own
     * doc().
     */
    static PrimitiveMember p1, p2, p3, p5;
    static Sketch main, s1, s2, fold;
    static Branch b1, b2;

    static Sketch sk(boolean icon, String head, Branch... bs) {
        // Each sketch is type 1 with a null language and the comment "note", so its comment row is
        // never empty. The head goes through add, which files a PrimitiveHead among the heads
        // rather than the body.
        Sketch s = new Sketch((byte) 1, bs[0], null);
        for (int i = 1; i < bs.length; i++)
            s.add(bs[i]);
        s.icon = icon;
        s.comment = new Row("note", Default.commentColor);
        if (head != null)
            s.add(new PrimitiveHead((byte) 0, TestSupport.member(head).text));
        return s;
    }

    static Branch br(Object... ms) {
        Branch b = new Branch((byte) 0, null);
        // The new Branch starts with a member, which is dropped here so the branch holds exactly
        // ms.
        b.removeMember(0);
        for (Object m : ms)
            b.add(m);
        return b;
    }

    /** main / b1: p1, fold (folded), s1 / b2: p2, arrow, p3; s2: (a), (p5); a folded sketch. */
    static AmFrame doc() {
        AmFrame f = TestSupport.frame();
        f.setSize(Default.frameDimension);
        f.validate();
        p1 = TestSupport.member("x = 1");
        p2 = TestSupport.member("print");
        p3 = TestSupport.member("y");
        p5 = TestSupport.member("c");
        fold = sk(true, "if", br(TestSupport.member("hidden")));
        // b2 is assigned inline; its Arrow stands at index 1, between p2 and p3, where
        // paintsTheDocument reads it.
        s1 = sk(false, "while x:", b2 = br(p2, new Arrow((byte) 2, 1), p3));
        s1.primitiveHead(0).text.setColor(Default.sketchHeadColor);
        s2 = sk(false, null, br(TestSupport.member("a")), br(p5));
        // The last member is a headless folded sketch with an empty branch; scrollBars reads its
        // comment as b1.member(4).
        main = sk(false, null, b1 = br(p1, fold, s1, s2, sk(true, null, br())));
        f.newContents(main);
        f.refresh();
        return f;
    }
}

public class CanvasTest extends Doc {
    /**
     * Scans the row's rectangle pixel by pixel, with i mapped to an offset of (i % width, i /
     * width); for width 10, i = 23 is (3, 2). A row of zero width gives false.
     */
    static boolean has(BufferedImage im, Row r, Color c) {
        for (int i = 0; i < r.width * r.height; i++)
            if (im.getRGB(r.x + i % r.width, r.y + i / r.width) == c.getRGB())
                return true;
        return false;
    }

    static void is(BufferedImage im, Color c, int x, int y) {
        assertEquals(c.getRGB(), im.getRGB(x, y));
    }

    @Test
    public void paintsTheDocument() throws Exception {
        AmFrame f = doc();
        f.contents.editor.caret.goTo(new Cursor(b2, p2));
        Cursor c = new Cursor(b1, p1);
        f.viewArea.selection = new Selection(f.viewArea, c, c);
        Default.selectionFill = true;
        // Image type 1 is TYPE_INT_RGB, so getRGB can be compared with Color.getRGB.
        BufferedImage im = new BufferedImage(600, 600, 1);
        javax.swing.SwingUtilities.invokeAndWait(() -> f.viewArea.paint(im.getGraphics()));
        Default.selectionFill = false;
        int hd = f.viewArea.hd, l = View.LEFT;
        Row r = p2.text.row(0), h = fold.primitiveHead(0).text.row(0), a = ((Arrow) b2.member(1)).text.row(0);
        // p2 sits in b2, inside s1, inside b1: b2 is at level 2, so its text starts at LEFT + 2 *
        // hd + INSET.
        assertEquals(l + 2 * hd + View.INSET, r.x);
        assertTrue(has(im, main.comment, Default.commentColor) && has(im, r, Color.black)
            && has(im, s1.primitiveHead(0).text.row(0), Default.sketchHeadColor));
        // The caret stands at the start of p2; the filled selection on p1 starts 2 pixels left of
        // its row, so the pixel 1 to the left has the selection colour.
        is(im, Default.caretColor, r.x, r.y + 2);
        is(im, Default.selectionColor, p1.text.row(0).x - 1, p1.text.row(0).y + 1);
        is(im, Default.sketchLineColor, s1.view.x, s1.view.y + s1.view.height / 2);
        is(im, Default.arrowColor, l + hd + 10, a.y + a.height / 2);
        // fold is an icon, and its triangle under the head covers x + 4 two pixels below the head.
        is(im, Default.sketchLineColor, h.x + 4, h.y + h.height + 2);
        // Schemes in a branch follow each other with no gap, so s1 starts where fold ends.
        assertEquals(s1.view.y, fold.view.y + fold.view.height);
    }

    @Test
    public void zoomAndDefaultSize() throws Exception {
        AmFrame f = doc();
        int w = p1.text.row(0).width;
        // Zooming in sets the factor to 1.2 and lays the rows out again, widening them.
        new Item72Listener(f).actionPerformed(null);
        assertEquals(1.2f, View.sizeFactor, 1e-4);
        assertTrue(p1.text.row(0).width > w);
        int[] n = new int[1];
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            Row h = s1.primitiveHead(0).text.row(0);
            f.viewArea.paint(new BufferedImage(9, 9, 1).getGraphics());
            n[0] = h.xOf(5);
            // Another frame is painted between the measurement and the press, and the press must
            // still put the caret before symbol 5.
            TestSupport.frame().viewArea.paint(new BufferedImage(9, 9, 1).getGraphics());
            mouse(f.viewArea, false, n[0] + 1, h.y + 2);
            n[0] = f.contents.editor.caret.noInRow;
        });
        assertEquals(5, n[0]);
        javax.swing.JMenuItem i74 = f.menuBar.findItem(AmLocale.Frame(), f.menuBar.nupp74);
        assertTrue(i74.isEnabled());
        new Item73Listener(f).actionPerformed(null);
        assertEquals(w, p1.text.row(0).width);
        new Item72Listener(f).actionPerformed(null);
        Thread.sleep(300);
        new Item74Listener(f).actionPerformed(null);
        assertEquals(w, p1.text.row(0).width);
        assertFalse(i74.isEnabled());
        assertEquals(Default.projectFileFrameLocation.x + Default.frameShift.x, f.getX());
    }

    @Test
    public void scrollBars() throws Exception {
        AmFrame f = doc();
        AmCanvas c = f.viewArea;
        Thread.sleep(300); // the window system's own resize of the new window comes first
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        f.setSize(140, 200);
        f.validate();
        Runnable paint = () -> c.paint(new BufferedImage(9, 9, 1).getGraphics());
        javax.swing.SwingUtilities.invokeAndWait(paint);
        c.sbh.setValue(5);
        // A horizontal value of 5 out of 100 shifts the view by 5 percent of the main width plus
        // hd; width 400 and hd 30 give -(int) 21.5 = -21.
        assertEquals(-(int) ((main.view.width + c.hd) / 100f * 5), c.start.x);
        c.sbh.setValue(100);
        c.sbv.setValue(100);
        Row r = ((Scheme) b1.member(4)).comment;
        int x = main.view.x + main.view.width + c.start.x, y = r.y + c.start.y;
        // With both bars at their maximum, the right edge of main and the last sketch's comment
        // must lie inside the canvas.
        assertTrue(x > 0 && x <= c.getWidth() && y >= 0 && y + r.height <= c.getHeight());
        assertTrue(main.comment.width > 0);
        new Item90Listener(f).actionPerformed(null); // the thumbs follow the caret's scrolling
        javax.swing.SwingUtilities.invokeAndWait(paint);
        assertEquals(0, c.sbv.getValue() + c.sbh.getValue());
        new Item91Listener(f).actionPerformed(null);
        javax.swing.SwingUtilities.invokeAndWait(paint);
        y = c.start.y;
        // Value plus visible amount equals 100, which is the vertical maximum; stepping past it
        // leaves start.y unchanged.
        assertEquals(100, c.sbv.getValue() + c.sbv.getVisibleAmount());
        c.sbv.setValue(c.sbv.getValue() + 1);
        assertEquals(y, c.start.y);
    }

    @Test
    public void selectionStyleCyclesInEveryFrame() {
        AmFrame f = doc(), g = TestSupport.frame();
        HashSet seen = new HashSet();
        for (int i = 0; i < 4; i++) {
            // Both own flags are cleared on each pass, so each Item81 action must mark both frames
            // again. Four passes give four distinct colour and fill pairs and end on darkGray.
            f.viewArea.own = g.viewArea.own = false;
            new Item81Listener(f).actionPerformed(null);
            assertTrue(f.viewArea.own && g.viewArea.own);
            seen.add(Default.selectionColor + " " + Default.selectionFill);
        }
        assertTrue(seen.size() == 4 && Default.selectionColor == Color.darkGray);
    }

    @Test
    public void newFrameAndClosing() {
        AmFrame last = TestSupport.frame();
        int n = Am.frames.size();
        new Item71Listener().actionPerformed(null);
        AmFrame f = (AmFrame) Am.frames.lastElement();
        // The new frame is empty and showing, shifted by frameShift from the last frame; closing
        // it removes it from Am.frames and disposes it.
        assertTrue(f.contents == null && f.isShowing() && Am.frames.size() == n + 1);
        assertEquals(last.getX() + Default.frameShift.x, f.getX());
        f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        assertTrue(Am.frames.size() == n && !f.isDisplayable());
    }

    static void mouse(AmCanvas c, boolean drag, int x, int y) {
        int id = drag ? MouseEvent.MOUSE_DRAGGED : MouseEvent.MOUSE_PRESSED;
        // A press or a drag with no modifiers and a click count of 1.
        c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, 1));
    }

    static void keys(AmCanvas c, String s) {
        // Characters below 'a', such as backspace (8) and the arrow key codes 37 and 39, are sent
        // as KEY_PRESSED key codes; all others are sent as typed characters.
        for (char ch : s.toCharArray())
            if (ch < 'a')
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, ch, ' '));
            else
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, 0, ch));
    }

    @Test
    public void pressDragAndTyping() {
        AmCanvas c = TestSupport.frame().viewArea;
        Row r = ((Primitive) c.frame.contents.main.branch(0).member(0)).text.row(0);
        mouse(c, false, r.x + 1, r.y + 2);
        keys(c, "hi");
        assertEquals("hi", r.toString());
        mouse(c, false, r.x + 1, r.y + 2);
        // Dragging past the row's end takes the selection to the place after "hi", noInRow 3,
        // within one primitive's text: kind 8.
        mouse(c, true, r.x + r.width + 5, r.y + 2);
        assertTrue(c.selection.kind() == 8 && c.selection.end.noInRow == 3);
        char bs = KeyEvent.VK_BACK_SPACE, left = KeyEvent.VK_LEFT, right = KeyEvent.VK_RIGHT;
        keys(c, "" + bs + right + bs + left + left + "a");
        assertEquals("ai", r.toString());
    }

    @Test
    public void pressesOnMarginsAndLines() {
        AmCanvas c = doc().viewArea;
        Row r = p1.text.row(0);
        // A press 3 pixels left of a row, in the margin, selects the whole primitive (7); dragging
        // to s1's comment gives a primitive to a scheme of the same branch (3).
        mouse(c, false, r.x - 3, r.y + 2);
        assertEquals(7, c.selection.kind());
        mouse(c, true, s1.comment.x + 5, s1.comment.y + 2);
        assertEquals(3, c.selection.kind());
        // upward: the ends in document order
        mouse(c, false, p3.text.row(0).x - 3, p3.text.row(0).y + 2);
        mouse(c, true, p2.text.row(0).x + 1, p2.text.row(0).y + 2);
        assertTrue(c.selection.start.primitive == p2 && c.selection.end.primitive == p3);
        // A press on s1's line selects the scheme (4) and moves the caret to it; Item35 then folds
        // s1, and the next paint makes it shorter.
        mouse(c, false, s1.view.x, s1.view.y + 30);
        assertTrue(c.selection.kind() == 4 && c.frame.contents.editor.caret.scheme == s1);
        int h = s1.view.height;
        new Item35Listener(c.frame).actionPerformed(null);
        c.paint(new BufferedImage(9, 9, 1).getGraphics());
        assertTrue(s1.icon && s1.view.height < h);
        // A press on main's line selects the main sketch whole (6).
        mouse(c, false, main.view.x + 1, 200);
        assertEquals(6, c.selection.kind());
    }

    static int kind(Object a, Object b) {
        return new Selection(at(a), at(b)).kind();
    }

    static Cursor at(Object o) {
        // A primitive is placed in b1 when it is p1 and in b2 otherwise, which holds for p2 and
        // p3, the only others passed.
        return o instanceof Cursor ? (Cursor) o : o instanceof Scheme ? new Cursor((Scheme) o)
            : new Cursor(o == p1 ? b1 : b2, (Primitive) o);
    }

    @Test
    public void selectionKinds() {
        AmCanvas c = doc().viewArea;
        Cursor t = at(p2), m = at(p2), s = at(s1);
        // noInRow 1 puts t in p2's first row (kind 8) and s in s1's comment row (kind 5); m moves
        // to p2's text comment (kind 9).
        t.noInRow = s.noInRow = 1;
        m.moveToTextComment();
        // p2 and p1 lie in different branches, and s2's two branches have a Sketch, not a Branch,
        // as parent, so both give 0. Two cursors on main are distinct objects yet still count as
        // one object.
        int[] k = {kind(p2, p3), kind(s1, p1), kind(p1, s2), kind(s1, s2), kind(s, s), kind(main, main),
            kind(p1, p1), kind(t, t), kind(m, m), kind(p2, p1), kind(s2.branch(0), s2.branch(1))};
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 0}, k);
        c.selection = new Selection(c, t, s);
        // cancel puts both ends on the editor's caret object itself.
        c.selection.cancel();
        assertTrue(c.selection.start == c.frame.contents.editor.caret && c.selection.end == c.selection.start);
    }
}
