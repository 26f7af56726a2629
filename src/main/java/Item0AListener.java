/*
 * Runs the "print plain-tex" action for the frame through ActionController when the item fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item0AListener implements ActionListener
{	
	AmFrame frame;

	Item0AListener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("print plain-tex", frame);
}   }
