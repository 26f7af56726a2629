/*
 * Runs the "open" action for a project-file frame through ActionController.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item01Listener implements ActionListener
{	
	AmProjectFileFrame frame;

	Item01Listener(AmProjectFileFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("open", frame);
		// Enables nupp74 in the Frame menu only when the scale is off 1.0 by more than 0.1.
		if (Math.abs(frame.sizeFactor-1.0) > 0.1)
			frame.menuBar.setEnabled(AmLocale.Frame(), frame.menuBar.nupp74, true);
}   }
