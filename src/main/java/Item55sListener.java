/*
 * Builds a try-catch sketch with the head "try" of type 5 and a "catch (_Exception e)" head on
 * branch 1, leaving branch 0 without a head, then inserts it at the caret.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Sisesta try-catch  */
 /*Insert try-catch*/

class Item55sListener implements ActionListener {//Try-Catch
	
  AmFrame frame;

  Item55sListener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    Sketch sk = Item50Listener.makeSimpleSketchAtCaret(frame, true); 
    Row r = new Row("try", Default.sketchHeadColor);
    Text t = new Text();
    // Insert at 0, then removing index 1 leaves the Text with only the new row.
    t.insert(r, 0);
    t.remove(1);
    PrimitiveHead hd = new PrimitiveHead ((byte) 5, t);
    sk.insert(hd, 0); //head//
    r = new Row("catch (_Exception e)", Default.branchHeadColor);   
    t = new Text();
    t.insert(r, 0);
    t.remove(1);
    hd = new PrimitiveHead ((byte) 0, t);
    sk.branch(1).insert(hd, 0);  // in catch-branch
    Item50Listener.insertSketchAtCaret(frame, sk);
  }  
}
