/*
 * A command-line tool that writes updateInfo.txt in the temp folder under juur. For each entry, it
 * joins the source directory with the file name and checks the file with AmFile.onOlemasFail. A
 * missing file is logged and skipped; a present file gets one output line. All progress and
 * failure messages go to standard output through writeLog.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class MakeUpdateInfo
{
  	static String juur = "C:\\_ISIKLIK\\Amadeus_AlgPython\\";
	// each entry: file name | source directory | target directory
	static String[] entries = {
		"AlgPythonStarter.jar|" + juur + "\\" + "temp" + "|.",
		"Amadeus_AlgPython.jar|" + juur + "\\" + "temp" + "|.",
		"WindowsXP-runMain.bat|" + juur + "\\" + "temp" + "|.",
		"Linux-runMain.bat|" + juur + "\\" + "temp" + "|.",
		"WindowsXP-GetPID_WinXP.class|" + juur + "\\" + "temp" + "|.",
		"SKM_DTD_rich.dtd|" + juur + "\\" + "temp" + "|temp",
		"SKM_DTD_rich.dtd|" + juur + "\\" + "temp" + "|Portfolio",
		"SKM_DTD_rich.dtd|" + juur + "\\" + "temp" + "|help",
		"SKM_DTD_rich.dtd|" + juur + "\\" + "temp" + "|workspace",
		"SKM_DTD_rich.dtd|" + juur + "\\" + "temp" + "|macros",
		"collapsed.gif|" + juur + "\\" + "gif" + "|gif",
		"collapsed2.gif|" + juur + "\\" + "gif" + "|gif",
		"collapsed3.gif|" + juur + "\\" + "gif" + "|gif",
		"AltGrMacro.html|" + juur + "\\" + "macros" + "|macros",
		"Kirillitsa.html|" + juur + "\\" + "macros" + "|macros",
		"WindowsXP-AlgPythonWorks.xml|" + juur + "\\" + "temp" + "|Portfolio",
		"Linux-AlgPythonWorks.xml|" + juur + "\\" + "temp" + "|Portfolio",
		"helpSummaryEST.xml|" + juur + "\\" + "help" + "|help",
		"helpSummaryENG.xml|" + juur + "\\" + "help" + "|help",
		"helpSummaryRUS.xml|" + juur + "\\" + "help" + "|help" };

	public static void main (String args [])	{

	String failinimi = juur + "temp\\updateInfo.txt";
	try {
		PrintWriter file = new PrintWriter(new FileWriter(failinimi));
		for (int i = 0; i < entries.length; i++) {
			// split takes a regular expression, so the pipe is put in a character class; a bare |
			// would be an empty alternation and would split between every character. osadText then
			// holds name, source directory and target directory.
			String osadText[] = entries[i].split("[|]");
			String failitee = osadText[1] + "\\" + osadText[0];
			File fail = new File(failitee);
			if (!AmFile.onOlemasFail(failitee))  {
				writeLog(" File " + fail + " MISSING! Skipped. ");
				continue;
			}
			// Each output line is lastModified in milliseconds, then the name, then the target
			// directory, separated by |. For the first entry this is the time, then
			// AlgPythonStarter.jar, then a dot.
			file.println(fail.lastModified()+"|"+osadText[0]+"|"+osadText[2]);
		}
		file.flush();
		file.close();
		writeLog("OK: File " + failinimi + " created. ");
	}
	catch (IOException e) {
		writeLog(e.getMessage());
		writeLog("FAILED: File " + failinimi + " not created. ");
	}
}
private static void writeLog(String s)  {
	System.out.println("MakeUpdateInfo: " + s);
}
}
