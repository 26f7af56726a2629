/*
 * Runs the "write text" action for the frame through ActionController when the menu item fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item0102Listener implements ActionListener
{	
	AmFrame frame;

	Item0102Listener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("write text", frame);
}   }
