/*
 * Opens a save dialog that offers only the format filters added here, and runs the
 * ActionController action named by the chosen filter's lowercased description. The chosen file's
 * directory is stored as the last one used; Cancel or a dialog error only logs a line and returns.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

class Item0DListener implements ActionListener
{
	AmFrame frame;
	JFileChooser fc;
    FileFilter currentFileFilter;

	Item0DListener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
	{ 
		fc = new JFileChooser();
		// Starts in the directory remembered from the last approved choice.
		fc.setCurrentDirectory(new File(Utils.lastSelectedDirectory));
		addAmadeusFilters(fc);
		int returnVal = fc.showSaveDialog(frame);
		if (returnVal == JFileChooser.APPROVE_OPTION) 
		{
			System.out.println(" Item0DListener.selected FileName = "+fc.getName(fc.getSelectedFile()));
			// Only the directory of the selected file is kept; the file itself is not passed to
			// the action.
			Utils.setLastSelectedDirectory(fc.getSelectedFile());
			currentFileFilter = fc.getFileFilter();
			// The action name is the filter's description lowercased, so each description must
			// match an ActionController action name apart from case.
			ActionController.execute(currentFileFilter.getDescription().toLowerCase(), frame);
		} 
		else if (returnVal == JFileChooser.CANCEL_OPTION)
		{
			System.out.println(" Item0DListener. Fail was not selected ");
			return;
		} 
		else if (returnVal == JFileChooser.ERROR_OPTION)
		{
			System.out.println(" Item0DListener. Something wrong with dialog! ");
			return;
		}
	}

	void addAmadeusFilters(JFileChooser fc) 
	{
	    fc.addChoosableFileFilter( new AmadeusHTMLFilter());
	    fc.addChoosableFileFilter( new AmadeusPlainHTMLFilter());
	    fc.addChoosableFileFilter( new AmadeusXMLFilter());
	    fc.addChoosableFileFilter( new AmadeusPlainXMLFilter());
	    fc.addChoosableFileFilter( new AmadeusPlainTEXFilter());
	    fc.addChoosableFileFilter( new AmadeusPostScriptFilter());
	    fc.addChoosableFileFilter( new AmadeusWriteTextFilter());
	    fc.setAcceptAllFileFilterUsed(false);   // remove "All Files"
    }
}
