/*
 * Decrease-zoom action that enables nupp74 in the Frame menu, then shrinks the view by dividing
 * the size factor through Item72Listener.muutaVaateMastaap.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item73Listener implements ActionListener {
  AmFrame frame;
  Item73Listener (AmFrame f) {
    frame = f;
  }
  public void actionPerformed(ActionEvent event) {
    frame.menuBar.setEnabled(
                             AmLocale.Frame(),
                             frame.menuBar.nupp74, true);
    Item72Listener.muutaVaateMastaap(frame, '/');
  }
}
