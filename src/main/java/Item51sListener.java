/*
 * Same steps as Item51Listener: a sketch made at the caret is set to type 1, given an empty
 * sketch-colored head at position 0, and inserted at the caret.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Sisesta mudel - sketch (teksti keskele)  */
  /*Insert Model*/

class Item51sListener implements ActionListener {
	
  AmFrame frame;

  Item51sListener (AmFrame f) {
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
