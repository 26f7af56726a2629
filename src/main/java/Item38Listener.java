import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item38Listener implements ActionListener {
    AmFrame frame;

    Item38Listener(AmFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        AmCanvas laf = frame.viewArea;
        switch (laf.selection.kind()) {
        case 5:
        case 9: {
            Row row = laf.selection.start.row;
            // start == end compares cursor objects. The same cursor toggles the whole row.
            // Otherwise end is exclusive: 2 to 5 toggles elements 2, 3 and 4.
            if (laf.selection.start == laf.selection.end)
            	frame.contents.editor.toggleColorInRow(laf.selection, row, 0, row.elements.size() - 1);
            else
            	frame.contents.editor.toggleColorInRow(laf.selection, row, laf.selection.start.noInRow,
                        laf.selection.end.noInRow - 1);
            break;
        }
        case 7:
        	frame.contents.editor.toggleColorInPrimitive(laf.selection);
            break;
        case 8: {
            Text text = laf.selection.start.primitive.text;
            Row start = laf.selection.start.row;
            Row end = laf.selection.end.row;
            // The same cursor object, or start and end on different rows, toggles across the text.
            // Two cursors on one row toggle within that row.
            if (laf.selection.start == laf.selection.end)
            	frame.contents.editor.toggleColorInText(laf.selection, text, start, 
                        laf.selection.start.noInRow, end, laf.selection.end.noInRow - 1);
            else if (start == end)
            	frame.contents.editor.toggleColorInRow(laf.selection, start, 
            					laf.selection.start.noInRow, laf.selection.end.noInRow - 1);
            else
            	frame.contents.editor.toggleColorInText(laf.selection, text, start, 
                        laf.selection.start.noInRow, end, laf.selection.end.noInRow - 1);
            break;
        }
        }

        // Other selection kinds change nothing but are still repainted.
        laf.own = true;
        laf.repaint();
    }

}
