/*
 * Covers project file frames, help pages and the tutorial link. model() writes a minimal sketch
 * file whose comment is its base name. The project test opens one model, uses Save As to point the
 * frame at a second model, then closes it; closing must write the changed comment only to the new
 * file. Help items are created by reflection from their class names, and each help frame is
 * removed after its check. The tutorial test swaps Browser.opener so it can capture the address.
 */
import static org.junit.Assert.*;

import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

public class ProjectHelpTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    // a dialog nobody answers fails the test instead of blocking it
    @Rule
    public Timeout timeout = Timeout.seconds(60);

    File model(String name) throws Exception {
        File f = new File(tmp.getRoot(), name + ".xml");
        // One branch with one text row "m"; the frame's comment therefore reads as the file's base
        // name.
        Files.writeString(f.toPath(), "<sketch><comment>" + name + "</comment><branch><member><text><row>m</row></text>"
                + "</member></branch></sketch>");
        return f;
    }

    @Test
    public void projectFrameOpensAndWritesBack() throws Exception {
        TestSupport.frame();
        File p = model("p"), q = model("q");
        AmProjectFileFrame f = AmProjectFileFrame.open(p.getPath());
        assertTrue(Am.frames.contains(f));
        assertEquals("p", f.contents.main.comment.toString());
        // actionPerformed blocks in modal dialogs, so answers come from another thread; the join
        // makes the file chooser answer start only after the yes/no question is answered.
        new Thread(() -> {
            try {
                TestSupport.answerLater("yes").join();
            } catch (InterruptedException e) {
            }
            TestSupport.answerLater(q);
        }).start();
        new Item01Listener(f).actionPerformed(null);
        assertEquals(q.getPath(), f.contents.file.name);
        // read text leaves the project file as it was
        File t = tmp.newFile("t.txt");
        FileTest.answers("yes", t);
        new Item0101Listener(f).actionPerformed(null);
        // Changing the comment directly gives closing() something to write.
        f.contents.main.comment = new Row("changed", Default.commentColor);
        // Quit's loop relies on closing() taking the frame out of Am.frames
        f.closing();
        assertFalse(Am.frames.contains(f));
        assertFalse(f.isDisplayable());
        // The comment is written to q as a coloured span, while p keeps its original comment.
        assertTrue(Files.readString(q.toPath()).contains("<comment><s color=\"#008000\">changed</s></comment>"));
        assertTrue(Files.readString(p.toPath()).contains("<comment>p</comment>"));
        assertEquals("", Files.readString(t.toPath()));
        // A second frame on p is finished and closed, and it too must leave Am.frames.
        AmProjectFileFrame g = AmProjectFileFrame.open(p.getPath());
        g.contents.finish();
        g.closing();
        assertFalse(Am.frames.contains(g));
    }

    @Test
    public void helpPagesOpenInHelpFrames() throws Exception {
        TestSupport.frame();
        // Each page n has a class ItemH<n>Listener with a no-argument constructor; removing each
        // frame keeps lastElement pointing at the page just opened.
        for (int n = 0; n <= 9; n++) {
            ((ActionListener) Class.forName("ItemH" + n + "Listener").getDeclaredConstructor().newInstance()).actionPerformed(null);
            AmFrame h = (AmFrame) Am.frames.lastElement();
            assertTrue(h.contents.main.comment.toString().endsWith("(help page " + n + ")"));
            assertTrue(h.contents.main.branch(0).body.size() > 0);
            assertFalse(h.menuBar.findMenu(AmLocale.Edit()).isEnabled());
            Am.remove(h);
        }
    }

    @Test
    public void tutorialGoesToBrowser() {
        String[] got = new String[1];
        Consumer<String> old = Browser.opener;
        Browser.opener = a -> got[0] = a;
        // Locale 2 selects the RUS tutorial page; the finally block restores locale 0 and the real
        // opener even if the item throws.
        Default.locale = 2;
        try {
            new ItemH10Listener().actionPerformed(null);
        } finally {
            Default.locale = 0;
            Browser.opener = old;
        }
        assertEquals(Default.tutorialPageRUS, got[0]);
    }
}
