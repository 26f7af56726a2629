/*
 * Builds a sketch at the caret via Item50Listener, sets its type to 1, puts an empty head in the
 * sketch head color at position 0, and inserts the sketch at the caret.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Sisesta mudel - sketch  */
  /*Insert Model*/

class Item51Listener implements ActionListener {
	
  AmFrame frame;

  Item51Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    Sketch sk = Item50Listener.makeSimpleSketchAtCaret(frame, false);
    sk.type = 1; 
    PrimitiveHead hd = new PrimitiveHead ((byte) 1, new Text(Default.sketchHeadColor));
    sk.insert(hd, 0);
    Item50Listener.insertSketchAtCaret(frame, sk);
  }

}
