import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Insert a head */

class Item52Listener implements ActionListener {

  AmFrame frame;

  Item52Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
  }

  static void insertPrimitiveHead(AmFrame frame, PrimitiveHead ph) {
  }
}
