/*
 * Holds application-wide defaults as static fields, and setProperties overrides some of them from
 * the Amadeus resource bundle when it can be loaded. setProperties runs a series of blocks, one
 * per property key; each reads its key only when the bundle was found, checks the value, falls
 * back to the static default otherwise, and records the outcome through writeLog. writeLog formats
 * item, reason and action into lines, and addInfoSketch turns them into a child sketch of the log
 * section, so the returned Sketch is a tree of per-key entries. Later blocks depend on separator
 * and AmadeusDirectory being set first, and the macro block on term from the locale block.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

  /**
   * Only static members; setProperties is meant to run once at start-up, because it prefixes
   * tempDirectory and the temp file names in place, so a second call would prefix them again.
   */
  final class Default {
    static final Dimension frameDimension      = new Dimension (600,600); 
    static final Point     frameShift          = new Point     (60,60);  
    static final Dimension projectDescriptionFrameDimension = new Dimension (300,600); 
    static final Point     projectDescriptionFrameLocation  = new Point     (50,50);  
    static final Dimension projectFileFrameDimension        = new Dimension (600,600); 
    static final Point     projectFileFrameLocation         = new Point     (350,50);  
    static final Color foregroundColor  = Color.black;    
    static final Color backgroundColor  = Color.white;
    static final Color commentColor     = new Color (0,128,0);
    static final Color sketchHeadColor  = Color.blue;
    static final Color branchHeadColor  = Color.magenta;
    static final Color sketchLineColor  = Color.blue;
    static final Color conditionColor   = Color.red;
    static final Color breakpointColor  = new Color (204,0,0);
    static final Color errorColor       = Color.red;  
    static final Color arrowColor       = Color.red;    
    static final Color caretColor       = Color.blue;    
    static final Color literalColor     = Color.pink; 
    static final Color numColor         = Color.lightGray; 
    static final Color correctedColor   = Color.lightGray; 
    /**
     * Null until setProperties assigns it, either from the defaultFont item or from fontForWindows
     * or fontForSolaris chosen by Am.isWindows.
     */
    static Font font; 
    static Font fontForWindows = new Font("Times New Roman", Font.BOLD, 18);
    static Font fontForSolaris = new Font("TimesRoman",      Font.BOLD, 14);  
    static float viewSizeFactorMultiplier = 1.2F;
    static char leadingChar = '\u00BB';    // right-pointing double angle quotation mark
    static int   tabSpaces = 5; 
    static char parseSpecial   = '\u00BA'; // masculine ordinal indicator
    static char parseSeparator = '\u00B9'; // superscript one
    static boolean selectionFill = false; 
    /**
     * setProperties resets this to 1 before reading autoSaveTimePeriod, so a missing or malformed
     * item leaves 1.
     */
    static int   autoSaveTimePeriod = 1;
    /**
     * setProperties maps the item values ENG, EST and RUS to 0, 1 and 2; any other value leaves
     * the current value.
     */
    static int   locale = 0;          // ENG =0, EST =1, RUS =2,
    /**
     * Replaced by darkGray or lightGray only when the selectionIntensity item reads DARK or LIGHT,
     * compared case-insensitively.
     */
    static Color selectionColor = Color.darkGray;  
    static String peaprogrammiNimi = "Main.py";
    static String propertyFile= "Amadeus.properties"; 
    /**
     * Derived by setProperties from user.dir, minus a trailing class folder, or taken from the
     * AmadeusDirectory item; after that block it always ends with separator.
     */
    static String AmadeusDirectory;  
    static String JsdkDirectory;  
    static String iconImageFileName;  
    static String defaultOpenDirectory = "."; 
    static String modelsDirectory; 
    /**
     * A relative name until setProperties rewrites it to AmadeusDirectory plus temp plus
     * separator; the four temp file names below are then prefixed with that path.
     */
    static String tempDirectory = "temp";   
    static String tempSketchifyXmlSource = "tempIn.xml"; 
    static String tempSketchifyXmlSketchified = "tempOut.html"; 
    static String tempSketchifyIn = "tempIn.txt";  
    static String tempSketchifyOut = "tempOut.txt";  
    /**
     * Stays null unless the startProject item names an existing file.
     */
    static String startProjectFileName;
    static String tutorialPageENG = "http://docs.example/Amadeus_AlgPython/Tutorial/ENG.html";
    static String tutorialPageEST = "http://docs.example/Amadeus_AlgPython/Tutorial/EST.html";
    static String tutorialPageRUS = "http://docs.example/Amadeus_AlgPython/Tutorial/RUS.html";
    static String viewRepository         = "http://docs.example/Amadeus250/ViewRepository/";
    static String baseLanguageRepository = "http://docs.example/Amadeus250/BaseLanguageRepository/";
    /**
     * Property keys; each one used by setProperties selects the bundle item that one of its blocks
     * reads.
     */
    static String AmDir  = "AmadeusDirectory";  
    static String JsdkDir= "Java";
    static String BackupDir = "Backup"; 
    static String modelDir  = "modelsDirectory"; 
    static String tmpDir  = "tempDirectory"; 
    static String defDir  = "defaultOpenDirectory"; 
    static String autoSaveTPrd = "autoSaveTimePeriod"; 
    static String myBaseLanguages = "myBaseLanguages"; 
    static String defaultFont = "defaultFont"; 
    static String keyIconImageFileName = "iconImageFileName"; 
    static String keyLocale = "locale";
    static String keyMyMacros = "myMacros";
    static String keyStartProjectFileName = "startProject";
    static String keySelection = "selectionIntensity";
    // Default.setProperties() syncronises fileName sytax with current OS
    static String separator; 
    /**
     * Loaded by setProperties and left null when the lookup fails.
     */
    public static ResourceBundle  bundle = null; 
//------------------------------------------------------------------------------- 
static final Sketch setProperties(Graphics g) {
    // Builds the log that is returned; its first branch, section, collects one entry per property.
    // The Graphics g is used only to pass the chosen font to AmFont.No.
    Sketch  log = new SketchyText(null).main;
    Branch section = log.branch(0);
    // Set first, since every path built and checked below is joined with it.
    separator  = Am.isWindows? "\\" : "/"; 
    boolean propertyFileFound = false;
    // The bundle base name Amadeus is resolved for the default locale; on failure
    // propertyFileFound stays false and every block below takes its 'No property file' path and
    // keeps its default.
    if(bundle == null) 
      try {
        bundle = ResourceBundle.getBundle ("Amadeus"
                                          , Locale.getDefault()
                                          );        
        writeLog(section, propertyFile, "File '" + propertyFile + "'  found.", "reassigning defaults");
        propertyFileFound = true; 
        } 
      catch (MissingResourceException ex) { 
        writeLog(section
                , "   ! " + propertyFile, "File '" + propertyFile + "'  not found." , "defaults <== Default.class"
                );        
        System.out.println(ex); 
        } 
    // ====================================================================
    {
    // defaultFont must hold exactly three comma-separated tokens: name, numeric style and numeric
    // size, e.g. 'Arial,1,16' gives new Font("Arial", 1, 16), style 1 being Font.BOLD; style and
    // size are trimmed, the name is not.
    String key = defaultFont; 
      String outMsg = "";
      String s = ""; 
      if(!propertyFileFound)  
        outMsg = "No property file. ";
      else
        try {
          s = bundle.getString(key); 
          StringTokenizer tok = new StringTokenizer(s, ",");
          if(tok.countTokens() != 3) 
            outMsg = "Syntax error  in item '" + key + "=" + s + "'";
          else {
            String fontName = tok.nextToken();
            int fontStyle = Integer.parseInt(tok.nextToken().trim());
            int fontSize = Integer.parseInt(tok.nextToken().trim());
            font = new Font(fontName, fontStyle, fontSize); 
            }
      } catch (MissingResourceException ex) { 
        outMsg = "Missing item '" + key +"'";
        } 
        catch (NumberFormatException nex)  { 
        outMsg = "Invalid number in item '" + key + "=" + s + "'";
        } 
        // Any failure, including a missing bundle, falls back to the platform font picked by
        // Am.isWindows.
        if(outMsg.length() > 0) {
          font = Am.isWindows ?  fontForWindows: fontForSolaris;
          }
      // Runs on both paths, so AmFont.No always receives the font that was finally chosen.
      AmFont.No(font, g); 
      if(outMsg.length() > 0) 
        writeLog(section, " ! " + defaultFont, outMsg, "Font <== Default.class\n Font set to " + font) ;
      else 
        writeLog(section, "   " + defaultFont, "Font <== Amadeus.properties", "Font set to " + font) ;
    }
    // ====================================================================
  try{
    // Labelled so that a failed temp-directory creation can leave with break, skipping the DTD
    // step while keeping every directory already set.
    directories: {
    String outMsg = ""; 
    String givenDir = System.getProperty("user.dir");
    System.out.println("Default:setProperties:java.home: " + givenDir);
    // Example: with separator '/' and user.dir '/opt/am/class', AmadeusDirectory becomes
    // '/opt/am'; any other user.dir is used unchanged. The endsWith check makes sure c points at
    // the final suffix before it is used for substring.
    int c = givenDir.lastIndexOf(separator + "class"); 
    if(givenDir.endsWith(separator + "class"))
      AmadeusDirectory = givenDir.substring(0,c);
    else AmadeusDirectory = givenDir;  
      String key = AmDir; 
      try {
        if(!propertyFileFound)  
          outMsg = "No property file. ";
        else {
          String s = bundle.getString(key); 
          givenDir = s;
          System.out.println("Default:setProperties:givenDir: " + givenDir);
          // The item overrides the derived directory only when it names an existing directory;
          // otherwise the derived value stays and the reason is logged.
          if(!(new File(givenDir).isDirectory())) 
            outMsg = "Invalid directory name in item '" + key + " = " + s + "'";
          else {
            AmadeusDirectory = givenDir; 
            }
        } 
      } catch (MissingResourceException ex) { 
        outMsg = "Missing item '" + key + "' ";
        } 
      // Guarantees the trailing separator that later joins with 'gif', 'models', 'temp', 'macros'
      // and 'Portfolio' rely on.
      if(!(AmadeusDirectory.endsWith(separator))) 
        AmadeusDirectory += separator; 
      if(outMsg.length() > 0) 
        writeLog(section, " ! " + key, outMsg, key + " set to " + AmadeusDirectory) ;
      else 
        writeLog(section, "   " + key, key + " set.", key + ": " + AmadeusDirectory) ;
      outMsg = "";
      key = keyIconImageFileName; 
      try {
        if(!propertyFileFound)  
          outMsg = "No property file. ";
        else {
          String s = bundle.getString(key); 
          // A value with no separator is looked up in the gif folder, e.g. 'a.gif' becomes
          // AmadeusDirectory + 'gif/a.gif' on a '/' system; a value containing a separator is used
          // as given.
          if(!(s.indexOf(separator) != -1)) 
            s = AmadeusDirectory + "gif" + separator + s;
          if(!(new File(s).isFile())) 
            outMsg = "Invalid directory name in item '" + key + " = " + s + "'";
          else {
            iconImageFileName = s; 
            }
        } 
      } catch (MissingResourceException ex) { 
        outMsg = "Missing item '" + key + "' ";
        } 
      if(outMsg.length() > 0) { 
        // Fallback icon used whenever the item is absent or does not name an existing file.
        iconImageFileName = AmadeusDirectory + "gif" + separator + "collapsed.gif"; 
        writeLog(section, " ! " + key, outMsg, key + " set to " + iconImageFileName) ;
        }
      else 
        writeLog(section, "   " + key, key + " set.", key + ": " + iconImageFileName) ;
//-------------------     
      outMsg = "";
      key = defDir; 
      try {
        if(!propertyFileFound)  
          outMsg = "No property file. ";
        else {
          String s = bundle.getString(key); 
          // A valid item is used exactly as written; unlike the other directories no trailing
          // separator is added here.
          if(!(new File(s).isDirectory())) 
            outMsg = "Invalid directory name in item '" + key + " = " + s + "'";
          else {
            defaultOpenDirectory = s; 
            }
        } 
      } catch (MissingResourceException ex) { 
        outMsg = "Missing item '" + key + "' ";
        } 
      if(outMsg.length() > 0)  {
        // The fallback is the current directory with a trailing separator, not the bare '.' of the
        // field initialiser.
        defaultOpenDirectory =  "." + separator;  
        writeLog(section, " ! " + key, outMsg, key + " set to " + defaultOpenDirectory) ;
        }
      else 
        writeLog(section, "   " + key, key + " reassigned." , key + ": " + defaultOpenDirectory) ;
      // Copied on every path, so Utils.lastSelectedDirectory starts from whichever directory was
      // chosen.
      Utils.lastSelectedDirectory = defaultOpenDirectory;
//-------------------     
      modelsDirectory = AmadeusDirectory + "models" + separator;     
      // The default models folder under AmadeusDirectory is assigned before the lookup, so it
      // survives a missing or invalid item.
      outMsg = ""; 
      key = modelDir; // modelsDirectory 
      try {
        if(!propertyFileFound)  
          outMsg = "No property file. ";
        else {
          String s = bundle.getString(key); 
          if(!(new File(s).isDirectory())) 
            outMsg = "Invalid directory name in item '" + key + " = " + s + "'";
          else {
            modelsDirectory = s; 
            }
        } 
      } catch (MissingResourceException ex) { 
        outMsg = "Missing item '" + key + "' ";
        }
      // Same trailing-separator rule as AmadeusDirectory; a valid item value without one gets it
      // here.
      if(!(modelsDirectory.endsWith(separator))) 
        modelsDirectory += separator; 
      if(outMsg.length() > 0) 
        writeLog(section, " ! " + key, outMsg, key + " set to " + modelsDirectory) ;
      else 
        writeLog(section, "   " + key, key + " reassigned." , key + ": " + modelsDirectory) ;
        
//---------------------        
      tempDirectory = AmadeusDirectory + tempDirectory + separator;
      outMsg = "";
      key = tmpDir; 
      if(outMsg.length() > 0) 
        writeLog(section, " ! " + key, outMsg, key + " set to " + tempDirectory) ;
      else 
        writeLog(section, "   " + key, key + " set." , key + ": " + tempDirectory) ;
      // The four names become paths inside tempDirectory, e.g. 'tempIn.xml' becomes
      // AmadeusDirectory + 'temp/tempIn.xml' on a '/' system.
      tempSketchifyXmlSource     = tempDirectory + tempSketchifyXmlSource; 
      tempSketchifyXmlSketchified= tempDirectory + tempSketchifyXmlSketchified;
      tempSketchifyIn        = tempDirectory + tempSketchifyIn;  
      tempSketchifyOut       = tempDirectory + tempSketchifyOut;  
      File tmpDirectory = new File(tempDirectory);
      // Only a missing directory is created; if mkdirs fails the labelled block is left and the
      // two DTD paths are never passed to AmFile.kopeerida.
      if(!tmpDirectory.exists()) 
        if(!tmpDirectory.mkdirs()) {
          writeLog(section, " ! " + tmpDir + " create ERROR", "Directory '" + tempDirectory + "' could not be created."
                          , "Temp directory will not be accessible! ") ;
          // without the temp directory the DTD files are not copied
          break directories;
          }
        else // OK
          writeLog(section, " ! " + tmpDir, key + " did not exist. ", "Directory '" + tempDirectory + "' created.") ;
      // Source and destination share the DTD file name; both paths depend on the trailing
      // separators ensured above.
      AmFile.kopeerida(AmadeusDirectory + "docHtml" + separator + "SKM_DTD_plain.dtd", tempDirectory + "SKM_DTD_plain.dtd");
      AmFile.kopeerida(AmadeusDirectory + "docHtml" + separator + "SKM_DTD_rich.dtd",  tempDirectory + "SKM_DTD_rich.dtd");
    } 
  } catch (Exception ex) {
    // Any exception in the directory block is treated as fatal: the stack trace is printed and the
    // JVM exits with status 0.
    ex.printStackTrace();
    System.out.println("Default:setProperties(): unexpected exception. Aborted. ");
    System.exit(0);
  }
    // =========================================================             
    {
    String key = autoSaveTPrd;
      String outMsg = "";
      // Reset so a missing item or a non-integer such as '5m' leaves 1; no range check is applied,
      // so 0 or negative numbers are kept as read.
      autoSaveTimePeriod   = 1;
      String result = null;  
      try {
        if(!propertyFileFound)  
          outMsg = "No property file. ";
        else {
          result  = bundle.getString(key); 
          autoSaveTimePeriod = Integer.parseInt(result);
          } 
    } catch (MissingResourceException ex) { 
      outMsg = "Missing item '" + key +"'";
    } catch (NumberFormatException nex)  { 
        outMsg = "Invalid number in item '" + key + "=" + result + "'";
        }
      if(outMsg.length() > 0) 
        writeLog(section, " ! " + key, outMsg, key + " set to " + autoSaveTimePeriod) ;
      else 
        writeLog(section, "   " + key, "", key + " set to " + autoSaveTimePeriod) ;
    }

    
    // ====================================================================
    String term =  "ENG" ; // default
    {
    // Values are trimmed and compared case-sensitively, so 'eng' is rejected; term then stays ENG
    // while locale keeps its previous value.
    String key = keyLocale;
      String outMsg = "";
      try {
        if(!propertyFileFound)  
          outMsg = "No property file. ";
        else {
          String value = bundle.getString(key); 
          if(value.trim().equals("ENG")) { locale = 0; term = "ENG"; } 
          else if(value.trim().equals("EST")) { locale = 1; term = "EST"; } 
          else if(value.trim().equals("RUS")) { locale = 2; term = "RUS"; } 
          else 
            outMsg = "Invalid locale in '" + key + "'=" + value
                   + "\nCurrently available: " 
                   + "\n>      ENG" 
                   + "\n>      EST" 
                   + "\n>      RUS" ;
          } 
      } catch (MissingResourceException ex) { 
        outMsg = "Missing item '" + key +"'";
        } 
      // Logged on every path; the ' ! ' prefix marks entries that carry a reason.
      writeLog(section
              , (outMsg.length() > 0 ? " ! " : "   ") + key
              , outMsg
              , key + " set to " + term) ;
    } 
    // ====================================================================
    {
    // Only a recognised value sets selectionColor and then calls
    // Item81Listener.setSelectionFillandColor, so the color is in place before that call; on any
    // other path selectionColor is left as it was and LIGHT is logged.
    String key = keySelection;
      String outMsg = "";
      String result =  "LIGHT" ; // default
      try {
        if(!propertyFileFound)  
          outMsg = "No property file. ";
        else {
          String value = bundle.getString(key); 
          if(value.trim().toUpperCase().equals("DARK")) { 
            selectionColor = Color.darkGray;
            result = "DARK"; 
            Item81Listener.setSelectionFillandColor();
            } 
          else if(value.trim().toUpperCase().equals("LIGHT")) { 
            selectionColor = Color.lightGray; 
            result = "LIGHT"; 
            Item81Listener.setSelectionFillandColor();
            } 
          else 
            outMsg = "Invalid locale in '" + key + "'=" + value
                   + "\nCurrently available: " 
                   + "\n>      DARK" 
                   + "\n>      LIGHT" ;
          } 
      } catch (MissingResourceException ex) { 
        outMsg = "Missing item '" + key +"'";
        } 
      writeLog(section
              , (outMsg.length() > 0 ? " ! " : "   ") + key
              , outMsg
              , key + " set to " + result) ;
    } 
    // ====================================================================
    {          
	String dateS = "110214";
  boolean nonIDEdebug = false;
  // Am.isDesignerConfiguration is forced to false on every call.
  Am.isDesignerConfiguration = nonIDEdebug;
  
  writeLog(section, "AMADEUS", "VERSION: " + dateS, "IS RUNNING ") ;
  } 
  // ====================================================================
  { 
    // myMacros lists file names separated by semicolons, commas or spaces. Each name is resolved
    // under AmadeusDirectory/macros, loaded into its own SketchyText, and every Sketch found in
    // the last branch of its main sketch is copied into macroSketch.
    int ok = 0; // count ok macros
	  boolean nok = false; // indicates unknown macro files
    String outMsg = "" ; // describes wrong macros
	
    try {
      if(propertyFileFound) {
        String key = keyMyMacros; 
        Branch macroSketch = new Branch((byte)0, new BaseLanguage0()  );
        String value = bundle.getString(key); 
        StringTokenizer keys = new StringTokenizer(value, ";, "); 
            
        while(keys.hasMoreTokens()) { 
          String macroFileName = keys.nextToken(); 	
          // AlgJavaMacro gets the locale term appended unless term is EST, e.g. with RUS it
          // becomes AlgJavaMacroRUS.html; this relies on the locale block having run above.
          if(macroFileName.equals("AlgJavaMacro")) {
            if(!term.equals("EST")) // default
              macroFileName += term; 			
              }
          // A name with no dot gets '.html'; a name with any dot, e.g. 'x.txt', is used as
          // written.
          if(macroFileName.indexOf(".") == -1)  
            macroFileName += ".html";  
          String macroPath = AmadeusDirectory + "macros" + separator + macroFileName ;
          // When AmFile.onOlemasFail returns false the name is added to outMsg and skipped; the
          // remaining names are still processed, and all such messages are logged together after
          // the loop.
          if(!AmFile.onOlemasFail(macroPath)) {
            nok = true;
            outMsg = outMsg +  "\nUnknown macro filename '" + macroFileName + "' in item '" + key 
                            + " = " + value  + "'" 
                            + "\n(No such file in " + AmadeusDirectory + "macros" + ")"  ;
            outMsg += "\n Skipped. ";		 	  				         
            continue;
          }   
          // The AmFile must be attached and given its name before importsFile is called, which is
          // what fills x.main.
          SketchyText x = new SketchyText(null);
          x.file = new AmFile(x);
          x.file.name = macroPath;
          x.file.importsFile();
          Sketch h = x.main;
          // Only the last branch of the imported main sketch is scanned, and members that are not
          // Sketch instances are skipped.
          Branch branch0 = h.branch(h.body.size() - 1); 
          int I = branch0.body.size();
             
          for(int i = 0; i < I; i++) {
            Object m = branch0.member(i);
            if(!(m instanceof  Sketch)) continue;  
            // makeCopy keeps macroSketch's members apart from the temporary SketchyText; ok counts
            // each copied sketch.
            macroSketch.add( ((Sketch)m).makeCopy() );
            ok++;
          }
        } // keys
 	    // macroSketch is attached to the log only when at least one sketch was copied, after its
 	    // first member is removed.
 	    if(ok > 0) { 
          macroSketch.comment = new Row("Macros activated:", commentColor);
          macroSketch.icon = false;
 		  macroSketch.removeMember(0);  
          log.add(macroSketch); 
          }
      }
    }//try
     catch (MissingResourceException ex) { }
    // A missing myMacros item is ignored without a message; only unknown file names produce a log
    // entry.
    if(nok)
      writeLog(section, " ! " + keyMyMacros, outMsg, "") ;
  }
	  	     	   
  // ====================================================================
  startProjectFileName = null;
   {
     // startProjectFileName was reset to null just above, so it stays null when the bundle, the
     // item or the file is missing; only a missing file is logged.
     boolean msgB = false;
     String outMsg = ""; 
     String key = keyStartProjectFileName; 
    try { 
      if(propertyFileFound) {
        String value = bundle.getString(key); 
        // A value with no separator becomes a Portfolio XML path, e.g. 'demo' gives
        // AmadeusDirectory + 'Portfolio/demo.xml'; a value with a separator is used as given, with
        // no extension added.
        if(value.indexOf(separator) ==  -1)
          value = AmadeusDirectory + "Portfolio" + separator + value + ".xml" ; 
        if(!(new File(value).isFile()) ) { 
          msgB = true;   
          outMsg = "Invalid project description file name: \n '" + value + "'" ;
        }
        else 
          startProjectFileName = value;
      } 
     }  catch (MissingResourceException ex) { 
        // just skip 
       } 
      if(msgB)    
        writeLog(section, " ! " + key, outMsg, "") ;
  } 
  // Headings are set after all blocks, so the section heading shows the final AmadeusDirectory.
  log.comment = new Row("INIT PROPERTIES LOG", commentColor);
  section.comment = new Row("Scanning '"  + AmadeusDirectory + "Amadeus.properties' . . . ", commentColor);
  section.removeMember(0); 
  section.icon = true; 
  // A three-row header is appended to log as a PrimitiveHead after the property entries.
  Text cmt = new Text();
	cmt.insert(new Row("Project AMADEUS_PYTHON " , sketchHeadColor),0);  
	cmt.insert(new Row("Developed in year 2010 at Example University", sketchHeadColor),1);  
	cmt.insert(new Row("Author: Jane Doe" , sketchHeadColor),2);  
  log.add(new PrimitiveHead((byte)0 , cmt));
  cmt.remove(3);
  cmt.comment = new Row(" ", foregroundColor); 
  return log;}
//-------------------------------------------------------------------------------  
   private static void  writeLog(Branch section, String item, String reason, String action) {
     // Each entry goes both to standard output and, through addInfoSketch, into section.
     String logTextS =  composeInfoText(item, reason, action );
     System.out.println("Set properties info: "+ logTextS);
     addInfoSketch(section, logTextS );

   }
   /**
    * Joins the parts with newlines, e.g. ('   locale', '', 'locale set to ENG') gives four lines
    * with an empty reason line; addInfoSketch's StringTokenizer then drops that empty line.
    */
   private static String composeInfoText(String item, String reason, String action) {
      String spc = "\n";
      return item + spc + reason + spc + "Continued: " + spc + action;
   }


   /**
    * The first line becomes the entry's comment; each later line, trimmed, becomes one red SIMPLE
    * member of the entry's first branch, and the finished entry is added to section.
    */
   private static void addInfoSketch (Branch section, String logTextS ) { 
     // newLine only 
      Sketch log= new SketchyText(null).main;
      Branch  b = log.branch(0);
      StringTokenizer tokens = new StringTokenizer(logTextS,"\n");
      int i = 0;
      while(tokens.hasMoreTokens()) {
        Text r = new Text();
        String s =  tokens.nextToken().trim();
        if(i == 0) 
          log.comment = new Row(s, commentColor);
        else {
          r.insert(new Row(s,Color.red), 0);
          r.remove(1);
          b.add(new PrimitiveMember(Primitive.SIMPLE, r)); 
          }
        i++;
        }
      b.removeMember(0);
      log.icon =  true; 
      section.add(log); 
   }
//-------------------------------------------------------------------------------  
  public static String eemaldadaJutumärgid(String path) {
  // Removes every double-quote character by cutting out the first one until none remain, e.g. the
  // text "/a b/" wrapped in quotes becomes /a b/; a path without quotes comes back unchanged, and
  // a null path throws NullPointerException.
  int i = -1; 
  while((i = path.indexOf("\"")) != -1)  
      path = path.substring(0, i) + path.substring(i + 1); 
  return path;}  
//=================================================================  
  }
