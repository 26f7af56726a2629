/*
 * Dispatches a menu command string for a frame. Language commands are tried first. Any other
 * command needs a filter set from filtersOf, so a command without one does nothing. Reading
 * commands (open, import, read text, input java, import macro) pick a file with chooseFile and
 * load it through readInto, which replaces the frame's contents. Writing commands pick a save
 * target and pass the frame's contents to an AmFile writer. Read and write errors end in an
 * AmDialog warning and are not thrown to the menu.
 */
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Runs the commands of the File and Tools menus for a frame.
 */
class ActionController {

    static void execute(String command, AmFrame frame) {
        // A language command is handled completely there, including doing nothing on an empty
        // frame.
        if (languageCommand(command, frame))
            return;
        FileFilter[] filters = filtersOf(command);
        // Null means neither a language nor a file command, so the command is ignored.
        if (filters == null)
            return;
        if (command.equals("import macro")) {
            // A macro opens in a new frame rather than the current one. The chooser starts in the
            // macros folder of Default.AmadeusDirectory with the HTML filter first, and no
            // confirmation is asked because nothing is dropped.
            String path = chooseFile(null, Default.AmadeusDirectory + "macros", false, filters);
            if (path != null) {
                AmFrame f = Am.addGraphicFrame();
                // A new frame whose read failed is removed again, so a bad file leaves no empty
                // window behind.
                if (!readInto(f, path, false))
                    Am.remove(f);
            }
            return;
        }
        // Read text and input java both load the file line by line as plain text; import and open
        // parse it as a model.
        boolean asText = command.equals("read text") || command.equals("input java");
        if (asText || command.equals("import") || command.equals("open")) {
            // Asked before the chooser, so declining keeps the current contents and shows no file
            // dialog.
            if (!continueOpen(frame))
                return;
            String path = chooseFile(frame, Utils.lastSelectedDirectory, false, filters);
            // Only a successful open records the path as the project file name. This cast requires
            // the frame of an open command to be an AmProjectFileFrame.
            if (path != null && readInto(frame, path, asText) && command.equals("open"))
                ((AmProjectFileFrame) frame).fileName = path;
            return;
        }
        // the writers: an empty frame has nothing to write
        if (frame.contents == null)
            return;
        String path = chooseFile(frame, Utils.lastSelectedDirectory, true, filters);
        if (path == null)
            return;
        // The writer works from a fresh AmFile over the current contents, so the contents' own
        // file and its name stay as they were.
        AmFile file = new AmFile(frame.contents);
        file.name = path;
        try {
            // The first matching test wins: write text first, then the html, xml and tex suffixes.
            // Export html, export xml and prepare tex ask for the rich form, and the plain
            // commands for the plain one. Only print postscript reaches the last branch.
            if (command.equals("write text"))
                file.writesText();
            else if (command.endsWith("html"))
                file.exportsHtml(command.equals("export html"));
            else if (command.endsWith("xml"))
                file.exportsXml(command.equals("export xml"));
            else if (command.endsWith("tex"))
                file.printsTex(command.equals("prepare tex"));
            else
                file.printsPostScript();
        } catch (IOException e) {
            // Kind 1 shows a warning titled with the command, carrying the writer's message.
            new AmDialog(frame, command, 1, e.getMessage());
        }
    }

    /** True when the frame is empty or the user agrees to drop its contents. */
    static boolean continueOpen(AmFrame frame) {
        if (frame.contents == null)
            return true;
        return JOptionPane.showConfirmDialog(frame,
                AmLocale.Drop_contents(),
                frame.getTitle(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /** The file filters of a file command, the first one chosen; null for any other command. */
    private static FileFilter[] filtersOf(String command) {
        // The first filter of each array becomes the preselected one, so import favours XML and
        // import macro favours HTML from the same two filters.
        switch (command) {
            case "import": return new FileFilter[] {new AmadeusXMLFilter(), new AmadeusHTMLFilter()};
            case "import macro": return new FileFilter[] {new AmadeusHTMLFilter(), new AmadeusXMLFilter()};
            case "open":
            case "export xml": return new FileFilter[] {new AmadeusXMLFilter()};
            case "export plain-xml": return new FileFilter[] {new AmadeusPlainXMLFilter()};
            case "export html": return new FileFilter[] {new AmadeusHTMLFilter()};
            case "export plain-html": return new FileFilter[] {new AmadeusPlainHTMLFilter()};
            case "read text":
            case "write text": return new FileFilter[] {new AmadeusWriteTextFilter()};
            case "input java": return new FileFilter[] {
                    new FileNameExtensionFilter("Java", "java")};
            case "print plain-tex":
            case "prepare tex": return new FileFilter[] {new AmadeusPlainTEXFilter()};
            case "print postscript": return new FileFilter[] {new AmadeusPostScriptFilter()};
        }
        return null;
    }

    /** A file chosen in dir (an open or a save dialog); null on Cancel. */
    private static String chooseFile(AmFrame frame, String dir, boolean save, FileFilter[] filters) {
        JFileChooser fc = new JFileChooser(dir);
        for (int i = 0; i < filters.length; i++)
            fc.addChoosableFileFilter(filters[i]);
        // Every filter is added and then the first one is selected, so filters needs at least one
        // entry. Every array from filtersOf has one.
        fc.setFileFilter(filters[0]);
        int r = save ? fc.showSaveDialog(frame) : fc.showOpenDialog(frame);
        if (r != JFileChooser.APPROVE_OPTION)
            return null;
        // Only an approved choice moves the remembered folder, so Cancel keeps the last one for
        // the next dialog.
        Utils.setLastSelectedDirectory(fc.getSelectedFile());
        return fc.getSelectedFile().getPath();
    }

    /**
     * Reads the file (a model, or text when asText) into the frame as its new contents; false when
     * it can't be read.
     */
    private static boolean readInto(AmFrame frame, String path, boolean asText) {
        // A SketchyText tied to the frame receives the read tree first, so a failed read leaves
        // the frame's contents untouched.
        SketchyText x = new SketchyText(frame);
        x.file = new AmFile(x);
        x.file.name = path;
        try {
            if (asText)
                x.file.readsText();
            else
                x.file.importsFile();
        } catch (RuntimeException e) {
            // The reader's RuntimeException carries the file name and cause. It is shown as a
            // warning and reported as false.
            new AmDialog(frame, AmLocale.Source_error(), 1, e.getMessage());
            return false;
        }
        // After a good read the tree becomes the frame's contents. The file is then linked both
        // ways to those contents instead of the temporary x, so later writes start from what the
        // frame shows.
        frame.newContents(x.main);
        frame.contents.file = x.file;
        x.file.sketchyText = frame.contents;
        frame.setTitle(path);
        frame.refresh();
        return true;
    }

    // ------------------------------------------------------------ language commands

    /** sketchify, reduce, normalize, textualize, parse; false for any other command. */
    static boolean languageCommand(String command, AmFrame frame) {
        // like the file commands, these do nothing on a frame without contents
        boolean onContents = command.equals("sketchify") || command.equals("reduce") || command.equals("normalize")
                || command.equals("textualize");
        // Returns true, so execute treats the command as handled and stops. Parse is not in this
        // list and runs on an empty frame too.
        if (onContents && frame.contents == null)
            return true;
        if (command.equals("sketchify"))
            Item64Listener.sketchifyInplace(frame, frame.contents.main);
        else if (command.equals("reduce") || command.equals("normalize")) {
            Sketch main = frame.contents.main;
            if (command.equals("reduce"))
                main.baseLanguage.reduce(main);
            else
                main.baseLanguage.normalize(main);
            // Reduce and normalize change the tree in place and repaint here. Sketchify and
            // textualize get no refresh in this method.
            frame.refresh();
        } else if (command.equals("textualize"))
            textualize(frame);
        else if (command.equals("parse"))
            parse(frame);
        else
            return false;
        return true;
    }

    /** Textualizes the frame's text into a new frame and writes it, a line a member, to the temp folder. */
    private static void textualize(AmFrame frame) {
        // The result goes into a new frame whose fresh contents get their own AmFile, so the
        // source frame is left as it was.
        AmFrame target = Am.addGraphicFrame();
        target.newContents();
        target.contents.file = new AmFile(target.contents);
        frame.contents.main.baseLanguage.textualize(frame.contents, target.contents, frame);
        target.refresh();
        AmFile program = new AmFile(target.contents);
        // The name comes from AmadeusListener.getFileName, the same call parse uses to find the
        // program it checks. Parse therefore expects textualize to have written it first.
        program.name = new AmadeusListener().getFileName();
        try {
            program.writesText();
        } catch (IOException e) {
            // A failed write is only printed; the new frame still shows the textualized program.
            System.out.println("ActionController.textualize: not written: " + e);
        }
    }

    /** Checks the textualized program: a message when it compiles, else its ERROR lines in a new frame. */
    private static void parse(AmFrame frame) {
        AmadeusListener engine = new AmadeusListener();
        // Runs the engine with Python's py_compile module on the textualized file. The output
        // counts as success only when its trimmed form ends with "ExitValue: 0".
        String output = new CommandLine().exec(new String[] {engine.enginePath + engine.command, "-m", "py_compile",
                engine.getFileName()});
        if (output.trim().endsWith("ExitValue: 0")) {
            new AmDialog(frame, AmLocale.Parse(), 0, AmLocale.No_syntax_errors());
            return;
        }
        AmFrame target = Am.addGraphicFrame();
        target.newContents();
        target.setTitle("Amadeus  PARSE");
        // New contents come with a first member in branch 0. It is removed so the branch holds
        // only error lines, and output without ERROR> lines gives an empty branch.
        Branch b = target.contents.main.branch(0);
        b.removeMember(0);
        String[] out = CommandLine.toArray(output, "\n\r");
        for (int i = 0; i < out.length; i++)
            if (out[i].trim().startsWith("ERROR>")) {
                Text text = new Text();
                text.insert(new Row(out[i].trim().substring(6), Default.conditionColor), 0);
                text.remove(1);
                b.add(new PrimitiveMember(Primitive.SIMPLE, text));
            }
        target.refresh();
    }
}
