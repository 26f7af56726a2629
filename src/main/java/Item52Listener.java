import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/* Insert a head */

class Item52Listener implements ActionListener {

  AmFrame frame;

  Item52Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    Scheme s = frame.contents.editor.caret.scheme;
    PrimitiveHead ph = new PrimitiveHead((byte) 0,
        new Text(s instanceof Sketch ? Default.sketchHeadColor : Default.branchHeadColor));
    insertPrimitiveHead(frame, ph);
  }

  /**
   * Inserts ph into the caret scheme's heads: after the caret's head, last when the caret is in
   * the body, else first.
   */
  static void insertPrimitiveHead(AmFrame frame, PrimitiveHead ph) {
    AmCanvas c = frame.viewArea;
    Editor editor = frame.contents.editor;
    Caret caret = editor.caret;
    int n = 0;
    if (caret.inHead())
      n = caret.scheme.head.indexOf(caret.primitive) + 1;
    else if (caret.inBody())
      n = caret.scheme.head.size();
    Vector V = new Vector();
    V.addElement("heads");
    V.addElement(ph);
    editor.insertHeads(caret.scheme, n, V);
    frame.contents.main.view.plan(c.hd, 10);
    c.caretToScreen();
    c.own = true;
    c.repaint();
  }
}
