/*
 * Tests importing, exporting, text, LaTeX, PostScript, save-as and macro actions by answering
 * their dialogs and comparing the resulting trees or files. MODEL is a small XML model with
 * comments, heads, an arrow, a folded sketch and one symbol coloured apart from its row.
 * importInto loads a file into a new graphic frame. dump turns a scheme tree into a string of
 * types, icon flags, language types, rows and colours, so that two trees compare exactly. answers
 * queues several dialog answers on one thread, each waiting for the previous one to finish; a
 * single answerLater covers a single dialog.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

public class FileTest {
    /**
     * Each test gets its own folder for inputs and outputs.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    // a dialog nobody answers fails the test instead of blocking it
    @Rule
    public Timeout timeout = Timeout.seconds(60);

    // attributes left out take the DTD's defaults; the DTD named is not there and must not be read
    static final String MODEL = "<!DOCTYPE sketch SYSTEM \"SKM_DTD_rich.dtd\"><sketch language=\"9\"><comment>main</comment>"
            + "<head><text><row>def f():</row></text></head><branch language=\"9\"><member type=\"1\"><text>"
            + "<row>a &lt; \"b\" &amp;</row><row>  two</row><comment>c1</comment></text></member><sketch type=\"1\" icon=\"true\">"
            + "<branch><head><text><row>else</row></text></head><arrow type=\"3\" level=\"1\"/></branch><branch><member>"
            + "<text><row>x<s color=\"#00ff00\">Y</s>z</row></text></member></branch></sketch></branch></sketch>";
    /**
     * The expected text export of MODEL: one line per row, the sketch's contents indented by five
     * spaces and the level-1 arrow written as [1]<---.
     */
    static final String LINES = "def f():\na < \"b\" &\n  two\n     else\n     [1]<---\n     xYz\n";

    File file(String name, String s) throws Exception {
        File f = new File(tmp.getRoot(), name);
        // Files.writeString writes UTF-8 and truncates an existing file.
        Files.writeString(f.toPath(), s);
        return f;
    }

    static String read(File f) throws Exception {
        return Files.readString(f.toPath());
    }

    /** The dialogs answered one after another. */
    static void answers(Object... in) {
        // The answers run on their own thread, so the caller can go on and trigger the dialogs; an
        // interrupt only skips to the next answer.
        new Thread(() -> {
            for (Object o : in)
                try {
                    TestSupport.answerLater(o).join();
                } catch (InterruptedException e) {
                }
        }).start();
    }

    static AmFrame importInto(File f) {
        TestSupport.frame();
        AmFrame g = Am.addGraphicFrame();
        // The file chooser's answer is queued before the listener opens it.
        TestSupport.answerLater(f);
        new Item0100Listener(g).actionPerformed(null);
        return g;
    }

    /** The tree; a symbol's colour only where it is not its row's. */
    static String dump(Scheme s) {
        // Per scheme: S or B, then type, icon flag, language type and comment row, then heads as
        // h(...), then members as nested dumps, A<level><type>(...) for arrows or M<type>(...) for
        // other primitives.
        String r = (s instanceof Sketch ? "S" : "B") + s.type + s.icon + s.baseLanguage.type + row(s.comment) + "{";
        for (Object h : s.head)
            r += "h" + text(((Primitive) h).text);
        for (Object m : s.body)
            r += m instanceof Scheme ? dump((Scheme) m)
                    : (m instanceof Arrow ? "A" + ((Arrow) m).level : "M") + ((Primitive) m).type + text(((Primitive) m).text);
        return r + "}";
    }

    static String text(Text t) {
        String r = "(";
        for (Object o : t.rows)
            r += row((Row) o);
        return r + "/" + row(t.comment) + ")";
    }

    static String row(Row r) {
        // Element 0 of a row is its colour and the symbols follow; e.g. a black row holding a blue
        // b prints 0:b#ff;.
        Color c = (Color) r.elements.get(0);
        // Masking drops the alpha, and toHexString adds no leading zeros, so green 00ff00 prints
        // as ff00.
        String s = Integer.toHexString(c.getRGB() & 0xffffff) + ":";
        for (int i = 1; i < r.elements.size(); i++) {
            Symbol y = (Symbol) r.elements.get(i);
            s += y.c + (y.color.equals(c) ? "" : "#" + Integer.toHexString(y.color.getRGB() & 0xffffff));
        }
        return s + ";";
    }

    @Test
    public void importAndExportRoundTrips() throws Exception {
        AmFrame f = importInto(file("m.xml", MODEL));
        String d = dump(f.contents.main);
        // Y is the only symbol printed with a colour, Y#ff00, because it alone differs from its
        // row's colour.
        assertEquals("S0false98000:main;{h(ff:def f():;/8000:;)B0false98000:;{M1(ff0000:a < \"b\" &;ff0000:  two;/8000:c1;)S1true3"
                + "8000:;{B0false38000:;{h(ff00ff:else;/8000:;)A13(ff0000:;/8000:;)}B0false38000:;{M0(0:xY#ff00z;/8000:;)}}}}", d);
        // The first two listeners export HTML containing branch divs and the other two export XML,
        // as the file extensions and the contains check show.
        ActionListener[] export = {new Item04Listener(f), new Item05Listener(f), new Item06Listener(f), new Item07Listener(f)};
        for (int i = 0; i < 4; i++) {
            File out = tmp.newFile("e" + i + (i < 2 ? ".html" : ".xml"));
            TestSupport.answerLater(out);
            export[i].actionPerformed(null);
            assertEquals(i < 2, read(out).contains("<div class=\"branch\""));
            // Each export is imported again: exports 1 and 3 keep the green Y, while 0 and 2 lose
            // its colour and dump a plain Y.
            assertEquals(i % 2 == 1 ? d : d.replace("Y#ff00", "Y"), dump(importInto(out).contents.main));
        }
    }

    @Test
    public void importCancelAndErrors() throws Exception {
        AmFrame f = TestSupport.frame();
        SketchyText old = f.contents;
        // The yes is answered first; the null chooser answer then cancels the import, leaving f's
        // document untouched.
        answers("yes", null);
        new Item0100Listener(f).actionPerformed(null);
        assertSame(old, f.contents);
        AmFrame g = Am.addGraphicFrame();
        // Malformed XML leaves the new frame empty, and the error message names the file.
        answers(file("bad.xml", "<sketch><branch></sketch>"), "ok");
        new Item0100Listener(g).actionPerformed(null);
        assertNull(g.contents);
        assertTrue(TestSupport.lastMessage.contains("bad.xml"));
    }

    @Test
    public void newAfterContinueOpen() {
        AmFrame f = TestSupport.frame();
        SketchyText old = f.contents;
        // A null answer keeps the document; yes replaces it with a new one that has a file object.
        TestSupport.answerLater(null);
        new Item00Listener(f).actionPerformed(null);
        assertSame(old, f.contents);
        TestSupport.answerLater("yes");
        new Item00Listener(f).actionPerformed(null);
        assertNotSame(old, f.contents);
        assertNotNull(f.contents.file);
    }

    @Test
    public void textFiles() throws Exception {
        AmFrame f = importInto(file("m.xml", MODEL));
        File t = tmp.newFile("t.txt"), t2 = tmp.newFile("t2.txt");
        TestSupport.answerLater(t);
        new Item0102Listener(f).actionPerformed(null);
        // The text export matches LINES; importing that text gives a plain-text document of
        // language 3 with one member per line, and exporting it again gives LINES unchanged.
        assertEquals(LINES, read(t));
        AmFrame g = Am.addGraphicFrame();
        TestSupport.answerLater(t);
        new Item0101Listener(g).actionPerformed(null);
        assertTrue(g.contents.main.isPlainText());
        assertEquals(3, g.contents.main.baseLanguage.type);
        assertEquals("     [1]<---", ((Primitive) g.contents.main.branch(0).member(4)).text.toString());
        TestSupport.answerLater(t2);
        new Item0102Listener(g).actionPerformed(null);
        assertEquals(LINES, read(t2));
        // The Java import keeps the file's path as the document name, shows the tab as five spaces
        // and leaves the View menu disabled.
        File j = file("X.java", "class X {\n\tint a;\n}\n");
        AmFrame h = Am.addGraphicFrame();
        TestSupport.answerLater(j);
        new Item0B2Listener(h).actionPerformed(null);
        assertEquals(j.getPath(), h.contents.file.name);
        assertEquals("     int a;", ((Primitive) h.contents.main.branch(0).member(1)).text.toString());
        assertFalse(h.menuBar.findMenu(AmLocale.View()).isEnabled());
    }

    @Test
    public void printTexPostScriptAndSaveAs() throws Exception {
        AmFrame f = importInto(file("m.xml", MODEL));
        File p = tmp.newFile("p.tex"), r = tmp.newFile("r.tex"), ps = tmp.newFile("p.ps"), s = tmp.newFile("s.html");
        TestSupport.answerLater(p);
        new Item0AListener(f).actionPerformed(null);
        // LaTeX output puts the rows in an alltt block, and the second listener writes symbol
        // colours as RGB triples.
        assertTrue(read(p).contains("\\begin{alltt}\ndef f():\na < \"b\" &\n  two\n"));
        TestSupport.answerLater(r);
        new Item66Listener(f).actionPerformed(null);
        assertTrue(read(r).contains("{x}\\textcolor[RGB]{0,255,0}{Y}\\textcolor[RGB]{0,0,0}{z}"));
        TestSupport.answerLater(ps);
        new Item0CListener(f).actionPerformed(null);
        // The PostScript output must start with the %!PS header.
        assertTrue(read(ps).startsWith("%!PS"));
        // Save as is answered twice: first with the temp directory, then with the target file.
        answers(tmp.getRoot(), s);
        new Item0DListener(f).actionPerformed(null);
        // the filter chosen at first is Export HTML
        assertTrue(read(s).contains("<span style=\"color:#00ff00\">Y</span>"));
    }

    @Test
    public void macroOpensInNewFrame() throws Exception {
        // An HTML macro holding one sketch, one branch and a member ab whose b is blue.
        File m = file("mac.html", "<html><body><div class=\"sketch\" type=\"0\" language=\"3\" icon=\"false\">"
                + "<div class=\"branch\" type=\"0\" language=\"3\" icon=\"false\"><div class=\"member\" type=\"0\">"
                + "<div class=\"text\"><div class=\"row\">a<span style=\"color:#0000ff\">b</span></div></div></div></div></div></body></html>");
        TestSupport.frame();
        int n = Am.frames.size();
        TestSupport.answerLater(m);
        new Item0BListener().actionPerformed(null);
        // The macro opens in a frame of its own: the count grows by one and the last frame holds
        // its tree.
        assertEquals(n + 1, Am.frames.size());
        assertEquals("S0false38000:;{B0false38000:;{M0(0:ab#ff;/8000:;)}}",
                dump(((AmFrame) Am.frames.lastElement()).contents.main));
    }
}
