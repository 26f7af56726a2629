/*
 * Menu action that opens help document 7 through ItemH0Listener.importHelp.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemH7Listener implements ActionListener {
    ItemH7Listener() {
    }
    public void actionPerformed(ActionEvent event) {
        ItemH0Listener.importHelp(7);
    }
}
