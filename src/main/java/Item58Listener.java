/*
 * Builds an if-else sketch in which both branches get an empty head of type 3, inserted before the
 * sketch's own empty head of type 2, then inserts the sketch at the caret.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Sisesta if-else  */
  /*Insert if-else*/

class Item58Listener implements ActionListener {
	
  AmFrame frame;

  Item58Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    Sketch s = Item50Listener.makeSimpleSketchAtCaret(frame, true);
    PrimitiveHead hd = new PrimitiveHead ((byte) 3, new Text(Default.branchHeadColor));
    s.branch(0).insert(hd, 0);
    hd = new PrimitiveHead ((byte) 3, new Text(Default.branchHeadColor));
    s.branch(1).insert(hd, 0);
    hd = new PrimitiveHead ((byte) 2, new Text(Default.sketchHeadColor));
    s.insert(hd, 0);
    Item50Listener.insertSketchAtCaret(frame, s);
  }
}
