/*
 * Runs the "print postscript" action for the frame through ActionController when the item fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item0CListener implements ActionListener
{	
	AmFrame frame;

	Item0CListener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("print postscript", frame);
}   }
