/*
 * Raises the level of the arrow under the caret by one through the editor, then repaints; an arrow
 * at level 0 is left unchanged. Without an arrow at the caret, a begin arrow is made and inserted
 * instead.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Suurenda tsklit*/
  /*Increase arrow by one level - (begin_level|end_level) +1*/

class Item5AListener implements ActionListener {
  AmFrame frame;
  Item5AListener (AmFrame f) {
    frame = f;
  }
  public void actionPerformed(ActionEvent event) {
    Editor editor = frame.contents.editor;
    Caret caret = editor.caret;
    if(caret.primitive instanceof Arrow)
    {
      Arrow arrow = (Arrow) caret.primitive;
      int level = arrow.level;
      if(level==0)
        return;
      editor.incrementArrow(arrow, 1);
      AmCanvas canvas = frame.viewArea;
      canvas.own = true;
      canvas.repaint();
    }
    else
    {
      Arrow a = Item57Listener.makeArrowAtCaret(frame, true);  //begin_level
      Item53Listener.insertPrimitive(frame, a);
    }
  }
}
