/*
 * Same construction as Item58Listener, differing only in head types: both branches get empty heads
 * of type 6 and the sketch an empty head of type 5, before it is inserted at the caret.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Sisesta if-else (ruudu keskele)  */
  /*Insert if-else*/

class Item58sListener implements ActionListener {
	
  AmFrame frame;

  Item58sListener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    Sketch s = Item50Listener.makeSimpleSketchAtCaret(frame, true);
    PrimitiveHead hd = new PrimitiveHead ((byte) 6, new Text(Default.branchHeadColor));
    s.branch(0).insert(hd, 0);
    hd = new PrimitiveHead ((byte) 6, new Text(Default.branchHeadColor));
    s.branch(1).insert(hd, 0);
    hd = new PrimitiveHead ((byte) 5, new Text(Default.sketchHeadColor));
    s.insert(hd, 0);
    Item50Listener.insertSketchAtCaret(frame, s);
  }
}
