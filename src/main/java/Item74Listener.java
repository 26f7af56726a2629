/*
 * Resets a frame's window to its default size and place. It disables menu item nupp74, restores
 * the window to the normal state, and chooses the size and location by frame kind. It then passes
 * '=' to Item72Listener.muutaVaateMastaap.
 */
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item74Listener implements ActionListener {
    AmFrame frame;
    Item74Listener(AmFrame frame) {
        this.frame = frame;
    }
    public void actionPerformed(ActionEvent event) {
        frame.menuBar.setEnabled(AmLocale.Frame(),
         frame.menuBar.nupp74, false);
        frame.setState(Frame.NORMAL);
        if (frame instanceof AmProjectFileFrame)  {
            frame.setSize(Default.projectFileFrameDimension);
            frame.setLocation(Default.projectFileFrameLocation);
        }
        else if (frame.isProjectDescriptionFrameJK()) {
            frame.setSize(Default.projectDescriptionFrameDimension);
            frame.setLocation(Default.projectDescriptionFrameLocation);
        }
        else  {
            // Any other frame gets the project-file size, placed at the project-file location
            // shifted by Default.frameShift in x and y.
            frame.setSize(Default.projectFileFrameDimension);
            frame.setLocation(
             Default.projectFileFrameLocation.x + Default.frameShift.x,
             Default.projectFileFrameLocation.y + Default.frameShift.y
             );
        }
        Item72Listener.muutaVaateMastaap(frame,'=');
    }
}
