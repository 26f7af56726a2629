/*
 * Moves a text's sketch tree between memory and files. The readers (importsFile, importsHelp,
 * readsText) build a Sketch of Branch, Primitive and Arrow nodes from a DOM document or from plain
 * lines. They install it through setMain as the sized and planned main sketch of sketchyText. The
 * writers walk that same main sketch into XML, XHTML, indented text, LaTeX or PostScript at name.
 * XML and XHTML use the same element kinds and attributes in both directions, so exportsXml and
 * exportsHtml output reads back through importsFile. Every file reader and writer uses the name
 * field as its path, so it must be set first.
 */
import java.awt.Color;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.SimpleDoc;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * The file of a text: its readers and writers. The readers throw a RuntimeException with a
 * message when the file can't be read; the writers an IOException.
 */
class AmFile {
    /**
     * The text read into or written from; the readers replace its main sketch.
     */
    SketchyText sketchyText;
    String name = "";

    AmFile(SketchyText sketchyText) {
        this.sketchyText = sketchyText;
    }

    /** Reads name (.xml, or .html as written by export html) into the text. */
    void importsFile() {
        try {
            // Any failure, whether from the parser, a missing sketch element or a bad number,
            // comes out as a RuntimeException prefixed with the file name.
            read(parser().parse(new File(name)));
        } catch (Exception e) {
            throw new RuntimeException(name + ": " + e.getMessage(), e);
        }
    }

    /** Reads help page n: the lines Help<n>.s of a class that HelpMake made. */
    void importsHelp(int n) {
        try {
            // The page is found by reflection: the static String[] field s of the class named Help
            // plus n, e.g. Help2 for n = 2. Its lines are joined with newlines and parsed as one
            // XML string.
            String[] s = (String[]) Class.forName("Help" + n).getDeclaredField("s").get(null);
            read(parser().parse(new InputSource(new StringReader(String.join("\n", s)))));
        } catch (Exception e) {
            throw new RuntimeException("Help" + n + ": " + e.getMessage(), e);
        }
    }

    /** Reads name as plain text: one member a line of a plain-text sketch. */
    void readsText() {
        List<String> lines;
        try {
            // The file is read as UTF-8, and a read failure becomes the readers' RuntimeException.
            lines = Files.readAllLines(new File(name).toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(name + ": " + e.getMessage(), e);
        }
        // Every line becomes a SIMPLE member of one type-0 branch. The member a new Branch starts
        // with is removed first, so an empty file gives a branch with no members.
        Branch b = new Branch((byte) 0, new BaseLanguage0());
        b.removeMember(0);
        for (String line : lines) {
            Text t = new Text();
            // a tab shows as the spaces of one level
            t.rows.setElementAt(new Row(line.replace("\t", " ".repeat(Default.tabSpaces)), Default.foregroundColor), 0);
            b.add(new PrimitiveMember(Primitive.SIMPLE, t));
        }
        setMain(new Sketch((byte) 0, b, new BaseLanguage0()));
    }

    /** A parser that never fetches the DTD. */
    private static DocumentBuilder parser() throws Exception {
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // Every external entity, the DTD included, resolves to empty input. Parsing needs no DTD
        // file, and num supplies the attribute defaults instead.
        db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        return db;
    }

    private void read(Document doc) {
        // The search includes the root and goes depth-first, so the sketch may be the root (XML)
        // or sit inside body (XHTML).
        Element e = find(doc.getDocumentElement(), "sketch");
        if (e == null)
            throw new RuntimeException("no sketch");
        setMain((Sketch) scheme(e));
    }

    /** The tree becomes the text's main sketch, with fresh views, planned. */
    private void setMain(Sketch main) {
        // The root loses any parent and its views are rebuilt. The plan uses the frame canvas's
        // hd, or 30 when the text has no frame.
        main.parent = null;
        sketchyText.main = main;
        View.setAll(main, 10);
        main.view.plan(sketchyText.frame != null ? sketchyText.frame.viewArea.hd : 30, 10);
    }

    /** An element's kind: its class (HTML), else its name. */
    private static String kind(Element e) {
        String c = e.getAttribute("class");
        // getAttribute gives "" for a missing attribute, so XML elements fall back to their tag
        // name, while a div with class "branch" reads as branch.
        return c.length() > 0 ? c : e.getTagName();
    }

    /** The first element of that kind, e or inside it. */
    private static Element find(Element e, String kind) {
        if (kind(e).equals(kind))
            return e;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) {
                Element f = find((Element) n, kind);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** The first child element of that kind, or null. */
    private static Element child(Element e, String kind) {
        // Only direct children are searched, unlike find.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && kind((Element) n).equals(kind))
                return (Element) n;
        return null;
    }

    /** An attribute's number; the DTD's default when it is missing (the DTD is not read). */
    private static int num(Element e, String attr, int def) {
        String v = e.getAttribute(attr);
        // A value that is not a number throws NumberFormatException, which importsFile reports as
        // an unreadable file.
        return v.length() > 0 ? Integer.parseInt(v.trim()) : def;
    }

    private static Scheme scheme(Element e) {
        byte type = (byte) num(e, "type", 0);
        byte lt = (byte) num(e, "language", 3);
        // Language 9 picks BaseLanguage_AlgPython; any other value, 3 when absent, becomes a
        // BaseLanguage0 of that type.
        BaseLanguage bl = lt == 9 ? new BaseLanguage_AlgPython() : new BaseLanguage0(lt);
        Scheme s;
        if (kind(e).equals("sketch"))
            s = new Sketch(type, null, bl);
        else {
            s = new Branch(type, bl);
            // The member a new Branch starts with is removed, so the body holds only the members
            // read below.
            s.removeMember(0);
        }
        // Only the exact string "true" sets icon; a missing attribute gives false.
        s.icon = e.getAttribute("icon").equals("true");
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element))
                continue;
            Element c = (Element) n;
            String k = kind(c);
            Element te = child(c, "text");
            // A missing type defaults to STRONG_ARROW for an arrow and to SIMPLE for the others.
            byte t = (byte) num(c, "type", k.equals("arrow") ? Primitive.STRONG_ARROW : Primitive.SIMPLE);
            // Children are handled in document order, so heads and members keep their written
            // order. Elements of any other kind are skipped.
            if (k.equals("comment"))
                s.comment = row(c, Default.commentColor);
            else if (k.equals("head"))
                s.add(new PrimitiveHead(t, text(te, s instanceof Sketch ? Default.sketchHeadColor : Default.branchHeadColor)));
            else if (k.equals("member"))
                s.add(new PrimitiveMember(t, text(te, t == Primitive.CONDITION ? Default.conditionColor : Default.foregroundColor)));
            else if (k.equals("arrow")) {
                // Level defaults to 0. An arrow without a text element keeps the text its
                // constructor gives it.
                Arrow a = new Arrow(t, num(c, "level", 0));
                if (te != null)
                    a.text = text(te, Default.arrowColor);
                s.add(a);
            } else if (k.equals("sketch") || k.equals("branch"))
                s.add(scheme(c));
        }
        return s;
    }

    /** Rows and comment of a text element; c is the colour of its place. */
    private static Text text(Element e, Color c) {
        Text t = new Text(c);
        // The row a new Text(c) starts with is dropped, so the rows are exactly the row elements
        // found.
        t.remove(0);
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && kind((Element) n).equals("row"))
                t.rows.addElement(row((Element) n, c));
            else if (n instanceof Element && kind((Element) n).equals("comment"))
                t.comment = row((Element) n, Default.commentColor);
        return t;
    }

    /** Characters of a row element; runs (s, span) bring their colour, the rest gets c. */
    private static Row row(Element e, Color c) {
        Row r = new Row(c);
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            // Direct text of the row takes the place colour c; a child element such as s or span
            // takes the colour after its first '#'.
            Color rc = c;
            if (n instanceof Element) {
                // The color attribute (XML s) and the style attribute (XHTML span) are joined, and
                // seven characters from '#' are decoded, e.g. style="color:#ff0000" gives
                // "#ff0000".
                String v = ((Element) n).getAttribute("color") + ((Element) n).getAttribute("style");
                if (v.indexOf('#') >= 0)
                    rc = Color.decode(v.substring(v.indexOf('#'), v.indexOf('#') + 7));
            } else if (n.getNodeType() != Node.TEXT_NODE && n.getNodeType() != Node.CDATA_SECTION_NODE)
                continue;
            // An element's getTextContent includes all nested text, so every character of a run
            // gets that run's colour.
            String s = n.getTextContent();
            for (int i = 0; i < s.length(); i++)
                r.append(new Symbol(s.charAt(i), rc));
        }
        return r;
    }

    // ------------------------------------------------------------------ writers

    /** XML by SKM_DTD_rich.dtd (rich: the colours of the runs) or SKM_DTD_plain.dtd. */
    void exportsXml(boolean rich) throws IOException {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        // The DOCTYPE names the rich or the plain DTD; importsFile never loads it.
        b.append("<!DOCTYPE sketch SYSTEM \"SKM_DTD_" + (rich ? "rich" : "plain") + ".dtd\">\n");
        writeScheme(b, sketchyText.main, "", false, rich);
        write(b);
    }

    /** The same tree as XHTML: every element a div of its class, runs as spans. */
    void exportsHtml(boolean rich) throws IOException {
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"/><title>");
        // The title is the file name alone, escaped.
        b.append(escape(new File(name).getName())).append("</title>\n<style>\n");
        // The style rules only affect display. importsFile reads the classes, attributes and span
        // styles, not these rules.
        b.append("div.sketch{border-left:2px solid #0000ff;margin:4px 0;padding-left:8px}\n");
        b.append("div.sketch>div.branch+div.branch{border-top:1px solid #0000ff}\n");
        b.append("div.branch>div.sketch{margin-left:24px}\n");
        b.append("div.row,div.comment{white-space:pre;min-height:1em}\n");
        b.append("div.comment{color:#008000}\ndiv.sketch>div.head{color:#0000ff}\n");
        b.append("div.branch>div.head{color:#ff00ff}\ndiv.member[type=\"1\"],div.arrow{color:#ff0000}\n");
        b.append("</style></head>\n<body>\n");
        writeScheme(b, sketchyText.main, "", true, rich);
        b.append("</body></html>\n");
        write(b);
    }

    private void write(StringBuilder b) throws IOException {
        // Written as UTF-8, replacing any existing file of that name.
        Files.write(new File(name).toPath(), b.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String open(String kind, String attrs, boolean html) {
        // open("head", " type=\"0\"", true) gives <div class="head" type="0">, and with html false
        // it gives <head type="0">. kind() reads both back as head.
        return html ? "<div class=\"" + kind + "\"" + attrs + ">" : "<" + kind + attrs + ">";
    }

    private static String close(String kind, boolean html) {
        return html ? "</div>" : "</" + kind + ">";
    }

    private static void writeScheme(StringBuilder b, Scheme s, String in, boolean html, boolean rich) {
        // The indent grows by two spaces for each nesting level. The attributes written are the
        // ones scheme() reads back.
        String kind = s instanceof Sketch ? "sketch" : "branch";
        b.append(in).append(open(kind, " type=\"" + s.type + "\" language=\"" + s.baseLanguage.type
                + "\" icon=\"" + s.icon + "\"", html)).append("\n");
        // Every row loop here starts its characters at index 1, so a size above 1 means the
        // comment has a character; empty comments are left out.
        if (s.comment.elements.size() > 1)
            b.append(in + "  ").append(row("comment", s.comment, html, rich)).append("\n");
        for (int i = 0; i < s.head.size(); i++)
            writeText(b, "head", " type=\"" + s.primitiveHead(i).type + "\"", s.primitiveHead(i).text, in + "  ", html, rich);
        for (int i = 0; i < s.body.size(); i++) {
            Object m = s.member(i);
            if (m instanceof Scheme)
                writeScheme(b, (Scheme) m, in + "  ", html, rich);
            else if (m instanceof Arrow)
                writeText(b, "arrow", " type=\"" + ((Arrow) m).type + "\" level=\"" + ((Arrow) m).level + "\"",
                        ((Arrow) m).text, in + "  ", html, rich);
            else
                writeText(b, "member", " type=\"" + ((Primitive) m).type + "\"", ((Primitive) m).text, in + "  ", html, rich);
        }
        b.append(in).append(close(kind, html)).append("\n");
    }

    private static void writeText(StringBuilder b, String kind, String attrs, Text t, String in, boolean html, boolean rich) {
        // A text goes on one line: its open tags, rows, optional comment and close tags.
        b.append(in).append(open(kind, attrs, html)).append(open("text", "", html));
        for (int i = 0; i < t.rows.size(); i++)
            b.append(row("row", t.row(i), html, rich));
        if (t.comment.elements.size() > 1)
            b.append(row("comment", t.comment, html, rich));
        b.append(close("text", html)).append(close(kind, html)).append("\n");
    }

    /** A row element: rich, every run of one colour an s (HTML: span); plain, its characters. */
    private static String row(String kind, Row r, boolean html, boolean rich) {
        StringBuilder b = new StringBuilder(open(kind, "", html));
        Color run = null;
        for (int i = 1; i < r.elements.size(); i++) {
            Symbol sy = (Symbol) r.elements.elementAt(i);
            // Rich mode opens a new run whenever the colour changes. "ab" in red then "c" in blue
            // give <s color="#ff0000">ab</s><s color="#0000ff">c</s>. Plain mode writes bare
            // characters, which row() reads back in the place colour.
            if (rich && !sy.color.equals(run)) {
                if (run != null)
                    b.append(html ? "</span>" : "</s>");
                run = sy.color;
                b.append(html ? "<span style=\"color:" + hex(run) + "\">" : "<s color=\"" + hex(run) + "\">");
            }
            b.append(escape(String.valueOf(sy.c)));
        }
        if (run != null)
            b.append(html ? "</span>" : "</s>");
        return b.append(close(kind, html)).toString();
    }

    private static String hex(Color c) {
        // Two lowercase hex digits per channel; alpha is not written.
        return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
    }

    private static String escape(String s) {
        // & is replaced first so the & of the entities added after it is not escaped again.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The head and member rows of s and inside it, each with its indent (and an arrow's mark). */
    private static void lines(Scheme s, Vector out) {
        // Levels 1 and below get no indent, and each deeper level adds tabSpaces spaces: level 3
        // with tabSpaces 4 gives 8. Comments are not listed.
        String in = " ".repeat(Math.max(0, s.level() - 1) * Default.tabSpaces);
        for (int i = 0; i < s.head.size(); i++)
            lines(s.primitiveHead(i).text, in, out);
        for (int i = 0; i < s.body.size(); i++) {
            Object m = s.member(i);
            if (m instanceof Scheme)
                lines((Scheme) m, out);
            else
                lines(((Primitive) m).text, in + (m instanceof Arrow ? "[" + ((Arrow) m).level + "]<---" : ""), out);
        }
    }

    private static void lines(Text t, String prefix, Vector out) {
        for (int i = 0; i < t.rows.size(); i++)
            out.addElement(new Object[] {i == 0 ? prefix : prefix.replaceAll("\\S", " "), t.row(i)});
    }

    /** Every head and member row a line, indented Default.tabSpaces spaces a level. */
    void writesText() throws IOException {
        Vector v = new Vector();
        lines(sketchyText.main, v);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < v.size(); i++) {
            Object[] l = (Object[]) v.elementAt(i);
            // Each entry is the prefix, then the Row appended through its toString.
            b.append(l[0]).append(l[1]).append("\n");
        }
        write(b);
    }

    /** A LaTeX document of the lines of writesText; rich with their colours. */
    void printsTex(boolean rich) throws IOException {
        Vector v = new Vector();
        lines(sketchyText.main, v);
        StringBuilder b = new StringBuilder("\\documentclass{article}\n\\usepackage[utf8]{inputenc}\n");
        b.append("\\usepackage{xcolor}\n\\usepackage{alltt}\n\\begin{document}\n\\begin{alltt}\n");
        for (int i = 0; i < v.size(); i++) {
            Object[] l = (Object[]) v.elementAt(i);
            Row r = (Row) l[1];
            b.append(tex((String) l[0]));
            // The outer loop covers a row run by run. In plain mode the inner test is always true,
            // so the whole row is one run with no colour command.
            for (int j = 1; j < r.elements.size(); ) {
                Color c = ((Symbol) r.elements.elementAt(j)).color;
                String run = "";
                for (; j < r.elements.size() && (!rich || c.equals(((Symbol) r.elements.elementAt(j)).color)); j++)
                    run += ((Symbol) r.elements.elementAt(j)).c;
                // A red run "ab" becomes \textcolor[RGB]{255,0,0}{ab}.
                b.append(rich ? "\\textcolor[RGB]{" + c.getRed() + "," + c.getGreen() + "," + c.getBlue()
                        + "}{" + tex(run) + "}" : tex(run));
            }
            b.append("\n");
        }
        b.append("\\end{alltt}\n\\end{document}\n");
        write(b);
    }

    /** In alltt only the backslash and the braces are special. */
    private static String tex(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A brace becomes \char123{}, which prints the character by its code inside alltt.
            b.append(c == '\\' || c == '{' || c == '}' ? "\\char" + (int) c + "{}" : String.valueOf(c));
        }
        return b.toString();
    }

    /** The painted sketch as PostScript, through the print stream service, a page after page. */
    void printsPostScript() throws IOException {
        DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
        // The first factory that turns Printable output into PostScript is used; without one, no
        // file is opened.
        StreamPrintServiceFactory[] f = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(flavor,
                "application/postscript");
        if (f.length == 0)
            throw new IOException("No PostScript print service");
        View v = sketchyText.main.view;
        Printable p = (g, pf, page) -> {
            // Page n shows the plan from n times the page height. Height 700 and a view ending at
            // 1500 give pages 0, 1 and 2, and page 3 would start at 2100, which ends the job.
            int h = (int) pf.getImageableHeight();
            if (page * h >= v.y + v.height)
                return Printable.NO_SUCH_PAGE;
            g.translate((int) pf.getImageableX(), (int) pf.getImageableY() - page * h);
            v.paint(g);
            return Printable.PAGE_EXISTS;
        };
        // The stream is closed even when printing fails. A PrintException becomes an IOException
        // for the caller's dialog.
        try (OutputStream out = new FileOutputStream(name)) {
            f[0].getPrintService(out).createPrintJob().print(new SimpleDoc(p, flavor, null),
                    new HashPrintRequestAttributeSet());
        } catch (PrintException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** True when path is a file. */
    static boolean onOlemasFail(String path) {
        // False for a directory or a missing path.
        return new File(path).isFile();
    }

    /** Copies a file; a missing source is only logged. */
    static void kopeerida(String from, String to) {
        try {
            // An existing target is replaced. Every IOException is printed to standard output and
            // not rethrown.
            Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.out.println("AmFile.kopeerida: " + from + " not copied: " + e);
        }
    }
}
