/*
 * Applies BaseLanguage.userSetAll to the scheme where the canvas selection starts, passing the
 * frame along.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item11Listener implements ActionListener
{	
	AmFrame frame;

	Item11Listener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		BaseLanguage.userSetAll(frame.viewArea.selection.start.scheme, frame);
}   }
