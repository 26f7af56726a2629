import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Insert a branch */

class Item54Listener implements ActionListener {

  AmFrame frame;

  Item54Listener (AmFrame f) {
    frame = f;
  }

  public void actionPerformed(ActionEvent event) {
  }

  static void insertBranchAtCaret(AmFrame frame, Branch br) {
  }
}
