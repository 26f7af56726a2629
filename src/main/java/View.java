/*
 * Lays out and paints a tree of schemes. plan starts a recursive layout that stores x, y, width
 * and height on every View and on each Row and Text, moving y downward as it goes; paint then
 * draws only from those stored values. Sizes come from FontMetrics of a 1x1 offscreen image, with
 * fonts scaled by the static sizeFactor, so measuring needs no visible component, and painting
 * advances each symbol by the same metrics, which keeps drawing and layout in step. Sketches get a
 * bracket line and separator lines between branches; icon schemes show only their comment and
 * heads, plus a small triangle.
 */
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

/**
 * Layout and painting of one scheme. plan on the main sketch's view lays out the whole tree from
 * the top: a scheme of level L stands at x = LEFT + L * hd, its texts a little right of its line.
 */
class View {
    static final int LEFT = 6, INSET = 8;
    static float sizeFactor = 1.0f;
    /**
     * This Graphics serves only to obtain FontMetrics; both the layout widths and paintRow's
     * advances come from it.
     */
    private static final Graphics measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();

    Scheme scheme;
    int x, y, width, height;
    /**
     * hd is the indent per level; gap spaces body primitives, half of it before each one and half
     * after the whole body.
     */
    int hd = 30, gap = 10;
    boolean border = true;

    View(Scheme scheme) {
        this.scheme = scheme;
    }

    /** Gives every scheme inside s a fresh view with that gap. */
    static void setAll(Scheme s, int gap) {
        // Any earlier layout is dropped. Only schemes in the body are visited, since heads are
        // primitives and have no views.
        s.view = new View(s);
        s.view.gap = gap;
        for (int i = 0; i < s.body.size(); i++)
            if (s.member(i) instanceof Scheme)
                setAll((Scheme) s.member(i), gap);
    }

    static Font scaled(Font f) {
        // A null font falls back to Default.font, or to bold Serif 14 if that is null too. At
        // factor 1.0 the font comes back unchanged; at 1.2 a 14-point font becomes 16.8.
        if (f == null)
            f = Default.font != null ? Default.font : new Font("Serif", Font.BOLD, 14);
        return sizeFactor == 1.0f ? f : f.deriveFont(f.getSize2D() * sizeFactor);
    }

    static FontMetrics metrics(Font f) {
        return measure.getFontMetrics(scaled(f));
    }

    void plan(int hd, int gap) {
        plan(hd, gap, border);
    }

    void plan(int hd, int gap, boolean border) {
        this.border = border;
        // x comes from the scheme's level; level 2 with hd 30 gives 6 + 60 = 66. A y of 0 means
        // not yet placed, so gap becomes the top margin; otherwise the previous y stays.
        layout(scheme, LEFT + scheme.level() * hd, y == 0 ? gap : y, hd, gap);
    }

    /**
     * Returns the y just below the scheme, which the caller passes on to the next member.
     */
    private static int layout(Scheme s, int x, int y, int hd, int gap) {
        if (s.view == null)
            s.view = new View(s);
        View v = s.view;
        v.x = x;
        v.y = y;
        v.hd = hd;
        v.gap = gap;
        int tx = x + INSET;
        int right = tx;
        s.comment.x = tx;
        s.comment.y = y;
        s.comment.planSize();
        right = Math.max(right, tx + s.comment.width);
        y += s.comment.height;
        for (int i = 0; i < s.head.size(); i++) {
            Text t = s.primitiveHead(i).text;
            y += layoutText(t, tx, y);
            right = Math.max(right, textRight(t));
        }
        // An icon skips its body, so its height covers only the comment and heads, matching what
        // paint draws.
        if (!s.icon) {
            for (int i = 0; i < s.body.size(); i++) {
                Object m = s.member(i);
                if (m instanceof Scheme) {
                    // A sketch indents its branches by hd, while a sketch inside a branch keeps
                    // the branch's x; this matches level(), where a sketch has its branch's level.
                    y = layout((Scheme) m, s instanceof Sketch ? x + hd : x, y, hd, gap);
                    right = Math.max(right, ((Scheme) m).view.x + ((Scheme) m).view.width);
                } else {
                    y += gap / 2;
                    y += layoutText(((Primitive) m).text, tx, y);
                    // An arrow reserves 2 * hd more width to the right of its text.
                    right = Math.max(right, textRight(((Primitive) m).text)
                            + (m instanceof Arrow ? 2 * hd : 0));
                }
            }
        }
        y += gap / 2;
        // The width runs from the scheme's own x to the furthest right edge of any text or nested
        // view.
        v.width = right - x;
        v.height = y - v.y;
        return y;
    }

    /** Places the rows of t from (x, y), its comment right of them; gives the height. */
    private static int layoutText(Text t, int x, int y) {
        t.y = y;
        int w = 0, h = 0;
        for (int i = 0; i < t.rows.size(); i++) {
            Row r = t.row(i);
            r.x = x;
            r.y = y + h;
            r.planSize();
            w = Math.max(w, r.width);
            h += r.height;
        }
        // The comment stands 12 pixels right of the widest row, with no gap when the rows are
        // empty and the comment has no symbols (size 1 is only the colour). Rows 40 wide at x 44
        // put it at x 96.
        t.comment.x = x + w + (w > 0 || t.comment.elements.size() > 1 ? 12 : 0);
        t.comment.y = y;
        t.comment.planSize();
        // The height is the taller of the stacked rows and the comment.
        return Math.max(h, t.comment.height);
    }

    static int textRight(Text t) {
        int r = t.comment.x + t.comment.width;
        for (int i = 0; i < t.rows.size(); i++)
            r = Math.max(r, t.row(i).x + t.row(i).width);
        return r;
    }

    static Rectangle bounds(Text t) {
        int h = 0;
        for (int i = 0; i < t.rows.size(); i++)
            h += t.row(i).height;
        // The rectangle starts at the first row's x and uses the same height rule as layoutText.
        return new Rectangle(t.row(0).x, t.y, textRight(t) - t.row(0).x, Math.max(h, t.comment.height));
    }

    /** The place or object that c marks. */
    static Rectangle bounds(Cursor c) {
        // noInRow 0 marks a whole primitive or scheme; otherwise the result is a zero-width caret
        // box before symbol noInRow, found with xOf.
        if (c.noInRow == 0) {
            if (c.primitive != null)
                return bounds(c.primitive.text);
            View v = c.scheme.view;
            return new Rectangle(v.x, v.y, v.width, v.height);
        }
        return new Rectangle(c.row.xOf(c.noInRow), c.row.y, 0, c.row.height);
    }

    // ------------------------------------------------------------------ painting

    /** Paints the scheme and everything inside it. */
    void paint(Graphics g) {
        Scheme s = scheme;
        int tx = x + INSET;
        if (s instanceof Sketch && border) {
            g.setColor(Default.sketchLineColor);
            // The bracket is a vertical line at x, inset 2 pixels at each end, with 4-pixel ticks
            // at the top and bottom.
            g.drawLine(x, y + 2, x, y + height - 2);
            g.drawLine(x, y + 2, x + 4, y + 2);
            g.drawLine(x, y + height - 2, x + 4, y + height - 2);
        }
        paintRow(g, s.comment);
        for (int i = 0; i < s.head.size(); i++)
            paintText(g, s.primitiveHead(i).text);
        if (s.icon) {
            // A headless icon measures from its comment row instead of a last head.
            Rectangle last = s.head.isEmpty() ? new Rectangle(tx, s.comment.y, 0, s.comment.height)
                    : bounds(s.primitiveHead(s.head.size() - 1).text);
            int yy = last.y + last.height;
            g.setColor(Default.sketchLineColor);
            // A downward triangle under the last head marks the folded body; the return skips the
            // body, as layout did.
            g.fillPolygon(new int[] {tx, tx + 8, tx + 4}, new int[] {yy, yy, yy + 6}, 3);
            return;
        }
        for (int i = 0; i < s.body.size(); i++) {
            Object m = s.member(i);
            if (m instanceof Scheme) {
                ((Scheme) m).view.paint(g);
                // Every branch after the first gets a separator from the sketch's line across to
                // the branch's x.
                if (s instanceof Sketch && i > 0 && border) {
                    View bv = ((Scheme) m).view;
                    g.setColor(Default.sketchLineColor);
                    g.drawLine(x, bv.y, bv.x, bv.y);
                }
            } else if (m instanceof Arrow)
                paintArrow(g, (Arrow) m);
            else
                paintText(g, ((Primitive) m).text);
        }
    }

    private void paintArrow(Graphics g, Arrow a) {
        Row r = a.text.row(0);
        // ym is the middle of the first row, at least 4 pixels down even when the row has no
        // height.
        int ym = r.y + Math.max(r.height, 8) / 2;
        int from = x + INSET + 2 * hd;
        // The arrow ends at the x of its target level; level 1 with hd 30 gives 36.
        int to = LEFT + a.level * hd;
        g.setColor(Default.arrowColor);
        Graphics2D g2 = (Graphics2D) g;
        Stroke old = g2.getStroke();
        if (a.type == Primitive.WEAK_ARROW)
            g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] {5, 4}, 0));
        g2.drawLine(from, ym, to, ym);
        g2.setStroke(old);
        // The arrowhead points left, with its tip at the target level's x.
        g.fillPolygon(new int[] {to, to + 7, to + 7}, new int[] {ym, ym - 4, ym + 4}, 3);
        paintText(g, a.text);
    }

    static void paintText(Graphics g, Text t) {
        for (int i = 0; i < t.rows.size(); i++)
            paintRow(g, t.row(i));
        paintRow(g, t.comment);
    }

    static void paintRow(Graphics g, Row r) {
        int xx = r.x;
        for (int i = 1; i < r.elements.size(); i++) {
            Symbol sy = (Symbol) r.elements.elementAt(i);
            Font f = scaled(sy.font);
            g.setFont(f);
            g.setColor(sy.color);
            FontMetrics fm = metrics(sy.font);
            // The baseline is the row top plus the ascent; each symbol uses its own font and
            // colour.
            g.drawString(String.valueOf(sy.c), xx, r.y + fm.getAscent());
            xx += fm.charWidth(sy.c);
        }
    }

    /** Marks the selection from start to end: a frame, filled when Default.selectionFill. */
    static void paintSelection(Graphics g, Selection sel) {
        Rectangle b;
        // A single cursor inside a row selects the whole row; otherwise the box is the union of
        // both ends' bounds.
        if (sel.start == sel.end && sel.start.noInRow > 0)
            b = new Rectangle(sel.start.row.x, sel.start.row.y, sel.start.row.width, sel.start.row.height);
        else
            b = bounds(sel.start).union(bounds(sel.end));
        g.setColor(Default.selectionColor);
        // The box is widened by 2 pixels on each side.
        if (Default.selectionFill)
            g.fillRect(b.x - 2, b.y, b.width + 4, b.height);
        else
            g.drawRect(b.x - 2, b.y, b.width + 4, b.height);
    }
}
