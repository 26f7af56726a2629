import javax.swing.JOptionPane;

/**
 * A modal message box; kind 0 informs, any other kind warns.
 */
class AmDialog {

    AmDialog(AmFrame frame, String title, int kind, String message) {
        JOptionPane.showMessageDialog(frame, message, title,
                kind == 0 ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.WARNING_MESSAGE);
    }
}
