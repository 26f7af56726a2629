/*
 * Forwards the menu action to ActionController as the "textualize" command for this frame.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item63Listener implements ActionListener {
  AmFrame frame;
  Item63Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {

    ActionController.execute("textualize", frame);

  }
}
