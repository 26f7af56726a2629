/*
 * Runs the "export plain-html" action for the frame through ActionController when the item fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item04Listener implements ActionListener
{	
	AmFrame frame;

	Item04Listener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("export plain-html", frame);
}   }
