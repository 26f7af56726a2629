/*
 * Splits the current row at the caret, then replans and repaints the view; it beeps and does
 * nothing when the caret is in a scheme or text comment or on a reduced-scheme primitive.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** actionPerformed: Sisesta primitiiv - sisestab primitive.member tekstisisestuspunkti  algusele s/rm */
  
 /*Alusta rida*/

class Item53ListenerAlgJava implements ActionListener { 
  AmFrame frame;

  Item53ListenerAlgJava (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    AmCanvas c = frame.viewArea;
    Editor editor = frame.contents.editor;
    if (editor.caret.inSchemeComment() || editor.caret.inTextComment())
    	{Toolkit.getDefaultToolkit().beep(); return;}   	
    if (editor.caret.primitive.type == Primitive.REDUTSEERITUD_SKEEM) 
    	{Toolkit.getDefaultToolkit().beep(); return;} 
     
    // With no text under the caret nothing is split or redrawn.
    if(editor.caret.text!=null){
      editor.splitRowAtCaret();
      editor.sketchyText.frame.contents.main.view.plan(c.hd, 10);
      c.caretToScreen();
      c.own = true;
      c.repaint();
    }
  }  

}
