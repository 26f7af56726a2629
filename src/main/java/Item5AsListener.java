/*
 * Lowers the arrow under the caret by one level, then repaints, and stops once its level equals
 * the caret scheme's level. Without an arrow at the caret, an end arrow is made and inserted
 * instead.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: V2henda tsklit*/
  /*Decrease arrow by one level - (begin_level|end_level) -1*/

class Item5AsListener implements ActionListener {
  AmFrame frame;
  Item5AsListener (AmFrame f) {
    frame = f;
  }
  public void actionPerformed(ActionEvent event) {
    Editor editor = frame.contents.editor;
    Caret caret = editor.caret;
    if(caret.primitive instanceof Arrow)
    {
      Arrow arrow = (Arrow) caret.primitive;
      int level = arrow.level;
      // For example, an arrow at level 2 in a scheme of level 2 stays as it is.
      if(level==caret.scheme.level())
        return;
      editor.incrementArrow(arrow, -1);
      AmCanvas canvas = frame.viewArea;
      canvas.repaint();
    }
    else
    {
      Arrow a = Item57Listener.makeArrowAtCaret(frame, false);  //end_level
      Item53Listener.insertPrimitive(frame, a);
    }
  }
}
