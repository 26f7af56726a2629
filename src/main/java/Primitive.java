/**
 * Pairs a type code with a Text. split moves the trailing rows of a SIMPLE element into a new
 * PrimitiveMember placed right after it in a branch. onPythonPäiseAlgus recognises text that
 * starts a Python block header.
 */
class Primitive {
    static final byte SIMPLE = 0;
    static final byte CONDITION = 1;
    static final byte STRONG_ARROW = 2;
    static final byte WEAK_ARROW = 3;
    static final byte BREAKPOINT = 4;
	static final byte REDUTSEERITUD_SKEEM = 5;
    byte type;
    Text text;
    Primitive(byte type, Text text) {
        this.type = type;
        this.text = text;
    }
    /**
     * Only a SIMPLE element with row less than the row count is split. With 5 rows and row 2, this
     * element keeps rows 0–1, and the copy drops its first two rows and keeps 2–4. This element's
     * comment is replaced by an empty Row in commentColor.
     */
    public void split(Branch branch, int row) {
        if (type == SIMPLE && row < text.rows.size())  {
            PrimitiveMember pm = new PrimitiveMember(SIMPLE, new Text());
            pm.text = text.makeCopy();
            text.comment = new Row(Default.commentColor);
            int count = text.rows.size();
            // Removing index row count-row times deletes every row from row onward, because each
            // removal shifts the later rows down.
            for (int i = row; i < count; i++)  text.remove(row);
            for (int i = 0; i < row; i++)                 pm.text.remove(0);
            branch.insert(pm, branch.body.indexOf(this) + 1);
        }
    }
    /**
     * Returns the keyword when the trimmed text equals one of the keywords in Alg, or starts with
     * it followed by (, [, space, :, a quote or a double quote. For example, "iffy = 1" gives
     * null. A line starting with @ that contains " def " or " class " counts as def or class.
     */
    String onPythonPäiseAlgus() {
        String [] Alg = {"if", "else", "elif", "while", "for", "try", "except", "finally", "with", "def", "class" };
        String [] Dd = {"(", "[", " ", ":", "'", "\"" };
        String riba = text.toString().trim();
		for (int n = 0; n < Alg.length; n++)  {
			if (riba.equals(Alg[n]))  return Alg[n];
			for (int dd = 0; dd < Dd.length; dd++)	{
				if (riba.startsWith(Alg[n] + Dd[dd]))	return Alg[n];
			}
		}
		if (riba.startsWith("@") && riba.indexOf(" def ") != -1)	return "def";
		if (riba.startsWith("@") && riba.indexOf(" class ") != -1)	return "class";
		return null;
	}
	boolean isRichModel()	{

		return text.isRichModel();
	}
}
