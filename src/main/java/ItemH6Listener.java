/*
 * Menu action that opens help document 6 through ItemH0Listener.importHelp.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemH6Listener implements ActionListener {
    ItemH6Listener() {
    }
    public void actionPerformed(ActionEvent event) {
        ItemH0Listener.importHelp(6);
    }
}
