/*
 * Menu action that opens help document 4 through ItemH0Listener.importHelp.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemH4Listener implements ActionListener {
    ItemH4Listener() {
    }
    public void actionPerformed(ActionEvent event) {
        ItemH0Listener.importHelp(4);
    }
}
