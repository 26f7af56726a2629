/*
 * Forwards the menu action to ActionController as the "reduce" command for this frame.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item61Listener implements ActionListener {
  AmFrame frame;
  Item61Listener (AmFrame f) {
    frame = f;
  }
  public void actionPerformed(ActionEvent event) {
    ActionController.execute("reduce", frame);

  }
}
