import java.awt.Graphics;

/**
 * The insertion point: always a place in a row (noInRow >= 1).
 */
class Caret extends Cursor {

    Caret(Scheme scheme) {
        goTo(scheme);
    }

    /** To the start of the scheme's comment. */
    void goTo(Scheme s) {
        scheme = s;
        primitive = null;
        text = null;
        row = s.comment;
        noInRow = 1;
    }

    void goTo(Cursor c) {
        scheme = c.scheme;
        primitive = c.primitive;
        text = c.text;
        row = c.row;
        noInRow = Math.max(1, Math.min(c.noInRow, row.elements.size()));
    }

    /** To the next place in the row, then to the start of the next row of the text. */
    void moveRight() {
        if (noInRow < row.elements.size())
            noInRow++;
        else if (text != null && text.rows.indexOf(row) >= 0 && text.rows.indexOf(row) < text.rows.size() - 1) {
            row = text.row(text.rows.indexOf(row) + 1);
            noInRow = 1;
        }
    }

    /** To the end of the last primitive of the scheme, else of its comment. */
    void moveToParentEnd() {
        for (int i = scheme.body.size() - 1; i >= 0; i--)
            if (scheme.member(i) instanceof Primitive) {
                primitive = (Primitive) scheme.member(i);
                text = primitive.text;
                row = text.row(text.rows.size() - 1);
                noInRow = row.elements.size();
                return;
            }
        primitive = null;
        text = null;
        row = scheme.comment;
        noInRow = row.elements.size();
    }

    boolean inPrimitive() {
        return primitive != null && row != text.comment;
    }

    boolean inSchemeComment() {
        return primitive == null;
    }

    boolean inTextComment() {
        return primitive != null && row == text.comment;
    }

    /** A line at the place, in the graphics' current colour. */
    void draw(Graphics g) {
        int x = row.xOf(noInRow);
        int h = Math.max(row.height, View.metrics(Default.font).getHeight());
        g.drawLine(x, row.y, x, row.y + h);
        g.drawLine(x + 1, row.y, x + 1, row.y + h);
    }

    Caret makeCopy() {
        Caret c = new Caret(scheme);
        c.goTo(this);
        return c;
    }
}
