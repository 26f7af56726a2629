/*
 * Forwards the menu action to ActionController as the "parse" command for this frame.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item67Listener implements ActionListener{
  AmFrame frame;

  Item67Listener(AmFrame f){
    frame = f;
    
  }

  public void actionPerformed(ActionEvent event){
    ActionController.execute("parse", frame);
  }  
}
