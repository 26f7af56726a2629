/*
 * Toggles colour over the selected text by calling the editor. It chooses the row, primitive or
 * multi-row text variant from the selection kind, then repaints. End positions are passed
 * inclusive, so a selection ending at noInRow 5 toggles through element 4.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item38Listener implements ActionListener {
    AmFrame frame;

    Item38Listener(AmFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        AmCanvas area = frame.viewArea;
        switch (area.selection.kind()) {
        case 5:
        case 9: {
            Row row = area.selection.start.row;
            // When start and end are the same cursor object, the whole row is toggled, from 0
            // through size minus 1.
            if (area.selection.start == area.selection.end)
            	frame.contents.editor.toggleColorInRow(area.selection, row, 0, row.elements.size() - 1);
            else
            	frame.contents.editor.toggleColorInRow(area.selection, row, area.selection.start.noInRow,
                        area.selection.end.noInRow - 1);
            break;
        }
        case 7:
        	frame.contents.editor.toggleColorInPrimitive(area.selection);
            break;
        case 8: {
            Text text = area.selection.start.primitive.text;
            Row start = area.selection.start.row;
            Row end = area.selection.end.row;
            // In kind 8, identical cursors and selections spanning rows use the text variant. A
            // range within one row uses the cheaper row variant.
            if (area.selection.start == area.selection.end)
            	frame.contents.editor.toggleColorInText(area.selection, text, start, 
                        area.selection.start.noInRow, end, area.selection.end.noInRow - 1);
            else if (start == end)
            	frame.contents.editor.toggleColorInRow(area.selection, start, 
            					area.selection.start.noInRow, area.selection.end.noInRow - 1);
            else
            	frame.contents.editor.toggleColorInText(area.selection, text, start, 
                        area.selection.start.noInRow, end, area.selection.end.noInRow - 1);
            break;
        }
        }

        area.own = true;
        area.repaint();
    }

}
