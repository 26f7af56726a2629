/*
 * Runs the "input java" action for the frame, then disables the whole View menu.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item0B2Listener implements ActionListener
{	
	AmFrame frame;

	Item0B2Listener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("input java", frame);
		frame.menuBar.setEnabled(AmLocale.View(), false);
}   }
