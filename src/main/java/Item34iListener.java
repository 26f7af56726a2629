/*
 * Shows a dialog describing what the program's clipboard holds. It builds up to three text parts
 * from the clipboard object's runtime type: the kind of object, its subtype, and, for sketches and
 * branches, the base language on a new line. The parts are joined for the dialog. Arrows show
 * their level and a solid or dashed glyph.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class Item34iListener implements ActionListener {
	AmFrame frame;

	Item34iListener(AmFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		// All parts start empty. A null or unrecognised clipboard object, or a vector with an
		// unknown tag, therefore gives an empty message.
		String description = "";
		String kind = "";
		String language = "";
		if (Am.clipboard.obj instanceof Sketch) {
			Sketch sketch = (Sketch) Am.clipboard.obj;
			description = AmLocale.Sketch() + ". ";
			// Types 0, 1 and 2 map to the localised simple, loop and module names. Any other value
			// is shown as digits, so type 5 gives "5. ".
			switch (sketch.type) {
			case 0:
				kind = AmLocale.Simple() + ". ";
				break;
			case 1:
				kind = AmLocale.Loop() + ". ";
				break;
			case 2:
				kind = AmLocale.Module() + ". ";
				break;
			default:
				kind = sketch.type + ". ";
			}
			// The language name is looked up in BaseLanguage.items by the sketch's base language
			// type.
			language = "\n" + AmLocale.Base() + ": "
					+ BaseLanguage.items[sketch.baseLanguage.type] + ". ";
		} else if (Am.clipboard.obj instanceof Arrow) {
			Arrow arrow = (Arrow) Am.clipboard.obj;
			description = AmLocale.Arrow() + ". ";
			// A strong arrow at level 2 reads "[2]<---------". Any other arrow type reads "[2]<- -
			// - - -".
			if (arrow.type == Primitive.STRONG_ARROW)
				kind = "[" + arrow.level + "]"
						+ "<---------";
			else
				kind = "[" + arrow.level + "]"
						+ "<- - - - -";

		} else if (Am.clipboard.obj instanceof PrimitiveMember) {
			PrimitiveMember primitive = (PrimitiveMember) Am.clipboard.obj;
			description = AmLocale.Primitive() + ". ";
			switch (primitive.type) {
			case Primitive.SIMPLE:
				kind = AmLocale.Simple() + ". ";
				break;
			case Primitive.CONDITION:
				kind = AmLocale.Condition() + ". ";
				break;
			default:
				kind = primitive.type + ". ";
			}
		} else if (Am.clipboard.obj instanceof PrimitiveHead) {
			PrimitiveHead head = (PrimitiveHead) Am.clipboard.obj;
			description = AmLocale.Head() + ". ";
			// Head types 0 and 1 are localised, while types 2 to 7 show fixed English keywords.
			switch (head.type) {
			case 0:
				kind = AmLocale.Simple() + ". ";
				break;
			case 1:
				kind = AmLocale.Loop() + ". ";
				break;
			case 2:
				kind = "SWITCH. ";
				break;
			case 3:
				kind = "CASE. ";
				break;
			case 4:
				kind = "DEFAULT. ";
				break;
			case 5:
				kind = "TRY. ";
				break;
			case 6:
				kind = "CATCH. ";
				break;
			case 7:
				kind = "FINALLY. ";
				break;
			default:
				kind = head.type + ". ";
			}
		} else if (Am.clipboard.obj instanceof Branch) {
			Branch branch = (Branch) Am.clipboard.obj;
			description = AmLocale.Branch() + ". ";
			switch (branch.type) {
			case 0:
				kind = AmLocale.Simple() + ". ";
				break;
			case 1:
				kind = AmLocale.Loop() + ". ";
				break;
			case 2:
				kind = AmLocale.Module() + ". ";
				break;
			default:
				kind = branch.type + ". ";
			}
			language = "\n" + AmLocale.Base() + ": "
					+ BaseLanguage.items[branch.baseLanguage.type] + ". ";
		} else if (Am.clipboard.obj instanceof Vector) {
			Vector V = (Vector) Am.clipboard.obj;
			// Only element 0, the tag written when the group was copied, decides the description.
			// The group's contents are not inspected.
			String type = (String) V.elementAt(0);
			if (type.compareTo("members") == 0)
				description = AmLocale.Group_of_members() + ". ";
			else if (type.compareTo("heads") == 0)
				description = AmLocale.Group_of_heads() + ". ";
			else if (type.compareTo("elements") == 0)
				description = AmLocale.Group_of_row_elements() + ". ";
			else if (type.compareTo("rows") == 0)
				description = AmLocale.Group_of_rows() + ". ";
		}

		// The message is description, kind and language joined in that order.
		new AmDialog(frame, AmLocale.Clipboard(), 0, description + kind
				+ language);

	}

}
