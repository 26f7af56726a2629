import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Sisesta nool - introduces current arrow*/
  /*Insert arrow*/
 /*Arrow.end_level*/

class Item57sListener implements ActionListener {
	
  AmFrame frame;

  Item57sListener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    // End arrow (type 3) at the level computed by makeArrowAtCaret.
    Arrow a = Item57Listener.makeArrowAtCaret(frame, false);  //end_level AHANDAV
    Item53Listener.insertPrimitive(frame, a);
  }
}
