/*
 * Holds a primitive's text as a list of rows plus a separate comment row, and a y that
 * View.layoutText sets when it places the rows. Each row follows Row's layout, with the row colour
 * at element 0 and symbols from 1, so every symbol loop here starts at 1. Copying, colouring,
 * trimming, the triviality and colour tests, and invalidation all walk every row, and most of them
 * also touch the comment; toString leaves the comment out.
 */
import java.awt.Color;
import java.util.Vector;

/**
 * The rows of a primitive and their comment row.
 */
class Text {
    Vector rows = new Vector();
    Row comment = new Row(Default.commentColor);
    int y;

    Text() {
        this(Default.foregroundColor);
    }

    /**
     * A new text always has one empty row of the given colour, so row(0) exists from the start;
     * trim and View.bounds read row(0) and the last row without checking.
     */
    Text(Color color) {
        rows.addElement(new Row(color));
    }

    Row row(int i) {
        return (Row) rows.elementAt(i);
    }

    void insert(Row row, int i) {
        rows.insertElementAt(row, i);
    }

    void remove(int i) {
        rows.removeElementAt(i);
    }

    Text makeCopy() {
        Text t = new Text();
        // Text() has already added a default row, and it is cleared here so the copy has exactly
        // as many rows as the source, not one more.
        t.rows.removeAllElements();
        for (int i = 0; i < rows.size(); i++)
            t.rows.addElement(row(i).makeCopy());
        t.comment = comment.makeCopy();
        t.y = y;
        return t;
    }

    /** Drops the blanks at the start of the first row and at the end of the last row. */
    void trim() {
        Row first = row(0);
        // The size > 1 test stops at element 0, the row colour; for example "  ab" loses two
        // symbols. With a single row, first and last are the same row, so both its ends get
        // trimmed.
        while (first.elements.size() > 1 && Character.isWhitespace(((Symbol) first.elements.elementAt(1)).c))
            first.remove(1);
        Row last = row(rows.size() - 1);
        while (last.elements.size() > 1
                && Character.isWhitespace(((Symbol) last.elements.lastElement()).c))
            last.remove(last.elements.size() - 1);
    }

    void setColor(Color c) {
        for (int i = 0; i < rows.size(); i++)
            row(i).setColor(c);
    }

    void setColor(Color c, Color commentColor) {
        setColor(c);
        comment.setColor(commentColor);
    }

    boolean isTrivial() {
        for (int i = 0; i < rows.size(); i++)
            if (!row(i).isTrivial())
                return false;
        return true;
    }

    /** True when every symbol of the rows has colour c. */
    boolean isMonochrome(Color c) {
        for (int i = 0; i < rows.size(); i++) {
            Row r = row(i);
            // An empty text has no symbols to check, so it counts as monochrome in any colour.
            for (int j = 1; j < r.elements.size(); j++)
                if (!c.equals(((Symbol) r.elements.elementAt(j)).color))
                    return false;
        }
        return true;
    }

    void invalidate() {
        for (int i = 0; i < rows.size(); i++)
            row(i).invalidate();
        comment.invalidate();
    }

    /** True when the rows hold symbols of more than one colour. */
    boolean isRichModel() {
        // first takes the colour of the first symbol met in any row; for black, black, red the
        // call returns true at the red one. Empty text, or text in one colour, gives false.
        Color first = null;
        for (int i = 0; i < rows.size(); i++) {
            Row r = row(i);
            for (int j = 1; j < r.elements.size(); j++) {
                Color c = ((Symbol) r.elements.elementAt(j)).color;
                if (first == null)
                    first = c;
                else if (!first.equals(c))
                    return true;
            }
        }
        return false;
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            // The newline goes only between rows, so rows "a" and "b" give "a\nb" with no trailing
            // newline.
            if (i > 0)
                b.append("\n");
            b.append(row(i).toString());
        }
        return b.toString();
    }
}
