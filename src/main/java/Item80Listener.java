/*
 * When AmLocale.userChangeLocaleLang reports a change, it reapplies the menus through
 * Am.setLocaleMenus and refreshes BaseLanguage.items[3] with AmLocale.None().
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item80Listener implements ActionListener {
    AmFrame frame;
    Item80Listener(AmFrame frame) {
        this.frame = frame;
    }
    public void actionPerformed(ActionEvent event) {
        if (AmLocale.userChangeLocaleLang(frame))  {
            Am.setLocaleMenus();
            BaseLanguage.items[3] = AmLocale.None();
        }
    }
}
