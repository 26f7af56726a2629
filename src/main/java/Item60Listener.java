/*
 * Forwards the menu action to ActionController as the "sketchify" command for this frame.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item60Listener implements ActionListener {
  AmFrame frame;
  Item60Listener (AmFrame f) {
    frame = f;
  }
  public void actionPerformed(ActionEvent event) {
    ActionController.execute("sketchify", frame);
  }
}
