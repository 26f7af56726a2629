/*
 * Runs the "export xml" action for the frame through ActionController when the item fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item07Listener implements ActionListener
{	
	AmFrame frame;

	Item07Listener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("export xml", frame);
}   }
