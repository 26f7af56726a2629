import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** actionPerformed: Panna lisandi muutuvad - field inspecteshn*/
  /*Select added variables*/

class Item56sListener implements ActionListener {
  AmFrame frame;

  Item56sListener (AmFrame f) {
    frame = f;
  }

  /**
   * Same steps as Item56Listener, but the member row reads "_ inspectArray :_".
   */
  public void actionPerformed(ActionEvent event) {
    Color color = Default.breakpointColor;  
    PrimitiveMember pm = new PrimitiveMember (Primitive.BREAKPOINT, new Text(color));    
    Row r = new Row("_ inspectArray :_", color);
    Text t = new Text();
    t.insert(r, 0);
    t.remove(1);
    pm.text = t;
    Item56Listener.pannaLisandiNimi(frame);
    Item53Listener.insertPrimitive(frame, pm);
    Editor editor = frame.contents.editor;
    Row row = editor.caret.row;
    // Moves the caret to the next '_' placeholder.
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
}
