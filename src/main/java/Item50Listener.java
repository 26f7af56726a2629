import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/* Insert a simple sketch */

class Item50Listener implements ActionListener {

  AmFrame frame;

  Item50Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    insertSketchAtCaret(frame, makeSimpleSketchAtCaret(frame, false));
  }

  /** A new simple sketch (not inserted) with one branch, or two, in the caret scheme's language. */
  static Sketch makeSimpleSketchAtCaret(AmFrame frame, boolean twoBranches) {
    BaseLanguage bl = frame.contents.editor.caret.scheme.baseLanguage;
    Sketch sk = new Sketch((byte) 0, new Branch((byte) 0, bl), bl);
    if (twoBranches)
      sk.add(new Branch((byte) 0, bl));
    return sk;
  }

  /**
   * Inserts sk where Item53Listener.insertPrimitive puts a primitive: after the caret's primitive,
   * or after the scheme when the caret is in its comment.
   */
  static void insertSketchAtCaret(AmFrame frame, Sketch sk) {
    AmCanvas c = frame.viewArea;
    Editor editor = frame.contents.editor;
    Caret caret = editor.caret;
    Vector V = new Vector();
    V.addElement("members");
    V.addElement(sk);
    if (caret.scheme.parent != null && !(caret.scheme instanceof Branch) && caret.inSchemeComment())
      editor.insertMembers((Branch) caret.scheme.parent, caret.scheme.parent.body.indexOf(caret.scheme) + 1, V);
    else {
      int w = 0;
      if (caret.inBody())
        w = caret.scheme.body.indexOf(caret.primitive) + 1;
      if (caret.scheme instanceof Branch)
        editor.insertMembers((Branch) caret.scheme, w, V);
      else
        editor.insertMembers((Branch) caret.scheme.member(0), w, V);
    }
    frame.contents.main.view.plan(c.hd, 10);
    c.caretToScreen();
    c.own = true;
    c.repaint();
  }
}
