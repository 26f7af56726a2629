/*
 * Textualizes a selected headless simple sketch in place. The sketch is swapped for a recursive
 * copy, and the copy's base language converts it to text. On success the resulting primitives are
 * selected and an undo record holding the original sketch is pushed. On failure the original
 * sketch is put back. textualizeInplace does the conversion and reports whether it succeeded.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item36Listener implements ActionListener {
	AmFrame frame;

	Item36Listener(AmFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		AmCanvas area = frame.viewArea;

		boolean change = false;
		// Anything other than one simple sketch without a head selected whole is first grouped by
		// the grouping action, and a selection that it leaves as it was is not textualized. change
		// records this for undo.
		Selection selected = area.selection;
		if (area.selection.kind() != 4
				|| area.selection.start.scheme != area.selection.end.scheme
				|| !(area.selection.start.scheme instanceof Sketch)
				|| area.selection.start.scheme.type != 0 || !area.selection.start.scheme.isHeadless()) {
			change = true;
			frame.menuBar.i37L.actionPerformed(null);
			// If the grouping left the very same selection object in place, nothing was grouped,
			// so the action stops.
			if (area.selection == selected)
				return;
		}

		Sketch source = (Sketch) area.selection.start.scheme;
		Sketch copy = source.makeCopyRecurs();
		Branch branch = (Branch) source.parent;
		int pos = branch.body.indexOf(source);
		branch.removeMember(pos);
		branch.insert(copy, pos);

		int last = branch.body.size();
		if (textualizeInplace(copy, frame)) {
			// n is the index of the last resulting member. With pos 2, a body of 5 before and 7
			// after, n is 4, so members 2 to 4 are selected.
			int n = pos + branch.body.size() - last;
			Primitive pr1 = (Primitive) branch.member(pos);
			Primitive pr2 = (Primitive) branch.member(n);
			Cursor cs1 = new Cursor(branch, pr1);
			Cursor cs2 = new Cursor(branch, pr2);
			area.selection = new Selection(area, cs1, cs2);

			frame.contents.editor.stack.push(new UndoTextualizeInPlace(branch,
					source, pos, n, change));
			
			frame.contents.main.view.plan(area.hd, 10);
			area.own = true;
			area.repaint();
		} else {
			branch.removeMember(pos);
			branch.insert(source, pos);
		}

	}

	public static boolean textualizeInplace(Sketch sketch, AmFrame frame) {
		SketchyText s = new SketchyText(null);
		SketchyText n = new SketchyText(null);
		n.main = sketch;
		if (!sketch.baseLanguage.textualize(n, s, frame))
			return false;
		// The copy's first body element is replaced by the first branch of the text result, and
		// the sketch is then opened.
		sketch.body.removeElementAt(0);
		sketch.body.addElement(s.main.branch(0));
		sketch.open();

		return true;
	}

}
