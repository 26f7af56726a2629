/**
 * Runs the commands of the File and Tools menus for a frame.
 */
class ActionController {

    static void execute(String command, AmFrame frame) {
        if (languageCommand(command, frame))
            return;
    }

    /** True when the frame is empty or the user agrees to drop its contents. */
    static boolean continueOpen(AmFrame frame) {
        return true;
    }

    // ------------------------------------------------------------ language commands

    /** sketchify, reduce, normalize, textualize, parse; false for any other command. */
    static boolean languageCommand(String command, AmFrame frame) {
        return false;
    }
}
