/*
 * Checks the program start. Am.main in this JVM must show a frame whose main sketch is the
 * settings log, and it must set the home directory, the font and a temp directory holding both DTD
 * files. A second JVM runs this class's main with a properties file on its class path and prints
 * the settings it took, which the test matches in that JVM's output. The last two tests run the
 * MakeUpdateInfo and HelpMake tools; HelpMake is also run in child JVMs to check its exit codes
 * and messages.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The start and the settings (issue 2). */
public class StartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void editorShowsSettingsLog() throws Exception {
        Am.main(new String[0]);
        AmFrame f = (AmFrame) Am.frames.lastElement();
        assertTrue(f.isShowing());
        Sketch log = f.contents.main;
        assertEquals("INIT PROPERTIES LOG", log.comment.toString());
        // The first head row holds the project lines of the log.
        String heads = log.primitiveHead(0).text.toString();
        assertTrue(heads.contains("Project AMADEUS_PYTHON") && heads.contains("Author: Jane Doe"));
        Branch section = log.branch(0);
        assertTrue(section.comment.toString().startsWith("Scanning"));
        Vector items = new Vector();
        for (int i = 0; i < section.body.size(); i++)
            items.add(((Sketch) section.member(i)).comment.toString());
        // Each log entry is a sketch, and entries are matched by their comment text exactly.
        assertTrue(items.contains("! defaultFont") && items.contains("! locale") && items.contains("AMADEUS"));
        // A positive view height shows that the log has been laid out.
        assertTrue(log.view.height > 0);
        // home, font and temp/ with both DTDs
        assertEquals(new File(".").getCanonicalPath() + "/", Default.AmadeusDirectory);
        assertEquals(Default.fontForSolaris, Default.font);
        assertTrue(new File(Default.tempDirectory + "SKM_DTD_rich.dtd").isFile());
        assertTrue(new File(Default.tempDirectory + "SKM_DTD_plain.dtd").isFile());
    }

    /** Prints the settings that Am.main took; run by propertiesFileIsTaken in a second JVM. */
    public static void main(String[] args) {
        // The arguments are passed through unchanged.
        Am.main(args);
        AmFrame f = (AmFrame) Am.frames.lastElement();
        Sketch log = f.contents.main;
        String s = "";
        for (int i = 0; i < log.branch(0).body.size(); i++) {
            Sketch entry = (Sketch) log.branch(0).member(i);
            // One output line per log entry: its comment, "|", then each primitive line followed
            // by ";".
            s += entry.comment + "|";
            for (int j = 0; j < entry.branch(0).body.size(); j++)
                s += ((PrimitiveMember) entry.branch(0).member(j)).text + ";";
            s += "\n";
        }
        System.out.println(s + "FONT=" + Default.font.getName() + "," + Default.font.getSize() + " LOCALE="
                + Default.locale + " DARK=" + Default.selectionColor.equals(Color.darkGray) + " SAVE="
                + Default.autoSaveTimePeriod + " DIR=" + Utils.lastSelectedDirectory + " MENU=" + f.menuBar.getMenu(0).getText()
                + " NONE=" + BaseLanguage.items[3]);
        // The exit ends the child even though Swing threads are still running, so the parent's
        // waitFor returns.
        System.exit(0);
    }

    @Test
    public void propertiesFileIsTaken() throws Exception {
        File dir = tmp.newFolder();
        // The file sets the font to Serif style 1 size 20, the locale to EST, a dark selection, an
        // invalid save period, and an open directory.
        Files.writeString(new File(dir, "Amadeus.properties").toPath(),
                "defaultFont=Serif,1,20\nlocale=EST\nselectionIntensity=dark\nautoSaveTimePeriod=often\ndefaultOpenDirectory=" + dir);
        // The class path lists the program classes, the test classes, and then dir; dir is given
        // only here, which is how the child must find Amadeus.properties.
        String cp = new File(Default.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
                + new File(StartTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator + dir;
        Process p = new ProcessBuilder("java", "-cp", cp, "StartTest").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // Error output is merged into out, and out is the assertion message, so a failure shows
        // everything the child printed.
        assertEquals(out, 0, p.waitFor());
        // EST gives locale 1 and the menu "Fail", "dark" gives a dark gray selection, and the
        // invalid period leaves SAVE=1 and logs a message.
        assertTrue(out, out.contains("FONT=Serif,20 LOCALE=1 DARK=true SAVE=1 DIR=" + dir + " MENU=Fail NONE=Puudub"));
        assertTrue(out, out.contains("Invalid number in item 'autoSaveTimePeriod=often'"));
        assertTrue(out, out.contains("Amadeus.properties|"));
    }

    @Test
    public void makeUpdateInfoListsPresentFiles() throws Exception {
        File dir = tmp.getRoot();
        // The tool joins its Windows paths with backslashes; here they are parts of file names.
        File present = new File(dir, "gif\\a.gif");
        Files.writeString(present.toPath(), "x");
        // Each entry reads "name|directory|folder"; only a.gif exists, so the single output line
        // is "lastModified|a.gif|gif".
        MakeUpdateInfo.juur = dir + "/";
        MakeUpdateInfo.entries = new String[] {"a.gif|" + dir + "/gif|gif", "b.gif|" + dir + "/gif|gif"};
        MakeUpdateInfo.main(new String[0]);
        assertEquals(present.lastModified() + "|a.gif|gif\n",
                Files.readString(new File(dir, "temp\\updateInfo.txt").toPath()));
    }

    @Test
    public void helpMakeWritesHelpClass() throws Exception {
        File src = tmp.newFile("helpView.xml");
        // HelpMake turns each input line into a quoted string with its quotes and backslashes
        // escaped, and the final newline gives the closing "".
        Files.writeString(src.toPath(), "<sketch a=\"1\">\n\\x</sketch>\n");
        File out = tmp.newFolder("out");
        HelpMake.main(new String[] {src.getPath(), out.getPath() + "/"});
        assertEquals("class Help5{\nstatic String s[] = {\n\"<sketch a=\\\"1\\\">\"\n,\"\\\\x</sketch>\"\n,\"\"\n};}\n",
                Files.readString(new File(out, "HelpCurrent.java").toPath()));
        // a directory without a trailing separator is refused
        String cp = new File(HelpMake.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        File out2 = tmp.newFolder("out2");
        Process p = new ProcessBuilder("java", "-cp", cp, "HelpMake", src.getPath(), out2.getPath()).start();
        // Standard output is read whole; the refusal exits with 1 and writes nothing into out2.
        String msg = new BufferedReader(new InputStreamReader(p.getInputStream())).lines().reduce("", String::concat);
        assertEquals(1, p.waitFor());
        assertTrue(msg.contains("kaustaeraldajat"));
        assertEquals(0, out2.list().length);
        // a missing source leaves HelpCurrent.java as it was
        p = new ProcessBuilder("java", "-cp", cp, "HelpMake", "missing/helpBase.xml", out.getPath() + "/").start();
        // A missing source exits with 1 before HelpCurrent.java is touched.
        assertEquals(1, p.waitFor());
        assertTrue(Files.readString(new File(out, "HelpCurrent.java").toPath()).startsWith("class Help5{"));
        // a missing output folder is reported, not met by a NullPointerException
        p = new ProcessBuilder("java", "-cp", cp, "HelpMake", src.getPath(), out + "/none/").start();
        assertEquals(1, p.waitFor());
        // The missing folder yields exactly one error line that starts with "Caught IOException".
        String err = new String(p.getErrorStream().readAllBytes());
        assertTrue(err, err.startsWith("Caught IOException") && err.lines().count() == 1);
    }
}
