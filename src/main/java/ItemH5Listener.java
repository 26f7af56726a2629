/*
 * Menu action that opens help document 5 through ItemH0Listener.importHelp.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemH5Listener implements ActionListener {
    ItemH5Listener() {
    }
    public void actionPerformed(ActionEvent event) {
        ItemH0Listener.importHelp(5);
    }
}
