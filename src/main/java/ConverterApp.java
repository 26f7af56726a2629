/*
 * Starts the window on the Swing event thread: a ConverterUI frame holding a scrolling text pane
 * set to bold 18-point Serif, and a Tools menu whose Converter Generation item is handled by the
 * frame's own actionPerformed. Closing the window disposes only that frame.
 */
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class ConverterApp {

	public static void createAndShowGUI() { 
		JTextPane textPane = new JTextPane(); 
		ConverterUI.setDefaultLookAndFeelDecorated(true); 
		ConverterUI appFrame = new ConverterUI(textPane); 
		appFrame.setDefaultCloseOperation(ConverterUI.DISPOSE_ON_CLOSE); 

		SimpleAttributeSet set = new SimpleAttributeSet();
		StyleConstants.setFontFamily(set, "Serif");
		StyleConstants.setFontSize(set, 18);
		StyleConstants.setBold(set, true);
		textPane.setCharacterAttributes(set, false);

		// Create MenuBar
		JMenuBar menuBar = new JMenuBar();
		JMenu toolsMenu = new JMenu("Tools");
		JMenuItem createConverterMenuItem;

		toolsMenu.add(createConverterMenuItem = new JMenuItem("Converter Generation"));
		// The frame recognises this item by its action command, which defaults to the item text,
		// so both strings must stay identical.
		createConverterMenuItem.addActionListener(appFrame);


		menuBar.add(toolsMenu);
		appFrame.setJMenuBar(menuBar);

		appFrame.getContentPane().add(new JScrollPane(textPane));
		appFrame.setSize(400, 300);
		appFrame.setLocation(300, 200);

		appFrame.setVisible(true);

	}

	public static void main(String[] args) {

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});
	}
}
