import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item37Listener implements ActionListener {
    AmFrame frame;

    Item37Listener(AmFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        AmCanvas laf = frame.viewArea;

        Sketch sketch = null; 
        // Kinds 1, 2, 3 and 7 group into a new simple sketch, and kind 6 encloses the selected
        // sketch. Other kinds do nothing.
        switch (laf.selection.kind()) {
        case 1:
        	sketch = frame.contents.editor.group2simple(laf.selection);
            break;
        case 2:
        	sketch = frame.contents.editor.group2simple(laf.selection);
            break;
        case 4:
        	Sketch sketch1 = (Sketch) laf.selection.start.scheme;
            Sketch sketch2 = (Sketch) laf.selection.end.scheme;
            // If the end sketch is or contains a module, grouping is allowed only when the start
            // sketch is too. Otherwise it beeps and nothing changes.
            if (sketch2.type == 2 || sketch2.containsModule()) {
                if (sketch1.type == 2 || sketch1.containsModule())
                	sketch = frame.contents.editor.group2simple(laf.selection);
                else {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            } else
            	sketch = frame.contents.editor.group2simple(laf.selection);
            break;
        case 7:
        	sketch = frame.contents.editor.group2simple(laf.selection);
            break;
        case 3:
        	sketch = frame.contents.editor.group2simple(laf.selection);
            break;
        case 6:
            sketch = frame.contents.editor.encloseOuter((Sketch) laf.selection.start.scheme);
            break;
        default:
            return;
        }

        // The new sketch gets base language 9 throughout.
        if (sketch.baseLanguage.type != 9)
            BaseLanguage.setAll(sketch, (byte) 9);

        // The selection collapses onto the new sketch.
        Cursor at = new Cursor(sketch);
        laf.selection = new Selection(laf, at, at);
        
        frame.contents.main.view.plan(laf.hd, 10);
        laf.own = true;
        laf.repaint();
    }

}
