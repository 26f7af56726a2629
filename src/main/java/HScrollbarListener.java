/*
 * Scrolls the canvas horizontally: the scrollbar value is scaled by one hundredth of content width
 * plus canvas.hd, start.x is set to minus that, and the canvas is repainted and refocused.
 */
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class HScrollbarListener implements AdjustmentListener {	 
 	AmCanvas canvas;
HScrollbarListener(AmCanvas p) {
   canvas = p; }

public void adjustmentValueChanged(AdjustmentEvent e) {	
 if (canvas.frame.contents == null) return;
 canvas.start.x = - (int) ((float) (canvas. frame.contents.main. view.width+canvas.hd)/100*e.getValue());
 
 
 // At the scrollbar's end, start.x shifts by a further hd.
 if (e.getValue()+canvas.sbh.getVisibleAmount()==canvas.sbh.getMaximum())
 		canvas.start.x -= canvas.hd;
 			canvas.frame.contents.main.invalidate(-canvas.start.y,canvas.getSize().height-canvas.start.y);
	canvas.own =true;
 canvas.repaint();
    
  canvas.requestFocusInWindow ();
}}
