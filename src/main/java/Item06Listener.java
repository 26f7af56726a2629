/*
 * Runs the "export plain-xml" action for the frame through ActionController when the item fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item06Listener implements ActionListener
{	
	AmFrame frame;

	Item06Listener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("export plain-xml", frame);
}   }
