/*
 * Toggles or groups the current selection according to its kind, then repaints the view. Kinds 1,
 * 2, 3 and 7 are grouped by the editor into one new simple sketch, as are kind 4 or 6 selections
 * spanning two schemes; that sketch becomes the selected point. A kind 4 or 6 selection inside one
 * scheme is toggled by the editor. When toggleScheme returns true, the selection is rebuilt over
 * the former first and last members of the sketch's first branch. A newly grouped sketch has its
 * base language set to 9.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item35Listener implements ActionListener {
	AmFrame frame;

	Item35Listener(AmFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		AmCanvas area = frame.viewArea;

		// Every handled case clears this, so the final replan only runs for selection kinds the
		// switch ignores.
		boolean simpleChanged = true;
		Sketch sketch = null;
		switch (area.selection.kind()) {
		case 1:
		case 2:
		case 7:
			sketch = frame.contents.editor.group2simple(area.selection);
			
			frame.contents.main.view.plan(area.hd, 10);
			simpleChanged = false;
			Cursor at = new Cursor(sketch);
			area.selection = new Selection(area, at, at);
			break;
		case 3:
			sketch = frame.contents.editor.group2simple(area.selection);
			
			frame.contents.main.view.plan(area.hd, 10);
			simpleChanged = false;
			Cursor at2 = new Cursor(sketch);
			area.selection = new Selection(area, at2, at2);
			break;
		case 4:
		case 6:
			// A selection inside one scheme toggles that scheme. A selection spanning two schemes
			// is grouped instead, once, into one new simple sketch.
			if (area.selection.start.scheme == area.selection.end.scheme) {
				Scheme scheme = area.selection.start.scheme;
				Branch branch = null;
				Scheme root = null;
				Object start = null, end = null;
				// The first and last members are captured before toggleScheme runs, so cursors can
				// be rebuilt on them afterwards. An empty branch, or a scheme that is not a
				// sketch, leaves them null.
				if (scheme instanceof Sketch) {
					branch = (Branch) scheme.member(0);
					root = scheme.parent;
					if (branch.body.size() > 0) {
						start = branch.member(0);
						end = branch.member(branch.body.size() - 1);
					} else {
						start = null;
						end = null;
					}
				}

				boolean fold = frame.contents.editor.toggleScheme(scheme);
				if (fold) {
					// Distinct first and last members select a range. Primitives get cursors
					// rooted at the sketch's parent, and schemes get cursors on themselves.
					if (start != end) {
						Cursor cs1;
						if (start instanceof Primitive)
							cs1 = new Cursor(root, (Primitive) start);
						else
							cs1 = new Cursor((Scheme) start);
						Cursor cs2;
						if (end instanceof Primitive)
							cs2 = new Cursor(root, (Primitive) end);
						else
							cs2 = new Cursor((Scheme) end);
						area.selection = new Selection(area, cs1, cs2);
					} else {
						// A lone primitive is selected from its start through its text comment, by
						// moving the second cursor with moveToTextComment.
						if (start instanceof Primitive) {
							Cursor cs1 = new Cursor(root,
									(Primitive) start);
							Cursor cs2 = new Cursor(root,
									(Primitive) start);
							cs2.moveToTextComment();
							area.selection = new Selection(area, cs1, cs2);
						} else {
							Cursor cs = new Cursor((Scheme) start);
							area.selection = new Selection(area, cs, cs);
						}
					}
					
					frame.contents.main.view.plan(area.hd, 10);
				}
				simpleChanged = false;
			} else {
				Sketch sketch1 = (Sketch) area.selection.start.scheme;
				Sketch sketch2 = (Sketch) area.selection.end.scheme;
				// Grouped once: a second call would group the new sketch's members again and
				// nest the group in itself.
				sketch = frame.contents.editor.group2simple(area.selection);
				
				frame.contents.main.view.plan(area.hd, 10);
				simpleChanged = false;
				Cursor at3 = new Cursor(sketch);
				area.selection = new Selection(area, at3, at3);
			}

			break;
		}

		// sketch stays null after a toggle, so only grouping results are switched to base language
		// 9.
		if (sketch != null && sketch.baseLanguage.type != 9)
			BaseLanguage.setAll(sketch, (byte) 9);

		if (simpleChanged)
			frame.contents.main.view.plan(area.hd, 10);
		area.own = true;
		area.repaint();
	}

}
