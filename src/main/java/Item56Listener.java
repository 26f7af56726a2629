import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** actionPerformed: Panna lisandi muutuvad - updatiab 1. comment rea (branch 0) inspected variables moodustamise eesm2rgil*/
  /*Select added variables*/

class Item56Listener implements ActionListener {
  AmFrame frame;

  Item56Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    Color color = Default.breakpointColor;  
    PrimitiveMember pm = new PrimitiveMember (Primitive.BREAKPOINT, new Text(color));    
    Row r = new Row("_ inspect :_", color);
    Text t = new Text();
    t.insert(r, 0);
    t.remove(1);
    pm.text = t; 
    // Marks main's branch 0 comment with "> " before the inspect member is inserted.
    pannaLisandiNimi(frame);
    Item53Listener.insertPrimitive(frame, pm);
    Editor editor = frame.contents.editor;
    Row row = editor.caret.row;
    // Moves the caret to the next '_' placeholder in the row.
    if (row.toString().indexOf("_") >-1){
      editor.caret.moveRight();
      // move the caret to the next placeholder '_'
      while(true){
        row.getElement(editor.caret.noInRow);
        if(row.sy == null) // past the last symbol: no placeholder follows
          break;
        if(row.sy.c == '_')
          break;
        editor.caret.moveRight();
      }
    }
  }

	/**
	 * Runs only while the comment has no '>', so repeated calls add the marker once.
	 */
	static void pannaLisandiNimi(AmFrame frame){
    Row r = frame.contents.main.branch(0).comment;
    String row = r.toString();
    if(row.indexOf(">")==-1){
      // A leading '_' placeholder is removed before the marker goes in.
      if (row.startsWith("_"))
        r.remove(1);   
      // ' ' and then '>' both go in at position 1, which leaves them in the order "> ".
      r.insert(new Symbol(' ', Default.commentColor),1);
      r.insert(new Symbol('>', Default.commentColor),1);
      // Size is recomputed after the row changed.
      r.planSize();
    }
  }
}
