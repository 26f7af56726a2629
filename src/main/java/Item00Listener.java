/*
 * Replaces the frame's contents with a new document when the item fires, then plans the view and
 * repaints the canvas.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item00Listener implements ActionListener {
    AmFrame frame;

    Item00Listener(AmFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        if (!ActionController.continueOpen(frame))
            return;
        // Set before newContents so the new document's layout uses this frame's scale.
        View.sizeFactor = frame.sizeFactor;
        frame.newContents();
        frame.contents.file = new AmFile(frame.contents);
        AmCanvas area = frame.viewArea;
        frame.contents.main.view.plan(area.hd, 10, true);
        area.selection.cancel();
        area.own = true;
        area.repaint();
    }
}
