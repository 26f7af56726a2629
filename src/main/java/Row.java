import java.awt.Color;
import java.awt.FontMetrics;
import java.util.Vector;

/**
 * A line of symbols. Element 0 is the row's own colour; symbols stand at 1..size-1.
 */
class Row {
    Vector elements = new Vector();
    Symbol sy;
    // layout, set by planSize and View.plan
    int x, y, width, height;

    Row(Color color) {
        elements.addElement(color);
    }

    Row(String s, Color color) {
        this(color);
        for (int i = 0; i < s.length(); i++)
            elements.addElement(new Symbol(s.charAt(i), color));
    }

    Color color() {
        return (Color) elements.elementAt(0);
    }

    /** Sets sy to the symbol at i, or null for element 0 or an index out of range. */
    void getElement(int i) {
        if (i >= 1 && i < elements.size())
            sy = (Symbol) elements.elementAt(i);
        else
            sy = null;
    }

    void append(Symbol s) {
        elements.addElement(s);
    }

    void insert(Symbol s, int i) {
        elements.insertElementAt(s, i);
    }

    void remove(int i) {
        elements.removeElementAt(i);
    }

    /** True when the row holds no symbol other than blanks. */
    boolean isTrivial() {
        for (int i = 1; i < elements.size(); i++)
            if (!Character.isWhitespace(((Symbol) elements.elementAt(i)).c))
                return false;
        return true;
    }

    void planSize() {
        width = 0;
        height = View.metrics(Default.font).getHeight();
        for (int i = 1; i < elements.size(); i++) {
            FontMetrics fm = View.metrics(((Symbol) elements.elementAt(i)).font);
            width += fm.charWidth(((Symbol) elements.elementAt(i)).c);
            height = Math.max(height, fm.getHeight());
        }
    }

    /** x of the place before element i. */
    int xOf(int i) {
        int w = x;
        for (int j = 1; j < i && j < elements.size(); j++)
            w += View.metrics(((Symbol) elements.elementAt(j)).font).charWidth(((Symbol) elements.elementAt(j)).c);
        return w;
    }

    void setColor(Color c) {
        elements.setElementAt(c, 0);
        for (int i = 1; i < elements.size(); i++)
            ((Symbol) elements.elementAt(i)).color = c;
    }

    Row makeCopy() {
        Row r = new Row(color());
        for (int i = 1; i < elements.size(); i++) {
            Symbol s = (Symbol) elements.elementAt(i);
            r.elements.addElement(new Symbol(s.c, s.font, s.color));
        }
        r.x = x; r.y = y; r.width = width; r.height = height;
        return r;
    }

    void invalidate() {
        width = -1;
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i < elements.size(); i++)
            b.append(((Symbol) elements.elementAt(i)).c);
        return b.toString();
    }
}
