/*
 * The increase-zoom action enables nupp74 in the Frame menu and scales up. The static
 * muutaVaateMastaap, shared with the decrease listener, multiplies, divides or resets the size
 * factor, then recomputes c.hd, replans, moves the caret and refreshes the frame.
 */
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* actionPerformed: Suurenda vaatemastaapi*/
  /*Increase size factor*/

class Item72Listener implements ActionListener {
  AmFrame frame;
  Item72Listener (AmFrame f) {
    frame = f;
  }
  public void actionPerformed(ActionEvent event) {
    frame.menuBar.setEnabled(
                             AmLocale.Frame(),
                             frame.menuBar.nupp74, true);
    muutaVaateMastaap(frame, '*');
  }

   public static void muutaVaateMastaap(AmFrame frame, char sign)  {
    boolean border = true;
    AmCanvas c = frame.viewArea;
    switch (sign) {
      case '*':  AmView.sizeFactor = frame.sizeFactor *= AmView.sizeFactorStep; 
        break;
      case '/':  AmView.sizeFactor = frame.sizeFactor /= AmView.sizeFactorStep; 
        break;
      // The hd of 30 lasts only while contents is null, because the block below recomputes it.
      case '=': AmView.sizeFactor = frame.sizeFactor = 1.0f; 
        c.hd = 30;
        break;
                                              }
    if (frame.contents != null) {
     int sign0Width = AmFont.fm[AmFont.No(Default.font)].charWidth('X');
     if(frame instanceof AmProjectFileFrame)
   {
        // A project file frame gets four character widths scaled by the factor, floored at four
        // unscaled widths: an X width of 8 and a factor of 0.5 give 16, which is raised to 32.
        c.hd = Math.round(sign0Width * 4 * AmView.sizeFactor);
	if(c.hd <= (4 * sign0Width))
	  c.hd = 4 * sign0Width;
   }
     else
        c.hd = sign0Width;
      frame.contents.main.view.plan(c.hd, 10, border);
      Caret caret = frame.contents.editor.caret;
      Graphics g = c.getGraphics();
      // The caret is drawn in the background color to erase it at the old layout, then redrawn in
      // the caret color after moving onto the screen.
      g.setColor(Default.backgroundColor);
      caret.draw(g);
      caret.goTo (caret.makeCopy());
      c.caretToScreen();
      g.setColor (Default.caretColor);
       caret.draw(g);
      g.dispose();
         frame.refresh();
    }
  }


}
