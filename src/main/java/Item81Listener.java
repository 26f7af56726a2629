/*
 * Advances the selection style shared in Default to the next of four colour and fill combinations.
 * It then repaints the view area of every frame in Am.frames, so the new style shows everywhere.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item81Listener implements ActionListener {
    AmFrame frame;
    Item81Listener(AmFrame frame) {
        this.frame = frame;
    }
    public void actionPerformed(ActionEvent event) {
        setSelectionFillandColor();
    }
    // cycles through the four combinations of selection colour and fill
    public static void setSelectionFillandColor() {
        // The state is coded as c = 2*b + a, where b is 1 for darkGray and a is 1 for fill; adding
        // 1 modulo 4 gives the next state. For example, lightGray filled (c=1) becomes darkGray
        // unfilled (c=2), and darkGray filled (c=3) wraps to lightGray unfilled (0). Any colour
        // other than darkGray counts as b=0.
        int a = Default.selectionFill ? 1 : 0;
        int b = Default.selectionColor == Color.darkGray ? 1 : 0;
        int c = 2*b + a;
        c++;
        c %= 4;
        switch (c) {
            case 0:
                Default.selectionColor = Color.lightGray;
                Default.selectionFill = false;
                break;
            case 1:
                Default.selectionColor = Color.lightGray;
                Default.selectionFill = true;
                break;
            case 2:
                Default.selectionColor = Color.darkGray;
                Default.selectionFill = false;
                break;
            case 3:
                Default.selectionColor = Color.darkGray;
                Default.selectionFill = true;
                break;
        }
        for (int i = 0; i < Am.frames.size(); i++)  {
            AmFrame thisFrame = (AmFrame)Am.frames.elementAt(i);
            thisFrame.viewArea.own = true;
            thisFrame.viewArea.repaint();
        }
    }
}
