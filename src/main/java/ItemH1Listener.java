/*
 * Menu action that opens help document 1 through ItemH0Listener.importHelp.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemH1Listener implements ActionListener {
    ItemH1Listener() {
    }
    public void actionPerformed(ActionEvent event) {
        ItemH0Listener.importHelp(1);
    }
}
