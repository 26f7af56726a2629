/*
 * Opens a new graphic frame through Am.addGraphicFrame on each action.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item71Listener implements ActionListener {
  public void actionPerformed(ActionEvent event) {
    Am.addGraphicFrame();
  }  
}
