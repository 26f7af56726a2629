/*
 * Builds a class sketch of type 2 headed "class _". Into branch 0 it puts a simple member with an
 * empty comment-colored row, whose text comment is the localized data-fields label plus a colon,
 * and then inserts the sketch at the caret.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Sisesta klass=mudel .. j22b tekstjoonde ma;rkideks  */
/*Insert Class = Sketch .. and leaves rows as marks*/

class Item59sListener implements ActionListener {
	
  AmFrame frame;

  Item59sListener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    Sketch sk = Item50Listener.makeSimpleSketchAtCaret(frame, false);
    sk.type = 2; 
    Row r = new Row("class _", Default.sketchHeadColor); 
    Text t = new Text();
    t.insert(r, 0);
    t.remove(1);
    PrimitiveHead hd = new PrimitiveHead ((byte) 0, t);
    sk.insert(hd, 0);
    r = new Row("", Default.commentColor);
    t = new Text();
    t.insert(r, 0);
    t.remove(1);
    t.comment = new Row(AmLocale.Data_Fields() + ":", Default.commentColor);
    PrimitiveMember pm = new PrimitiveMember (Primitive.SIMPLE, t);
    sk.branch(0).insert(pm, 0); 
    Item50Listener.insertSketchAtCaret(frame, sk);
  }
}
