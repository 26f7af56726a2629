import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.event.MouseInputAdapter;

/**
 * The drawing area of a frame: paints its contents from the scroll offset start; the mouse makes
 * the caret and the selection, typed keys edit at the caret.
 */
class AmCanvas extends JPanel {
    AmFrame frame;
    int hd = 30;
    Point start = new Point(0, 0);
    Selection selection;
    boolean own;
    private Cursor anchor; // the press, that a drag is measured from
    JScrollBar sbh = new JScrollBar(JScrollBar.HORIZONTAL, 0, 100, 0, 100);
    JScrollBar sbv = new JScrollBar(JScrollBar.VERTICAL, 0, 100, 0, 100);

    AmCanvas(AmFrame frame) {
        this.frame = frame;
        selection = new Selection(this, null, null);
        setBackground(Default.backgroundColor);
        setFocusable(true);
        sbv.addAdjustmentListener(e -> {
            if (frame.contents == null)
                return;
            start.y = -(int) ((float) (frame.contents.main.view.height + hd) / 100 * e.getValue());
            own = true;
            repaint();
        });
        MouseInputAdapter mouse = new MouseInputAdapter() {
            public void mousePressed(MouseEvent e) {
                press(e.getX() - start.x, e.getY() - start.y);
            }

            public void mouseDragged(MouseEvent e) {
                drag(e.getX() - start.x, e.getY() - start.y);
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                type(e.getKeyChar());
            }

            public void keyPressed(KeyEvent e) {
                key(e.getKeyCode());
            }
        });
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (!own)
            start.setLocation(0, 0);
        if (frame.contents == null)
            return;
        // every paint plans at the frame's own zoom, so a fold or any change shows at once
        View.sizeFactor = frame.sizeFactor;
        View v = frame.contents.main.view;
        v.plan(hd, 10);
        if (range(sbh, v.width + hd, getWidth(), -start.x) == 100)
            start.x = 0;
        if (range(sbv, v.height + hd, getHeight(), -start.y) == 100)
            start.y = 0;
        g.translate(start.x, start.y);
        if (selection.start != null && selection.end != null)
            View.paintSelection(g, selection);
        frame.contents.main.view.paint(g);
        g.setColor(Default.caretColor);
        frame.contents.editor.caret.draw(g);
    }

    /**
     * The bar's value is the scroll offset as a percentage of the view (size plus hd), the least one
     * that gives it, its visible amount the canvas's share, which it gives (100: all is shown); a new
     * model leaves the scroll offset alone.
     */
    private static int range(JScrollBar b, int view, int canvas, int offset) {
        int e = Math.min(100, 100 * canvas / view);
        int value = Math.min((100 * offset + view - 1) / view, 100 - e);
        if (e != b.getVisibleAmount() || value != b.getValue())
            b.setModel(new DefaultBoundedRangeModel(value, e, 0, 100));
        return e;
    }

    /** Scrolls the caret into sight. */
    void caretToScreen() {
        if (frame.contents == null)
            return;
        Rectangle r = View.bounds(frame.contents.editor.caret);
        int h = getHeight() > 0 ? getHeight() : Default.frameDimension.height;
        int w = getWidth() > 0 ? getWidth() : Default.frameDimension.width;
        if (r.y + start.y < 0 || r.y + r.height + start.y > h)
            start.y = Math.min(0, h / 2 - r.y);
        if (r.x + start.x < 0 || r.x + start.x > w)
            start.x = Math.min(0, w / 2 - r.x);
        own = true;
    }

    // ------------------------------------------------------------------ mouse

    /** The caret goes to the press, and the selection starts and ends there. */
    private void press(int x, int y) {
        requestFocusInWindow();
        if (frame.contents == null)
            return;
        Cursor c = cursorAt(x, y);
        frame.contents.editor.caret.goTo(c);
        selection = new Selection(this, anchor = c, c);
        own = true;
        repaint();
    }

    /**
     * The selection runs from the press to the drag, its ends in document order; from a whole
     * object it takes whole objects.
     */
    private void drag(int x, int y) {
        if (frame.contents == null || anchor == null)
            return;
        Cursor c = cursorAt(x, y);
        if (anchor.noInRow == 0 && c.noInRow > 0)
            c = c.primitive != null ? new Cursor(c.scheme, c.primitive) : new Cursor(c.scheme);
        boolean up = order(c) < order(anchor);
        selection.start = up ? c : anchor;
        selection.end = up ? anchor : c;
        own = true;
        repaint();
    }

    /** The place of c in the document: its row's index in the plan, then its place in the row. */
    private long order(Cursor c) {
        Vector places = new Vector();
        rows(frame.contents.main, places);
        int i = 0;
        while (i < places.size() && ((Cursor) places.elementAt(i)).row != c.row)
            i++;
        return (long) i * Integer.MAX_VALUE + c.noInRow;
    }

    /**
     * What lies at (x, y) of the plan: the whole scheme on a sketch line, the whole primitive left
     * of its text, else the place in the nearest row.
     */
    private Cursor cursorAt(int x, int y) {
        View.sizeFactor = frame.sizeFactor;
        Sketch main = frame.contents.main;
        Scheme s = lineAt(main, x, y);
        if (s != null)
            return new Cursor(s);
        Vector places = new Vector();
        rows(main, places);
        Cursor best = null;
        int bestD = 0, bestX = 0;
        for (int i = 0; i < places.size(); i++) {
            Cursor c = (Cursor) places.elementAt(i);
            Row r = c.row;
            int d = y < r.y ? r.y - y : y >= r.y + r.height ? y - r.y - r.height + 1 : 0;
            int rx = r.x <= x ? r.x : Integer.MIN_VALUE;
            if (best == null || d < bestD || (d == bestD && rx > bestX)) {
                best = c;
                bestD = d;
                bestX = rx;
            }
        }
        if (best.primitive != null && x < best.text.row(0).x)
            return new Cursor(best.scheme, best.primitive);
        best.noInRow = placeAt(best.row, x);
        return best;
    }

    /** The innermost shown sketch whose line runs at x past y, or null. */
    private static Scheme lineAt(Scheme s, int x, int y) {
        for (int i = 0; !s.icon && i < s.body.size(); i++)
            if (s.member(i) instanceof Scheme) {
                Scheme in = lineAt((Scheme) s.member(i), x, y);
                if (in != null)
                    return in;
            }
        View v = s.view;
        if (s instanceof Sketch && Math.abs(x - v.x) <= 3 && y >= v.y && y < v.y + v.height)
            return s;
        return null;
    }

    /** A cursor for every shown row in s, in the order of the plan. */
    private static void rows(Scheme s, Vector places) {
        places.addElement(new Cursor(s));
        for (int i = 0; i < s.head.size(); i++)
            rows(s, s.primitiveHead(i), places);
        for (int i = 0; !s.icon && i < s.body.size(); i++)
            if (s.member(i) instanceof Scheme)
                rows((Scheme) s.member(i), places);
            else
                rows(s, (Primitive) s.member(i), places);
    }

    private static void rows(Scheme s, Primitive p, Vector places) {
        for (int i = 0; i <= p.text.rows.size(); i++) {
            Cursor c = new Cursor(s, p);
            if (i < p.text.rows.size())
                c.row = p.text.row(i);
            else
                c.row = p.text.comment;
            places.addElement(c);
        }
    }

    /** The place in r nearest to x. */
    private static int placeAt(Row r, int x) {
        int n = 1, xx = r.x;
        while (n < r.elements.size()) {
            Symbol sy = (Symbol) r.elements.elementAt(n);
            int w = View.metrics(sy.font).charWidth(sy.c);
            if (x < xx + w / 2)
                break;
            xx += w;
            n++;
        }
        return n;
    }

    // ------------------------------------------------------------------ keys

    /** A typed character goes in at the caret, in the colour of the caret's row. */
    private void type(char ch) {
        if (frame.contents == null || ch < ' ' || ch == KeyEvent.CHAR_UNDEFINED || ch == 127)
            return;
        Caret caret = frame.contents.editor.caret;
        Vector V = new Vector();
        V.addElement("elements");
        V.addElement(new Symbol(ch, caret.row.color()));
        frame.contents.editor.insertElements(V);
        for (int i = 0; i < V.size() - 1; i++)
            caret.moveRight();
        keyDone();
    }

    /** Backspace removes the symbol before the caret, Left and Right move the caret. */
    private void key(int code) {
        if (frame.contents == null)
            return;
        Caret caret = frame.contents.editor.caret;
        if (code == KeyEvent.VK_BACK_SPACE) {
            if (caret.noInRow <= 1)
                return;
            frame.contents.editor.cutFromRow(caret.row, caret.noInRow - 1, caret.noInRow, false);
        } else if (code == KeyEvent.VK_LEFT) {
            int i = caret.text != null ? caret.text.rows.indexOf(caret.row) : -1;
            if (caret.noInRow > 1)
                caret.noInRow--;
            else if (i > 0) {
                caret.row = caret.text.row(i - 1);
                caret.noInRow = caret.row.elements.size();
            }
        } else if (code == KeyEvent.VK_RIGHT)
            caret.moveRight();
        else
            return;
        keyDone();
    }

    private void keyDone() {
        View.sizeFactor = frame.sizeFactor;
        selection.cancel();
        frame.contents.main.view.plan(hd, 10);
        caretToScreen();
        own = true;
        repaint();
    }
}
