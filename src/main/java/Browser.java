/**
 * Opens a page in the system's browser.
 */
class Browser {

    Browser(String addr) {
    }
}
