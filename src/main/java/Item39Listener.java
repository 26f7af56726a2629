/*
 * Resets the selection's colouring to defaults. For a whole primitive (kind 7) or its text (kind
 * 8), the colour follows the primitive: head colour by scheme type for heads, the condition colour
 * for condition members, and the foreground colour otherwise. Kind 7 also passes the comment
 * colour. For row selections (kinds 5 and 9), the row or the selected symbols get the comment
 * colour and the matching comment is invalidated. The changed scheme is marked affected and the
 * frame is refreshed.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item39Listener implements ActionListener {
    AmFrame frame;

    Item39Listener(AmFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        AmCanvas area = frame.viewArea;
        
        Graphics g = area.getGraphics();
        g.translate(area.start.x, area.start.y);
        
        int kind = area.selection.kind();
        switch (kind) {
        case 7:
            Color color = Default.foregroundColor;
            if (area.selection.start.primitive instanceof PrimitiveHead)
	            if (area.selection.start.scheme instanceof Sketch)
	                color = Default.sketchHeadColor;
	            else
	                color = Default.branchHeadColor;
            else if (area.selection.start.primitive instanceof PrimitiveMember && area.selection.start.primitive.type == Primitive.CONDITION)
                color = Default.conditionColor;
            // The second colour argument is the comment colour, which kind 8 does not pass.
            area.selection.start.primitive.text.setColor(color, Default.commentColor);
            frame.contents.affected = area.selection.start.scheme;
            // Invalidating the text after recolouring lets the change show on the next redraw.
            area.selection.start.primitive.text.invalidate();
            break;
        case 8:
            Color textColor = Default.foregroundColor;
            if (area.selection.start.primitive instanceof PrimitiveHead)
	            if (area.selection.start.scheme instanceof Sketch)
	                textColor = Default.sketchHeadColor;
	            else
	                textColor = Default.branchHeadColor;
            else if (area.selection.start.primitive instanceof PrimitiveMember && area.selection.start.primitive.type == Primitive.CONDITION)
                textColor = Default.conditionColor;
            area.selection.start.primitive.text.setColor(textColor);
            frame.contents.affected = area.selection.start.scheme;
            area.selection.start.primitive.text.invalidate();
            break;
        case 5:
        case 9:
            Row row = area.selection.start.row;
            // Identical cursors recolour the whole row; otherwise only elements from start up to
            // but not including end are recoloured.
            if (area.selection.start == area.selection.end) {
            	area.selection.start.row.setColor(Default.commentColor);
            } else {
                int start = area.selection.start.noInRow;
                int end = area.selection.end.noInRow;
                // getElement(i) is called before row.sy is read, and null entries are skipped. For
                // example, start 2 and end 5 recolour elements 2 to 4.
                for (int i = start; i < end; i++) {
                    row.getElement(i);
                    if (row.sy != null)
                        row.sy.color = Default.commentColor;
                }
            }
            // Kind 9 rows belong to a primitive's text comment, and kind 5 rows belong to the
            // scheme's own comment, so the matching one is invalidated.
            if (kind == 9)
                area.selection.start.primitive.text.comment.invalidate();
            else
                area.selection.start.scheme.comment.invalidate();
            frame.contents.affected = area.selection.start.scheme;
            break;
        }

        // The graphics context obtained above is released only after the frame has refreshed.
        frame.refresh();
        g.dispose();
    }

}
