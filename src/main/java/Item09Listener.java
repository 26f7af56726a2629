/*
 * Sets Am.isAmadeusQuitting, calls closing on the project-file frames it finds in Am.frames, then
 * ends the process with exit code 0.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item09Listener implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  { AmProjectFileFrame af;
	Am.isAmadeusQuitting = true;
	for ( int k=0; k<Am.frames.size(); k++)
	{  Object obj = Am.frames.elementAt(k);
	   if ( obj instanceof AmProjectFileFrame )
	   {  af = (AmProjectFileFrame) obj;
		  af.closing();
		  k--;
		}
	}
    System.exit(0);
}   }
