/*
 * Drives the language menu items against frames built from plain text lines. text() fills the main
 * branch of a fresh frame with one member per line, and textualized() also sets every sketch to
 * base language type 9 and runs the sketchify item, then the textualize item. Dialogs that an item
 * opens are answered in advance through TestSupport.answerLater, and the message they showed is
 * read back from lastMessage. Textualize, parse and run show their output in a new frame, so those
 * results are read from the newest entry of Am.frames.
 */
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** Base languages, the language commands and the interface language, run from their menu items (issue 6). */
public class LanguageTest {

    /** A frame holding the program as read text makes it: one member a line. */
    static AmFrame text(String program) {
        AmFrame f = TestSupport.frame();
        Branch b = f.contents.main.branch(0);
        // A new branch starts with one empty member; removing it first makes the program's lines
        // the only members.
        b.removeMember(0);
        for (String line : program.split("\n"))
            b.add(TestSupport.member(line));
        // The members were changed directly, so the frame is refreshed to match them.
        f.refresh();
        return f;
    }

    /** The program sketchified in Python, then textualized into temp/Main.py. */
    static AmFrame textualized(String program) {
        AmFrame f = text(program);
        // Type 9 is the type that answering AlgPython gives in baseLanguageShownAndChosenForAll,
        // so sketchify needs no dialog here.
        BaseLanguage.setAll(f.contents.main, (byte) 9);
        new Item60Listener(f).actionPerformed(null);
        new Item63Listener(f).actionPerformed(null);
        return f;
    }

    static AmFrame last() {
        // The newest frame, where textualize, parse and run put their output.
        return (AmFrame) Am.frames.lastElement();
    }

    static String lines(AmFrame f) {
        // Each primitive's text is followed by "\n", so an empty body gives "".
        String s = "";
        for (Object m : f.contents.main.branch(0).body)
            s += ((Primitive) m).text + "\n";
        return s;
    }

    @Test
    public void baseLanguageShownAndChosenForAll() {
        AmFrame f = text("x = 1");
        // For a message box, any non-null answer presses OK; the empty string is used only for
        // that.
        TestSupport.answerLater("");
        new Item10Listener(f).actionPerformed(null);
        assertEquals("Base language: None", TestSupport.lastMessage);
        // Cancelling the choice leaves type 3, the entry that BaseLanguage.items[3] names "None".
        TestSupport.answerLater(null);
        new Item11Listener(f).actionPerformed(null);
        assertEquals(3, f.contents.main.branch(0).baseLanguage.type);
        TestSupport.answerLater("AlgPython");
        new Item11Listener(f).actionPerformed(null);
        assertEquals(9, f.contents.main.branch(0).baseLanguage.type);
    }

    @Test
    public void sketchifyAsksForTheLanguageOfANoneText() {
        // The text still has type 3, so sketchify first asks for a language; the if line becomes a
        // sketch whose head drops the colon.
        AmFrame f = text("if x:\n    y = 1");
        TestSupport.answerLater("AlgPython");
        new Item60Listener(f).actionPerformed(null);
        Sketch main = f.contents.main;
        assertEquals(9, main.baseLanguage.type);
        assertEquals("if x", ((Sketch) main.branch(0).member(0)).primitiveHead(0).text.toString());
    }

    @Test
    public void sketchifySelectionInPlaceOnlyWhenPlain() {
        AmFrame f = text("x = 1");
        Sketch main = f.contents.main;
        // A plain two-line sketch is added after the text member, so it is member 1 of the main
        // branch.
        Branch b = new Branch((byte) 0, null);
        b.removeMember(0);
        b.add(TestSupport.member("if x:"));
        b.add(TestSupport.member("    y = 1"));
        Sketch sub = new Sketch((byte) 0, b, null);
        main.branch(0).add(sub);
        BaseLanguage.setAll(main, (byte) 9);
        f.refresh();
        // With the selection on the inner sketch, Item64 sketchifies only that sketch, in place.
        f.viewArea.selection = new Selection(f.viewArea, new Cursor(sub), new Cursor(sub));
        new Item64Listener(f).actionPerformed(null);
        Sketch done = (Sketch) main.branch(0).member(1);
        assertEquals("if x", ((Sketch) done.branch(0).member(0)).primitiveHead(0).text.toString());
        // With no selection the main sketch is the target, and because it now holds sketches it is
        // refused with a message.
        f.viewArea.selection.cancel(); // the main sketch, which now holds sketches
        TestSupport.answerLater("");
        new Item64Listener(f).actionPerformed(null);
        assertEquals("Source error: Is not plain text. Cannot sketchify!", TestSupport.lastMessage);
    }

    @Test
    public void reduceThenNormalize() {
        AmFrame f = text("if x:\n    y = 1");
        BaseLanguage.setAll(f.contents.main, (byte) 9);
        new Item60Listener(f).actionPerformed(null);
        // Reduce turns the one-line if block into a single line, and normalize then rebuilds the
        // block from that line.
        new Item61Listener(f).actionPerformed(null);
        assertEquals("if x: y = 1\n", lines(f));
        new Item65Listener(f).actionPerformed(null);
        assertEquals("if x", ((Sketch) f.contents.main.branch(0).member(0)).primitiveHead(0).text.toString());
    }

    @Test
    public void toolsDoNothingOnAnEmptyFrame() {
        // The first frame sets up the global settings; g has no contents, so every tool must
        // return without adding a frame or creating contents.
        TestSupport.frame();
        AmFrame g = Am.addGraphicFrame();
        int n = Am.frames.size();
        new Item60Listener(g).actionPerformed(null);
        new Item61Listener(g).actionPerformed(null);
        new Item65Listener(g).actionPerformed(null);
        new Item63Listener(g).actionPerformed(null);
        assertEquals(n, Am.frames.size());
        assertNull(g.contents);
    }

    @Test
    public void textualizeIntoANewFrameAndTheTempFile() throws Exception {
        AmFrame f = textualized("if x:\n    y = 1");
        // Textualized Python indents each level by eight spaces and ends plain lines with a space,
        // and temp/Main.py holds exactly the text of the new frame.
        assertTrue(lines(last()).startsWith("if x:\n        y = 1 \n"));
        assertEquals(lines(last()), Files.readString(Path.of(Default.tempDirectory + Default.peaprogrammiNimi)));
        // a language without rules: a line a primitive, the body of an inner sketch a step in
        f = text("a");
        // The new branch's own first member is a primitive, and its text is replaced by "b".
        Branch b = new Branch((byte) 0, new BaseLanguage0());
        Sketch sub = new Sketch((byte) 0, b, new BaseLanguage0());
        sub.add(new PrimitiveHead((byte) 0, TestSupport.member("h").text));
        ((Primitive) b.member(0)).text = TestSupport.member("b").text;
        f.contents.main.branch(0).add(sub);
        new Item63Listener(f).actionPerformed(null);
        assertEquals("a\nh\n    b\n", lines(last()));
    }

    @Test
    public void parseGivesAMessageOrTheErrors() {
        AmFrame f = textualized("if x:\n    y = 1");
        // The success message box is answered with OK.
        TestSupport.answerLater("");
        new Item67Listener(f).actionPerformed(null);
        assertEquals("Parse: No syntax errors", TestSupport.lastMessage);
        // The missing colon makes the parse output contain SyntaxError, with the first element of
        // its first row being the condition colour.
        f = textualized("if x\n    y = 1");
        new Item67Listener(f).actionPerformed(null);
        assertTrue(lines(last()).contains("SyntaxError"));
        assertEquals(Default.conditionColor, ((Primitive) last().contents.main.branch(0).member(0)).text.row(0).elements.get(0));
    }

    @Test
    public void runShowsTheErrorsOfAFailingProgramOnly() {
        // In Python, "//" is integer division, so this program raises ZeroDivisionError.
        AmFrame f = textualized("print(1 // 0)");
        new Item68Listener(f).actionPerformed(null);
        assertTrue(lines(last()).contains("ZeroDivisionError"));
        f = textualized("print(1)");
        // n is counted after textualize, which has already added its frame, so a successful run
        // must add none.
        int n = Am.frames.size();
        new Item68Listener(f).actionPerformed(null);
        assertEquals(n, Am.frames.size());
    }

    @Test
    public void interfaceLanguageRebuildsEveryMenu() {
        AmFrame f = TestSupport.frame();
        // Cancel keeps the English menus.
        TestSupport.answerLater(null);
        new Item80Listener(f).actionPerformed(null);
        assertEquals("File", f.getJMenuBar().getMenu(0).getText());
        // EST renames the first menu in every open frame and also translates BaseLanguage.items.
        TestSupport.answerLater("EST");
        new Item80Listener(f).actionPerformed(null);
        for (Object o : Am.frames)
            assertEquals("Fail", ((AmFrame) o).getJMenuBar().getMenu(0).getText());
        assertEquals("Puudub", BaseLanguage.items[3]);
        // Switching back to ENG also leaves English in place for later tests.
        TestSupport.answerLater("ENG");
        new Item80Listener(f).actionPerformed(null);
        assertEquals("None", BaseLanguage.items[3]);
    }
}
