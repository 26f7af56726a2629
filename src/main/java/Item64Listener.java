/*
 * Turns the plain-text sketch at the selection start into a structured sketch through its base
 * language. On success the result replaces the sketch in its parent's body, or becomes the frame's
 * new contents when the sketch has no parent. On failure, outside Windows, the result opens in a
 * new frame kept in the static targetFrame.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item64Listener implements ActionListener {
  AmFrame frame;
  static AmFrame targetFrame;
  Item64Listener (AmFrame f) {
    frame = f;

  }

  public void actionPerformed(ActionEvent event) {

    Sketch s = (Sketch) frame.viewArea.selection.start.scheme;
    sketchifyInplace(frame, s);
  }

 public static void sketchifyInplace(AmFrame frame, Sketch s){
    AmCanvas c =  frame.viewArea;
    if (!s.isPlainText()) {
      new AmDialog(frame, AmLocale.Source_error(), 0,
          AmLocale.Is_not_plain_text() + ". " + AmLocale.Cannot() + " "
          + AmLocale.sketchify() + "!");
          return;
    }
    // For base-language type 3, BaseLanguage.userSetAll must succeed; otherwise targetFrame is
    // removed and the sketch is left as it was.
    if(s.baseLanguage.type == 3 &&
       !BaseLanguage.userSetAll(s, frame)){
      Am.remove(targetFrame);
      return;
    }
    
    SketchyText snc = new SketchyText(null);
    SketchyText dummy = new SketchyText(null);
    dummy.main = s;
      if(s.baseLanguage.sketchify(dummy, snc, frame))//Kui parsimine on toiminud, siis toimub kood. Kui mitte, siis tuleb lihtsalt tekst
      {
    c.selection.cancel();
    if(s.parent != null)
    {
      // Removing and then inserting at the same index w2 keeps the new sketch at the old sketch's
      // position.
      int w2 = s.parent.body.indexOf(s);
      s.parent.body.removeElementAt(w2);
      s.parent.insert(snc.main, w2);
    }
    else
    {
      // A top-level sketch replaces the whole contents, which gets a new AmFile and is marked as
      // affected.
      frame.newContents(snc.main);
      frame.contents.affected = frame.contents.main;
      frame.contents.file = new AmFile(frame.contents);
    }
    frame.contents.main.view.plan(c.hd, 10);
    c.own = false;
    c.repaint();
  }
    else
    {
      if(!Am.isWindows)
      {
        targetFrame = Am.addGraphicFrame();
        targetFrame.setTitle(frame.getTitle() + " SKETCHIFIED TO JAVA");
        AmCanvas viewArea = targetFrame.viewArea;
        targetFrame.contents = snc;
        targetFrame.contents.main.view.plan(viewArea.hd, 10);
        viewArea.selection.cancel();
        viewArea.repaint();
      }
    }
  }
}
