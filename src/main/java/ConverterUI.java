/*
 * Runs converter generation from a menu action: builds a tiny driver window whose graphics fill
 * the shared font and property tables, asks for the source base language, verifies the model and,
 * on success, generates the converter and optionally copies class files into the results
 * directory. Outcomes appear in message dialogs.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;

public class ConverterUI extends JFrame implements ActionListener {


	JTextPane textPane;
	JFileChooser fileChooser;

	public ConverterUI(JTextPane textPane) {

		this.textPane = textPane;
		fileChooser = new JFileChooser();
	}

	/**
	 * Builds a hidden driver frame, lets the user choose a base language, then verifies and
	 * generates. An error during verification or generation is shown in a message.
	 */
	public void actionPerformed(ActionEvent e) {

		if (e.getActionCommand().equals ("Converter Generation")) {

				/***************** CONVERTER GENERATION *******************/

				Am.isWindows = true;

				// create a new Am window and a SketchyText for it
				Dimension dim = new Dimension(1, 1);
				Point loc = new Point(500, 200);
				// Packed so it has graphics, then shrunk to 1 by 1; its Graphics fills AmFont slot
				// 0 and Default properties and is disposed afterwards.
				AmFrame amFrame = new AmFrame(dim, loc);
				amFrame.setFont(Default.fontForWindows);
				Default.font = Default.fontForWindows;
				amFrame.setLocation(500, 200);
				amFrame.pack();
				amFrame.setSize(1, 1);
				AmFont.font[0] = Default.fontForWindows;
				Graphics g = amFrame.getGraphics();
				AmFont.fm[0] = g.getFontMetrics(); 
				AmFont.n++;
				amFrame.viewArea = new AmCanvas(amFrame);
	            // Each later branch that returns removes this frame from Am again.
	            Am.frames.add(amFrame);
				try {
					Default.setProperties(g);
				} catch (Exception exception) {
					exception.printStackTrace();
				} 

				AmFont.No(Default.font, g);
				g.dispose();
				SketchyText st = new SketchyText(amFrame);
				amFrame.contents = st;

				amFrame.viewArea = new AmCanvas(amFrame);
				// Type 3 ends the action without generating anything.
				byte SOURCE_TYPE = getSourceBaseLanguage(st.main, amFrame);
				System.out.println("SOURCE TYPE= " + SOURCE_TYPE);
				if (SOURCE_TYPE == 3) {
					Am.remove(amFrame);
					return;
				}

				ConverterGenerator gen = new ConverterGenerator(SOURCE_TYPE, "");

				ModelVerifier mv = new ModelVerifier(gen);
				boolean verifiedOK;
				try {
					verifiedOK = mv.verify(SOURCE_TYPE, amFrame);
				} catch (Exception exception) {
					exception.printStackTrace();
					Am.remove(amFrame);
					showErrorMessage("Error verifying model: " + exception.getMessage(), new JFrame());
					return;
				}
				// The driver frame is removed once verification returns, whatever its result.
				Am.remove(amFrame);
				// A false result ends the action with no message.
				if (verifiedOK) {

					try {
						System.out.println("ssstarting generation");
						gen.generate();
						if (mv.getCopyFiles()) {

							String resultDir = gen.getResultsDir();

							// When canCopy refuses the directory pair, an error is shown and
							// nothing is copied, although the converter has already been
							// generated.
							if (!FileCopier.canCopy(new File(Default.AmadeusDirectory), new File(resultDir))) {
								showErrorMessage("Results Dir must not contain Amadeus dir", new JFrame());
								return;
							}

							FileCopier fc = new FileCopier(gen.getSourceBaseLanguage(), gen.getModelBaseLanguage());
							System.out.println("starting copy: from " + Default.AmadeusDirectory + "class" + " to " + gen.getResultsDir());
							// The source path is plain concatenation, so AmadeusDirectory needs a
							// trailing separator to name its class subdirectory.
							fc.copyAmadeusFiles(new File(Default.AmadeusDirectory + "class"), new File(resultDir));

						}

						System.out.println("generation done");

						String s = " Converter created to: " + gen.getResultsDir();
						showSuccessMessage("Done!" + s, new JFrame());
					} catch (Exception exception) {
						exception.printStackTrace();
						showErrorMessage("Error generating converter: " + exception.getMessage(), new JFrame());
					}
					return;
				}
		}

	}

	/**
	 * Reads the choice back from the driver frame's contents, whose main sketch is the one passed
	 * in from actionPerformed.
	 */
	byte getSourceBaseLanguage(Scheme source, AmFrame driverFrame) {
		BaseLanguage.userSetAll(source, driverFrame);
		return driverFrame.contents.main.baseLanguage.type;
	}

	private void showSuccessMessage(String message, JFrame parent) {
		JOptionPane.showMessageDialog(parent, message, "Success!", JOptionPane.INFORMATION_MESSAGE);
	}

	private void showErrorMessage(String message, JFrame parent) {
		JOptionPane.showMessageDialog(parent, message, "Error!", JOptionPane.ERROR_MESSAGE);
	}

}
