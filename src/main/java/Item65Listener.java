/*
 * Forwards the menu action to ActionController as the "normalize" command for this frame.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item65Listener implements ActionListener {
  AmFrame frame;
  Item65Listener (AmFrame f) {
    frame = f;
  }
  public void actionPerformed(ActionEvent event) {
    ActionController.execute("normalize", frame);

  }
}
