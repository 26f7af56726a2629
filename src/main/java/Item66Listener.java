/*
 * Forwards the action to ActionController as "prepare tex"; each new instance also resets the
 * static üldkommentaar, which all instances share, to an empty string.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** actionPerformed: Prepare Tex*/
/*Prepare Tex */

class Item66Listener implements ActionListener {
  AmFrame frame;
  static String üldkommentaar;

  Item66Listener (AmFrame f) {
    frame = f;
    üldkommentaar = "";
  }

  public void actionPerformed(ActionEvent event) {
    
    ActionController.execute("prepare tex", frame);

  }  

}
