/*
 * Menu action that opens help document 2 through ItemH0Listener.importHelp.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemH2Listener implements ActionListener {
    ItemH2Listener() {
    }
    public void actionPerformed(ActionEvent event) {
        ItemH0Listener.importHelp(2);
    }
}
