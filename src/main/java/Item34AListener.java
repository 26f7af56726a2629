/*
 * Copies the system clipboard's text into the program's own clipboard and pastes it at the caret.
 * The paste-from-system action also enables the Edit menu's Paste entries. Text with no newline
 * becomes an "elements" vector holding one Symbol per character; it is inserted into the current
 * row and the caret is moved past it. Text with newlines becomes a "members" vector of simple
 * primitive members, one per line, inserted into the branch at the caret. Both vectors use the tag
 * format that the paste action reads back.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class Item34AListener implements ActionListener {
	AmFrame frame;

	Item34AListener(AmFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		fromSystem2clipboard(frame, false);
		AmMenu menu = frame.menuBar;
		// The clipboard now holds content, so both the plain Paste entry and the entry labelled
		// "?" plus Paste are enabled.
		menu.setEnabled(AmLocale.Edit(), AmLocale.Paste(), true);
		menu.setEnabled(AmLocale.Edit(), "?"
				+ AmLocale.Paste(), true);
	}

	public static void fromSystem2clipboard(AmFrame frame,
			boolean multyPaste) {
		AmCanvas viewArea = frame.viewArea;
		Editor editor = frame.contents.editor;
		Caret caret = editor.caret;

		String cur = frame.getSystemClipboard();
		if (cur == null)
			return;

		int endOfLine = cur.indexOf("\n");
		if (endOfLine == -1) {
			Vector V = new Vector();
			V.addElement("elements");
			int length = cur.length();
			for (int i = 0; i < length; i += 1)
				V.addElement(new Symbol(cur.charAt(i)));
			Am.clipboard.obj = V;
			editor.insertElements(V);
			// Element 0 is the tag, so the caret moves once per character; "abc" gives a vector of
			// size 4 and three moves.
			for (int i = 0; i < V.size() - 1; i += 1)
				caret.moveRight();
		} else {
			// String.split drops trailing empty strings, so "a\nb\n" yields two rows, not three.
			String[] rows = cur.split("\n");
			Vector V = new Vector();
			V.addElement("members");
			for (int i = 0; i < rows.length; i += 1) {
				Row row = new Row(rows[i], Default.foregroundColor);
				Text txt = new Text();
				txt.insert(row, 0);
				txt.remove(1);
				V.addElement(new PrimitiveMember(Primitive.SIMPLE, txt));
			}
			Am.clipboard.obj = V;
			int n = 0;
			// Members go just after the caret's primitive when the caret is in a body, and at the
			// start of the branch otherwise.
			if (caret.inBody())
				n = caret.scheme.body.indexOf(caret.primitive) + 1;
			Branch branch;
			// When the caret's scheme is not itself a branch, its first member is taken as the
			// target branch.
			if (caret.scheme instanceof Branch)
				branch = (Branch) caret.scheme;
			else
				branch = (Branch) caret.scheme.member(0);
			editor.insertMembers(branch, n, V);
		}
		frame.contents.main.view.plan(viewArea.hd, 10);
		viewArea.caretToScreen();
		viewArea.own = true;
		viewArea.repaint();
	}

}
