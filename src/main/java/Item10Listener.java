/*
 * Opens a Base language dialog showing the BaseLanguage.items entry picked by the base-language
 * type of the scheme at the selection start.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item10Listener implements ActionListener
{
	AmFrame frame;

	Item10Listener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		AmCanvas area = frame.viewArea;
		new AmDialog(frame, AmLocale.Base_language(), 0,
					BaseLanguage.items[area.selection.start.scheme.baseLanguage.type]);
}	}
