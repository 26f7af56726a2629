/*
 * Groups the current selection into a new simple sketch, or, for kind 6, encloses the selected
 * sketch with encloseOuter. The result becomes the selected point. For kind 4, when the end sketch
 * is of type 2 or contains a module, the start sketch must be one too; otherwise the action beeps
 * and changes nothing. Unlisted selection kinds return at once. The result's base language is set
 * to 9 when it differs, then the view is replanned and repainted.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item37Listener implements ActionListener {
    AmFrame frame;

    Item37Listener(AmFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        AmCanvas area = frame.viewArea;

        Sketch sketch = null; 
        switch (area.selection.kind()) {
        case 1:
        	sketch = frame.contents.editor.group2simple(area.selection);
            break;
        case 2:
        	sketch = frame.contents.editor.group2simple(area.selection);
            break;
        case 4:
        	Sketch sketch1 = (Sketch) area.selection.start.scheme;
            Sketch sketch2 = (Sketch) area.selection.end.scheme;
            // Only the end sketch's module status forces the check. If the end sketch has none,
            // grouping proceeds whatever the start sketch is.
            if (sketch2.type == 2 || sketch2.containsModule()) {
                if (sketch1.type == 2 || sketch1.containsModule())
                	sketch = frame.contents.editor.group2simple(area.selection);
                else {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            } else
            	sketch = frame.contents.editor.group2simple(area.selection);
            break;
        case 7:
        	sketch = frame.contents.editor.group2simple(area.selection);
            break;
        case 3:
        	sketch = frame.contents.editor.group2simple(area.selection);
            break;
        case 6:
            sketch = frame.contents.editor.encloseOuter((Sketch) area.selection.start.scheme);
            break;
        // Returning here keeps sketch from being null at the base language step below.
        default:
            return;
        }

        if (sketch.baseLanguage.type != 9)
            BaseLanguage.setAll(sketch, (byte) 9);

        Cursor at = new Cursor(sketch);
        area.selection = new Selection(area, at, at);
        
        frame.contents.main.view.plan(area.hd, 10);
        area.own = true;
        area.repaint();
    }

}
