import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * The drawing area of a frame: paints its contents from the scroll offset start.
 */
class AmCanvas extends JPanel {
    AmFrame frame;
    int hd = 30;
    Point start = new Point(0, 0);
    Selection selection;
    boolean own;
    JScrollBar sbh = new JScrollBar(JScrollBar.HORIZONTAL, 0, 10, 0, 110);
    JScrollBar sbv = new JScrollBar(JScrollBar.VERTICAL, 0, 10, 0, 110);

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
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (!own)
            start.setLocation(0, 0);
        own = false;
        if (frame.contents == null)
            return;
        g.translate(start.x, start.y);
        if (selection.start != null && selection.end != null)
            View.paintSelection(g, selection);
        frame.contents.main.view.paint(g);
        g.setColor(Default.caretColor);
        frame.contents.editor.caret.draw(g);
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
}
