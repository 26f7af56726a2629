/*
 * Builds a switch sketch, with head "switch (_)", branch 0 headed "case _ :" holding a "break;"
 * member, and branch 1 headed "default :", then inserts it at the caret.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Sisesta switch  */
 /*Insert switch*/

class Item55Listener implements ActionListener {//Switch
	
  AmFrame frame;

  Item55Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    Sketch sk = Item50Listener.makeSimpleSketchAtCaret(frame, true); 
    Row r = new Row("switch (_)", Default.sketchHeadColor);
    Text t = new Text();
    // Inserting the row at index 0 and removing the element pushed to index 1 leaves each Text
    // with just this row; the same pattern repeats below.
    t.insert(r, 0);
    t.remove(1);
    PrimitiveHead hd = new PrimitiveHead ((byte) 2, t);
    sk.insert(hd, 0); //head//
    r = new Row("case _ :", Default.branchHeadColor);   
    t = new Text();
    t.insert(r, 0);
    t.remove(1);
    hd = new PrimitiveHead ((byte) 0, t);
    sk.branch(0).insert(hd, 0);
    r = new Row("default :", Default.branchHeadColor);
    t = new Text();
    t.insert(r, 0);
    t.remove(1);
    hd = new PrimitiveHead ((byte) 0, t);
    sk.branch(1).insert(hd, 0);  
    r = new Row("break;", Default.foregroundColor);
    t = new Text();
    t.insert(r, 0);
    t.remove(1);
    PrimitiveMember pm = new PrimitiveMember (Primitive.SIMPLE, t);    
    sk.branch(0).add(pm); 
    Item50Listener.insertSketchAtCaret(frame, sk);
  }  
}
