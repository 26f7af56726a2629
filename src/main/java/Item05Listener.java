/*
 * Runs the "export html" action for the frame through ActionController when the item fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item05Listener implements ActionListener
{	
	AmFrame frame;

	Item05Listener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("export html", frame);
}   }
