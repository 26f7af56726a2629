/*
 * Extends Doc, which supplies the shared document with its sketches, branches and primitives. Each
 * test puts the editor caret at a cursor, fires one navigation item, and checks the scheme,
 * primitive and row position the caret ends on.
 */
import static org.junit.Assert.*;

import java.awt.event.ActionListener;

import org.junit.Test;

/** Each move on Doc's document, from where the caret stood to where its comment says. */
public class NavigationTest extends Doc {
    Caret caret;

    /**
     * JUnit makes a new instance for each test, so every test moves on a freshly built document.
     */
    AmFrame f = doc();

    void go(ActionListener item, Cursor from) {
        caret = f.contents.editor.caret;
        caret.goTo(from);
        item.actionPerformed(null);
    }

    void at(Scheme s, Primitive p, int n) {
        // All three must match together; a null primitive is expected where the move lands on a
        // scheme or branch rather than a primitive.
        assertTrue(caret.scheme == s && caret.primitive == p && caret.noInRow == n);
    }

    @Test
    public void root() {
        go(new Item90Listener(f), new Cursor(b2, p3));
        at(main, null, 1);
    }

    @Test
    public void endOfProgramSkipsFolded() {
        go(new Item91Listener(f), new Cursor(b2, p2));
        at(s2.branch(1), p5, 2);
    }

    @Test
    public void endOfScheme() {
        go(new Item92Listener(f), new Cursor(s1));
        at(b2, p3, 2);
    }

    @Test
    public void up() {
        go(new Item93Listener(f), new Cursor(s1));
        at(b1, null, 1);
        go(new Item93Listener(f), new Cursor(b2, p2));
        at(b2, null, 1);
    }

    @Test
    public void downSkipsFolded() {
        go(new Item94Listener(f), new Cursor(b1));
        at(s1, null, 1);
        go(new Item94Listener(f), new Cursor(b2));
        at(b2, p2, 1);
    }

    @Test
    public void nextSkipsFolded() {
        go(new Item95Listener(f), new Cursor(b1, p1));
        at(s1, null, 1);
        // From p3 the caret ends on p3 itself, at position 1.
        go(new Item95Listener(f), new Cursor(b2, p3));
        at(b2, p3, 1);
    }

    @Test
    public void previousSkipsFolded() {
        go(new Item96Listener(f), new Cursor(s1));
        at(b1, p1, 1);
    }
}
