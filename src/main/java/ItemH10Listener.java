/*
 * Opens the tutorial page in a Browser. AmLocale.getValue() 1 selects tutorialPageEST, 2 selects
 * tutorialPageRUS, and any other value selects tutorialPageENG.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemH10Listener implements ActionListener {
   ItemH10Listener() {
    }
    public void actionPerformed(ActionEvent event) {
        String addr = Default.tutorialPageENG;
        switch(AmLocale.getValue()) {
            case 1: addr = Default.tutorialPageEST; break;
            case 2: addr = Default.tutorialPageRUS; break;
        }
        new Browser(addr);
    }
}
