/*
 * Menu action that opens help document 3 through ItemH0Listener.importHelp.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemH3Listener implements ActionListener {
    ItemH3Listener() {
    }
    public void actionPerformed(ActionEvent event) {
        ItemH0Listener.importHelp(3);
    }
}
