/*
 * Inserts an empty simple primitive at the caret; the static insertPrimitive, also called by other
 * listeners, picks the target scheme and index, then replans and repaints the view.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** actionPerformed: Sisesta primitiiv - sisestab primitive.member tekstisisestuspunkti  j2rele */
  
  /*Insert imperative-Primitive.member*/

class Item53Listener implements ActionListener {
	
  AmFrame frame;

  Item53Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    PrimitiveMember pm = new PrimitiveMember (Primitive.SIMPLE, 
			new Text(Default.foregroundColor));  
    Item53Listener.insertPrimitive(frame, pm);
  }


  public static void insertPrimitive(AmFrame frame, PrimitiveMember pm) {
    AmCanvas c = frame.viewArea;
    Editor editor = frame.contents.editor;
    Caret caret = editor.caret;
    int w = 0;
    // In the comment of a non-branch scheme that has a parent, the primitive goes into the
    // parent's body right after that scheme.
    if(caret.scheme.parent!=null && !(caret.scheme instanceof Branch) && caret.inSchemeComment()){
      w = caret.scheme.parent.body.indexOf(caret.scheme);
      editor.insertPrimitive(caret.scheme.parent,w+1, pm);
    }
    else{
      // Otherwise the index is 0, or one past the caret's primitive when the caret is in a body; a
      // non-branch scheme receives it in its member 0.
      if (caret.inBody())
        w = caret.scheme.body.indexOf(caret.primitive) + 1;
      if(caret.scheme instanceof Branch)
        editor.insertPrimitive(caret.scheme, w, pm);
      else
        editor.insertPrimitive((Scheme) caret.scheme.member(0), w, pm);
    }
    frame.contents.main.view.plan(c.hd, 10);
    c.caretToScreen();
    c.own = true;
    c.repaint();
  }

}
