import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Insert a branch */

class Item54Listener implements ActionListener {

  AmFrame frame;

  Item54Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    insertBranchAtCaret(frame, new Branch((byte) 0, frame.contents.editor.caret.scheme.baseLanguage));
  }

  /** Inserts br after the caret's branch, or first when the caret is in a sketch's comment or head. */
  static void insertBranchAtCaret(AmFrame frame, Branch br) {
    AmCanvas c = frame.viewArea;
    Editor editor = frame.contents.editor;
    Scheme s = editor.caret.scheme;
    if (s instanceof Branch)
      s.parent.insert(br, s.parent.body.indexOf(s) + 1);
    else
      s.insert(br, 0);
    frame.contents.affected = br.parent;
    editor.caret.goTo(br);
    frame.contents.main.view.plan(c.hd, 10);
    c.caretToScreen();
    c.own = true;
    c.repaint();
  }
}
