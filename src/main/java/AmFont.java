import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The fonts in use and their metrics.
 */
class AmFont {
    static Font[] font = new Font[64];
    static FontMetrics[] fm = new FontMetrics[64];
    static int n = 0;

    /** The index of f, registered with its metrics from g when new. */
    static int No(Font f, Graphics g) {
        for (int i = 0; i < n; i++)
            if (font[i].equals(f))
                return i;
        font[n] = f;
        fm[n] = g.getFontMetrics(f);
        return n++;
    }

    /** The index of a registered font, 0 if none. */
    static int No(Font f) {
        for (int i = 0; i < n; i++)
            if (font[i].equals(f))
                return i;
        return 0;
    }
}
