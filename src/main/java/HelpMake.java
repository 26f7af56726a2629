/*
 * Generates a Java source file from a text file: each input line becomes one string literal in a
 * static array s of a class named after the input file. main checks the two arguments, maps the
 * file's base name to one of Help0 to Help9 and calls makeClass, which opens the shared static
 * reader and writer, after which readLn and write2file stream the lines across. The output file is
 * always HelpCurrent.java in the given directory, whatever class name is chosen.
 */
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

class HelpMake  {    
	static PrintWriter out;
    static FileReader in;
    /**
     * Last character read by readLn, or -1 at end of input; makeClass's loop stops on that value.
     */
    static int current;

    static void write2file (String s) {
    	out.println(s);
    }

    static String readLn() {
    	String buf = "";
    	try  {
	    	current = in.read ();
	    	// Reads up to a newline or end of input, drops carriage returns and puts a backslash
	    	// before each double quote and backslash, so every line can sit inside a Java string
	    	// literal.
	    	while (current != -1 && (char)current != '\n') {
	    		if (current != '\r') {
	    			if (current == '\"') buf += '\\';
	    			else if (current == '\\') buf += '\\';
	    			buf += (char)current;
	    		}
	    		current = in.read ();
	    	}}
       	catch (IOException e)  {
       		// On a read error the message is printed and the text read so far is returned.
       		System.err.println ("Caught IOException: " +  e.getMessage());
       	}
       	return buf;
    }

      
    public static void makeClass (String dataFileName, String classFileName, String className) {
    	try {	
        	in = new FileReader (dataFileName);
	    } catch (IOException e) {
	       	System.err.println ("Caught IOException: " +  e.getMessage());
	       	System.exit (1);
	    }
    	try {
    		out = new PrintWriter (new FileWriter (classFileName));
    	} catch (IOException e) {
       		System.err.println ("Caught IOException: " +  e.getMessage());
       		System.exit (1);
    	}
	    write2file ("class "+className+"{"  );
        write2file ("static String s[] = {");
        // The first line is written without a leading comma; the loop adds the rest, so a file
        // ending in a newline yields a final empty string, and a single line without one none.
        write2file ("\""+readLn()+"\"");
        while (current != -1) {
        	write2file (",\""+readLn()+"\"");
        }
        write2file ("};}");
        out.close ();
		try  {
	    	in.close ();
        } catch (IOException e)  {} 
        System.out.println ("HelpMake DONE:");
        System.out.println ("         from: "+dataFileName);
        System.out.println ("           to: "+classFileName);	    
	}
    
    public static void main (String[] args) {
    	if (args.length != 2)  {
			System.out.println  ("Usage:");
			System.out.println  ("java HelpMake arg1 arg2 ");
			System.out.println  ("     arg1 = full name of source (as exported from AMADEUS)");
			System.out.println  ("     arg2 = destination directory + separator");
			System.exit (1);
		}
		// The directory argument must end in '/' or '\', because the output file name is appended
		// to it directly.
		if (args[1].charAt(args[1].length()-1) != '/' && args[1].charAt(args[1].length()-1) != '\\')  {
			System.out.println  ("lopp:"+args[1].charAt(args[1].length()-1));
			System.out.println  ("HelpMake:main: Tegemata. Teisese argumendi lõpus pole kaustaeraldajat!");
			System.exit (1);
		}
		// The input name needs a dot and the text 'help'; word runs from the last 'help' up to the
		// last dot, e.g. 'dir/helpView.txt' gives helpView and class Help5.
		int i = args[0].lastIndexOf (".");
		if (i == -1)  {
			System.out.println  ("HelpMake:main: Tegemata. esimeses argumendis pole punkti!");
			System.exit (1);
		}
		i = args[0].lastIndexOf ("help");
		if (i == -1)  {
			System.out.println  ("HelpMake:main: Tegemata. esimeses argumendis pole \"help...!");
			System.exit (1);
		}
		String word = args[0].substring (i, args[0].lastIndexOf("."));
		String className = null;
		if (word.equals("helpActions")) className = "Help0";
		else if (word.equals("helpLatexMap")) className = "Help1";
		else if (word.equals("helpHtmlMapR")) className = "Help2";
		else if (word.equals("helpProgramMap")) className = "Help3";
		else if (word.equals("helpModelR")) className = "Help4";
		else if (word.equals("helpView")) className = "Help5";
		else if (word.equals("helpBase")) className = "Help6";
		else if (word.equals("helpMacro")) className = "Help7";
		else if (word.equals("helpProject")) className = "Help8";
		else if (word.equals("helpSummaryEST")) className = "Help9";		
		// Any base name outside the ten listed stops the run with status 1 before any file is
		// opened.
		if (className == null) {
			System.out.println  ("HelpMake:main: Tegemata. Lähtefaili nime pole!");
			System.exit (1);
		}
		makeClass (args[0], args[1] + "HelpCurrent.java", className);
    }
}
