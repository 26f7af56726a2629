import java.awt.Color;
import java.awt.Font;

/**
 * One character of a row, with its own font and colour.
 */
class Symbol {
    char c;
    Font font;
    Color color;

    Symbol(char c) {
        this(c, Default.font, Default.foregroundColor);
    }

    Symbol(char c, Color color) {
        this(c, Default.font, color);
    }

    Symbol(char c, Font font, Color color) {
        this.c = c;
        this.font = font;
        this.color = color;
    }
}
