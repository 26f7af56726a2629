import javax.swing.JOptionPane;

/**
 * The language of a scheme. A language without rules copies lines as they are; subclasses give
 * the rules of a programming language.
 */
class BaseLanguage {
    byte type;
    static String[] items = {"", "", "", AmLocale.None(), "", "", "", "", "", "AlgPython"};

    /** Gives s and every scheme inside it a language of type t. */
    static void setAll(Scheme s, byte t) {
        s.baseLanguage = t == 9 ? new BaseLanguage_AlgPython() : new BaseLanguage0(t);
        for (int i = 0; i < s.body.size(); i++)
            if (s.member(i) instanceof Scheme)
                setAll((Scheme) s.member(i), t);
    }

    /** A modal choice of the named languages: OK sets it for all and gives true, Cancel false. */
    static boolean userSetAll(Scheme s, AmFrame frame) {
        java.util.Vector names = new java.util.Vector();
        for (int i = 0; i < items.length; i++)
            if (items[i].length() > 0)
                names.addElement(items[i]);
        Object current = items[s.baseLanguage.type].length() > 0 ? items[s.baseLanguage.type] : names.elementAt(0);
        Object choice = JOptionPane.showInputDialog(frame, AmLocale.Base_language(), AmLocale.Base_language(),
                JOptionPane.QUESTION_MESSAGE, null, names.toArray(), current);
        if (choice == null)
            return false;
        for (int i = 0; i < items.length; i++)
            if (items[i].equals(choice))
                setAll(s, (byte) i);
        return true;
    }

    /** Copies the lines of stext into dtext unchanged; false: no sketch was made. */
    public boolean sketchify(SketchyText stext, SketchyText dtext, AmFrame frame) {
        Branch sbr = stext.main.branch(0);
        Branch dbr = dtext.main.branch(0);
        dbr.body.removeAllElements();
        for (int i = 0; i < sbr.body.size(); i++)
            dbr.add(((PrimitiveMember) sbr.member(i)).makeCopy());
        return false;
    }

    /** Writes each primitive of stext as a line of dtext, indented per level. */
    public boolean textualize(SketchyText stext, SketchyText dtext, AmFrame frame) {
        Branch dbr = dtext.main.branch(0);
        dbr.body.removeAllElements();
        writeLines(stext.main, "", dbr);
        setAll(dtext.main, type);
        View.setAll(dtext.main, 10);
        return true;
    }

    /** Heads at indent; the body of a sketch inside another one stands a step further in. */
    private static void writeLines(Scheme s, String indent, Branch dbr) {
        for (int i = 0; i < s.head.size(); i++)
            writeLine(s.primitiveHead(i), indent, dbr);
        String inner = s instanceof Sketch && s.parent != null ? indent + "    " : indent;
        for (int i = 0; i < s.body.size(); i++) {
            Object m = s.member(i);
            if (m instanceof Scheme)
                writeLines((Scheme) m, inner, dbr);
            else
                writeLine((Primitive) m, inner, dbr);
        }
    }

    /** The rows of p joined into one line. */
    private static void writeLine(Primitive p, String indent, Branch dbr) {
        String line = indent;
        for (int i = 0; i < p.text.rows.size(); i++)
            line += p.text.row(i).toString();
        Text t = new Text();
        t.insert(new Row(line, Default.foregroundColor), 0);
        t.remove(1);
        dbr.add(new PrimitiveMember(Primitive.SIMPLE, t));
    }

    public void normalize(Sketch sk) {
    }

    public void reduce(Sketch sk) {
    }

    byte nextSchemeType(Scheme s) {
        return s.type;
    }
}
