import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Sisesta nool - introduces current arrow*/
  /*Insert arrow*/
  /*Arrow.begin_level*/

class Item57Listener implements ActionListener {
	
  AmFrame frame;

  Item57Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    Arrow a = makeArrowAtCaret(frame, true);  //begin_level - LAHTINE
    Item53Listener.insertPrimitive(frame, a);
  }

  /**
   * In the comment of a sketch above level 0 the arrow goes after the sketch, into the branch that
   * holds it, whose level the sketch has; elsewhere outside a branch the level rises by one.
   */
  public static Arrow makeArrowAtCaret(AmFrame frame, boolean is_begin) {
	  //create right/left arrow (begin_level if is_begin)
    Caret caret = frame.contents.editor.caret;
    int level = caret.scheme.level();
    if(!(caret.scheme instanceof Branch) && !(caret.inSchemeComment() && level!=0))
      level++;
    // A begin arrow (type 2) uses one level less. For example, a caret in a branch at level 3
    // gives begin level 2 and end level 3.
    if(is_begin)
      return new Arrow(Primitive.STRONG_ARROW, --level);
    else
      return new Arrow(Primitive.WEAK_ARROW, level);
  }
}
