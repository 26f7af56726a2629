/*
 * Runs the "read text" action for the frame through ActionController.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item0101Listener implements ActionListener
{	
	AmFrame frame;

	Item0101Listener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("read text", frame);
		// Only a size factor more than 0.1 away from 1.0 enables nupp74.
		if (Math.abs(frame.sizeFactor-1.0) > 0.1)
			frame.menuBar.setEnabled(AmLocale.Frame(), frame.menuBar.nupp74, true);
}   }
