import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Insert a simple sketch */

class Item50Listener implements ActionListener {

  AmFrame frame;

  Item50Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    insertSketchAtCaret(frame, makeSimpleSketchAtCaret(frame, false));
  }

  static Sketch makeSimpleSketchAtCaret(AmFrame frame, boolean twoBranches) {
    return null;
  }

  static void insertSketchAtCaret(AmFrame frame, Sketch sk) {
  }
}
