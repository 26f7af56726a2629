/*
 * Runs an external command and, when its output does not end with "ExitValue: 0", shows the output
 * lines in a new frame. The command is enginePath plus command plus the file name when one is set,
 * and otherwise javac on the contents' file name; a null or blank command runs nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item68Listener
extends AmadeusListener implements ActionListener {

  AmFrame frame;
  String commandLine;

  Item68Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
    commandLine = null;
    if (hasFileName())
      commandLine = enginePath + command + " " + getFileName(); 
    else {
      String s = frame.contents.file.name.trim();
      if (s != null && !s.equals(""))
        commandLine = "javac " + s; 

      }
    // When neither branch assigns commandLine, nothing runs.
    if (commandLine == null) return;
    if (commandLine.trim().equals("")) return;  
    
    String output = new CommandLine().exec(CommandLine.toArray(commandLine));
      if (!output.trim().endsWith("ExitValue: 0")) {
      AmFrame fr = Am.addGraphicFrame(); 
      fr.newContents();
      fr.setTitle("Amadeus  PROCESS");
      String[] out = CommandLine.toArray(output, "\n\r");
      Branch branch = fr.contents.main.branch(0);
      branch.removeMember(0);
      // The last split line is not shown; lines starting with ERROR> lose that prefix and take the
      // condition color, and lines starting with OUTPUT> lose theirs.
      for (int i = 0; i < out.length - 1; i++) {
        String str = out[i].trim();
        Row row;
        if (str.startsWith("ERROR>"))
          row = new Row(str.substring(6), Default.conditionColor);
        else if (str.startsWith("OUTPUT>"))  
          row = new Row(str.substring(7), Default.foregroundColor);
        else 
          row = new Row(str, Default.foregroundColor);
        Text text = new Text();
        // Here the row goes in at index 1 and index 0 is removed, leaving only this row.
        text.insert(row, 1);
        text.remove(0);
        PrimitiveMember pm = new PrimitiveMember (Primitive.SIMPLE, text);
        branch.insert(pm, i);
      }
      AmCanvas c = fr.viewArea;
      fr.contents.main.view.plan(c.hd, 10);
      c.own = true;
      c.repaint();
    }
  } 
}
