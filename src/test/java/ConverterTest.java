/*
 * Drives the converter generation tool through its dialogs and checks one successful run and
 * several refused ones. run saves every non-final static field of Default, AmFont and Am. It then
 * starts a thread that answers each dialog in turn once one is showing, and fires the menu action.
 * Afterwards it restores the fields, deletes the temp folder and closes frames opened meanwhile.
 * model builds a one-member document of a given language type and exports it as XML. The success
 * test compiles the generated Converter.java, runs it in a separate headless JVM on a source file,
 * and imports its XML output.
 */
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConverterTest {
    /**
     * Two temporary folders: one receives exported models and the other serves as the results
     * directory.
     */
    @Rule
    public TemporaryFolder models = new TemporaryFolder(), results = new TemporaryFolder();

    /**
     * Runs Tools > Converter Generation, answering its dialogs in turn. ConverterUI sets
     * Am.isWindows and calls setProperties each run, which stacks Default's paths and makes the
     * temp folder "home\temp\" beside the home: the settings are put back and that folder removed.
     */
    void run(Object... answers) throws Exception {
        // The snapshot lets the finally block put back every static the UI may change; final
        // fields are skipped because Field.set cannot write a static final field.
        Map<Field, Object> saved = new HashMap<>();
        for (Class<?> c : new Class<?>[] {Default.class, AmFont.class, Am.class})
            for (Field f : c.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()))
                    saved.put(f, f.get(null));
        // Frame count before the run; any frame added past it is closed afterwards.
        int frames = Am.frames.size();
        // Set before the run so that the temp folder it builds from this value can be located and
        // deleted in the finally block.
        Default.tempDirectory = "temp";
        // each dialog is answered once it has settled: a file chooser still laying out fails
        Thread t = new Thread(() -> {
            try {
                for (Object a : answers) {
                    // Polls every 50 ms until some JDialog is showing; the next answer is only
                    // prepared after that.
                    while (Arrays.stream(Window.getWindows()).noneMatch(w -> w instanceof JDialog && w.isShowing()))
                        Thread.sleep(50);
                    Thread.sleep(500);
                    // join blocks until the thread returned by answerLater has finished, so two
                    // answers never overlap.
                    TestSupport.answerLater(a).join();
                }
            } catch (InterruptedException e) {
            }
        });
        t.start();
        try {
            new ConverterUI(null).actionPerformed(new ActionEvent(this, 0, "Converter Generation"));
            // Waits at most five seconds for the remaining answers; the interrupt in finally ends
            // the loop if a dialog never appears.
            t.join(5000);
        } finally {
            t.interrupt();
            // This runs before the fields are restored, so it deletes the folder named by the
            // value the run left in Default.tempDirectory, not the saved one.
            new File(Default.tempDirectory).delete();
            for (Map.Entry<Field, Object> e : saved.entrySet())
                e.getKey().set(null, e.getValue());
            // Closes the frames the run added, newest first, until the count matches the one taken
            // at the start.
            while (Am.frames.size() > frames)
                Am.remove((AmFrame) Am.frames.lastElement());
        }
    }

    /** A model in language type, written by the editor's XML writer. */
    File model(byte type) throws Exception {
        // Starts from a fresh frame's document and gives its first branch the single member x = 1.
        SketchyText m = TestSupport.frame().contents;
        m.main.branch(0).add(TestSupport.member("x = 1"));
        BaseLanguage.setAll(m.main, type);
        // The name is m<type>.xml, e.g. m9.xml, inside the models folder; exportsXml writes there
        // and a File for that name is returned.
        m.file.name = new File(models.getRoot(), "m" + type + ".xml").getPath();
        m.file.exportsXml(true);
        return new File(m.file.name);
    }

    @Test(timeout = 60000)
    public void generatesAConverterThatTurnsPythonIntoAModel() throws Exception {
        File dir = results.getRoot();
        // Answers in order: the language name, the model file, the results directory, yes, then ok
        // on the final message.
        run("AlgPython", model((byte) 9), dir, "yes", "ok");
        assertEquals("Success!: Done! Converter created to: " + dir, TestSupport.lastMessage);
        assertTrue(new File(dir, "Am.class").isFile() && new File(dir, "AmFile.class").isFile());
        // Compiles the generated source against the classes copied beside it; a return of 0 means
        // compilation succeeded.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-cp", dir.getPath(), "-d", dir.getPath(), dir + "/Converter.java"));
        Files.write(new File(dir, "in.py").toPath(), "for i in range(3):\n    print(i)\nx = 1\n".getBytes());
        // A separate headless JVM, started in the results directory, turns in.py into out.xml and
        // must exit with 0.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                "-cp", dir.getPath(), "Converter", "in.py", "out.xml").directory(dir).inheritIO().start();
        assertEquals(0, p.waitFor());

        // The converter's output is read back: the loop must be a sketch whose head is the for
        // line and whose first branch holds the print.
        SketchyText back = TestSupport.frame().contents;
        back.file.name = dir + "/out.xml";
        back.file.importsFile();
        assertEquals(9, back.main.baseLanguage.type);
        Sketch loop = (Sketch) back.main.branch(0).member(0);
        assertEquals("for i in range(3)", loop.primitiveHead(0).text.toString());
        assertEquals("print(i)", ((Primitive) loop.branch(0).member(0)).text.toString());
    }

    @Test(timeout = 60000)
    public void refusesNoneUnreadableModelsAndAResultsDirHoldingTheHome() throws Exception {
        run(BaseLanguage.items[3]);
        assertTrue(TestSupport.lastMessage.contains(AmLocale.Base_language()));

        // Content that is not XML, and a model of language type 3, both fail verification with the
        // same message prefix.
        File bad = models.newFile("bad.xml");
        Files.write(bad.toPath(), "not a model".getBytes());
        run("AlgPython", bad, "ok");
        assertTrue(TestSupport.lastMessage.startsWith("Error!: Error verifying model: "));
        run("AlgPython", model((byte) 3), "ok");
        assertTrue(TestSupport.lastMessage.startsWith("Error!: Error verifying model: "));

        // generate writes before canCopy is asked: the parent of the home gets a Converter.java
        File parent = new File(System.getProperty("user.dir")).getParentFile();
        File written = new File(parent, "Converter.java");
        // Checked first, so the delete below cannot remove a file that existed before the test.
        assertFalse(written.exists());
        try {
            run("AlgPython", model((byte) 9), parent, "yes", "ok");
        } finally {
            // The stray Converter.java is removed even if the run throws.
            written.delete();
        }
        assertEquals("Error!: Results Dir must not contain Amadeus dir", TestSupport.lastMessage);
        // Once the results directory is refused, no class files are copied into it.
        assertFalse(new File(parent, "Am.class").exists());
    }
}
