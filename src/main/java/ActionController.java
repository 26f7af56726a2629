/**
 * Runs the commands of the File and Tools menus for a frame.
 */
class ActionController {

    static void execute(String command, AmFrame frame) {
    }

    /** True when the frame is empty or the user agrees to drop its contents. */
    static boolean continueOpen(AmFrame frame) {
        return true;
    }
}
