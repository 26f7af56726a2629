import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemH8Listener implements ActionListener {
    ItemH8Listener() {
    }
    public void actionPerformed(ActionEvent event) {
        // Opens help page 8 (the project page, helpProject) in a new help frame through importHelp.
        ItemH0Listener.importHelp(8);
    }
}
