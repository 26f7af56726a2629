import java.awt.Desktop;
import java.net.URI;
import java.util.function.Consumer;

/**
 * Opens a page in the system's browser.
 */
class Browser {
    /** What opens an address: the system's browser (a test puts its own here). */
    static Consumer<String> opener = Browser::show;

    Browser(String addr) {
        opener.accept(addr);
    }

    /** With java.awt.Desktop when it can browse, else xdg-open (cmd /c start on Windows). */
    private static void show(String addr) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
                Desktop.getDesktop().browse(new URI(addr));
            else
                Runtime.getRuntime().exec(Am.isWindows ? new String[] {"cmd", "/c", "start", addr}
                        : new String[] {"xdg-open", addr});
        } catch (Exception e) {
            System.out.println("Browser: " + addr + " not opened: " + e);
        }
    }
}
