/*
 * Pastes whatever the program's clipboard holds at the caret, choosing the path by the object's
 * runtime type. Arrows, primitive members, heads, sketches and branches are copied and handed to
 * insertion helpers of other menu listeners. Tagged vectors are inserted as groups by the editor.
 * When no document is open, one is created first. A sketch without leaving arrows then becomes the
 * new document on its own. Otherwise one member of the fresh document is removed after the paste.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class Item34Listener implements ActionListener {
	AmFrame frame;

	Item34Listener(AmFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {

		AmCanvas area = frame.viewArea;

		boolean addedContents = false;
		boolean fromBranch = false;

		// For a missing document, addedContents and fromBranch record how to trim the fresh
		// document once the paste is done.
		if (frame.contents == null) {
			addedContents = true;
			if (Am.clipboard.obj instanceof Branch)
				fromBranch = true;
			else if (Am.clipboard.obj instanceof Sketch) {
				Sketch sketch = (Sketch) Am.clipboard.obj;
				// A sketch for which hasLeavingArrows(0) is false is copied in as the new
				// document's whole content, and the action ends here without the trimming below.
				if (!sketch.hasLeavingArrows(0)) {
					frame.newContents(sketch.makeCopy());
					frame.contents.file = new AmFile(frame.contents);
					
					frame.contents.main.view.plan(area.hd, 10);
					area.caretToScreen();
					frame.contents.affected = frame.contents.main;
					area.own = true;
					area.repaint();
					return;
				}
			}

			frame.newContents();
			frame.contents.file = new AmFile(frame.contents);

		}

		Editor editor = frame.contents.editor;
		Caret caret = editor.caret;

		if (Am.clipboard.obj instanceof Arrow) {
			Arrow arrow = ((Arrow) (Am.clipboard.obj)).make_Copy();
			Item53Listener.insertPrimitive(frame, arrow);
		} else if (Am.clipboard.obj instanceof PrimitiveMember) {
			PrimitiveMember primitive = ((PrimitiveMember) (Am.clipboard.obj))
					.makeCopy();
			Item53Listener.insertPrimitive(frame, primitive);
		} else if (Am.clipboard.obj instanceof PrimitiveHead) {
			PrimitiveHead ph = ((PrimitiveHead) (Am.clipboard.obj)).makeCopy();

			// A head coloured entirely in the branch head colour, pasted into a sketch, takes the
			// sketch head colour, and the reverse. Heads with mixed colours keep theirs.
			if (caret.scheme instanceof Sketch
					&& ph.text.isMonochrome(Default.branchHeadColor)) {
				ph.text.setColor(Default.sketchHeadColor);
			} else if (caret.scheme instanceof Branch
					&& ph.text.isMonochrome(Default.sketchHeadColor)) {
				ph.text.setColor(Default.branchHeadColor);
			}

			Item52Listener.insertPrimitiveHead(frame, ph);
		} else if (Am.clipboard.obj instanceof Sketch) {
			Sketch sketch = ((Sketch) (Am.clipboard.obj)).makeCopy();
			Item50Listener.insertSketchAtCaret(frame, sketch);
		} else if (Am.clipboard.obj instanceof Branch) {
			Branch branch = ((Branch) (Am.clipboard.obj)).makeCopy();
			Item54Listener.insertBranchAtCaret(frame, branch);
		} else if (Am.clipboard.obj instanceof Vector) {
			Vector V = (Vector) Am.clipboard.obj;
			// Element 0 is a String tag naming the group kind. A tag matching none of the four
			// inserts nothing but still replans and repaints.
			String type = (String) V.elementAt(0);
			if (type.compareTo("members") == 0) {
				int n = 0;
				if (caret.inBody())
					n = caret.scheme.body.indexOf(caret.primitive) + 1;
				Branch branch;
				if (caret.scheme instanceof Branch)
					branch = (Branch) caret.scheme;
				else
					branch = (Branch) caret.scheme.member(0);
				editor.insertMembers(branch, n, V);
			} else if (type.compareTo("heads") == 0) {
				int n = 0;
				// Heads go after the caret's head primitive, at the end of the head list when the
				// caret is in the body, and at index 0 otherwise.
				if (caret.inHead())
					n = caret.scheme.head.indexOf(caret.primitive) + 1;
				else if (caret.inBody())
					n = caret.scheme.head.size();
				editor.insertHeads(caret.scheme, n, V);
			} else if (type.compareTo("elements") == 0) {
				editor.insertElements(V);
				// Element 0 is the tag, so the caret advances once per pasted element.
				for (int i = 0; i < V.size() - 1; i += 1)
					caret.moveRight();
			} else if (type.compareTo("rows") == 0) {
				editor.insertRows(V);
			}

			frame.contents.main.view.plan(area.hd, 10);
			area.caretToScreen();
			area.own = true;
			area.repaint();
		}

		if (addedContents) {
			Sketch main = frame.contents.main;
			// After a branch paste the main sketch's member 1 is removed. Otherwise the last body
			// member of its first branch is removed.
			if (fromBranch) {
				main.removeMember(1);
			} else {
				Branch branch = (Branch) main.member(0);
				branch.removeMember(branch.body.size() - 1);
			}

			frame.contents.main.view.plan(area.hd, 10);
			area.own = true;
			area.repaint();
		}

	}

}
