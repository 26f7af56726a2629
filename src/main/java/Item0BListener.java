/*
 * Runs the "import macro" action with no frame passed.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item0BListener implements ActionListener
{	
	public void actionPerformed(ActionEvent e)
	{ 
		ActionController.execute("import macro", null);
}   }
