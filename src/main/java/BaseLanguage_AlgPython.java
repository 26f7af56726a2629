/*
 * Converts between sketch trees and indented Python-like text, and reshapes such trees. sketchify
 * copies each source line, splits off its # comment, then repeatedly folds each line ending in a
 * colon, with its deeper-indented followers, into a nested sketch until a pass folds nothing, and
 * finally trims all texts. textualize walks a tree back into flat lines, indenting eight spaces
 * per headed sketch and adding colons and # comments. normalize turns head-coloured line prefixes
 * into sketch heads, and reduce drops blank lines and collapses one-line sketches into single
 * lines. Static fields carry state between these steps.
 */
import java.awt.Toolkit;
import java.util.Enumeration;

class BaseLanguage_AlgPython extends BaseLanguage {
  /**
   * Backslash: inside a quoted string komm2komm skips the character after it, and
   * textualizePrimitive adds no trailing space to a line ending in it.
   */
  static final char BL = '\\';

  BaseLanguage_AlgPython() {
    type = 9;
  }

  @Override
  public void normalize(Sketch sk) {
    // Recursive over nested sketches. When a line's first row holds head-coloured symbols,
    // everything from position 1 up to the last such symbol moves into a new head Text, except a
    // final colon; one colon or space and then one more space are dropped, and the rest becomes
    // the only body line of a new sketch that replaces the line in place. Example: "while x: y =
    // 1" with "while x:" head-coloured becomes a sketch headed "while x" over the line "y = 1".
    Enumeration en = sk.body.elements();
    while (en.hasMoreElements()) {
      Branch br = (Branch) en.nextElement();
      for (int i = 0; i < br.body.size(); i++) {
        Object em = br.body.elementAt(i);
        if (em instanceof Sketch) {
          normalize((Sketch) em);
          continue;
        }
        PrimitiveMember pm = (PrimitiveMember) em;
        int sinine = viimaneSinine(pm);
        if (sinine == -1)
          continue;
        // the head-coloured start of the line becomes the head of a new sketch,
        // the rest of the line its body
        Branch nbr = new Branch((byte) 0, new BaseLanguage_AlgPython());
        Sketch nsk = new Sketch((byte) 0, nbr, new BaseLanguage_AlgPython());
        Text head = new Text(Default.sketchHeadColor);
        Row hr = head.row(0);
        Row pr = pm.text.row(0);
        // Each step reads position 1 because the previous removal shifted the next symbol there;
        // sinine - 1 steps move every symbol before the last head-coloured one.
        for (int j = 0; j < sinine - 1; j++) {
          pr.getElement(1);
          hr.append(pr.sy);
          pr.remove(1);
        }
        pr.getElement(1);
        // The last head-coloured symbol joins the head unless it is the colon separating head from
        // body.
        if (pr.sy.c != ':') {
          hr.append(pr.sy);
          pr.remove(1);
        }
        // drop the separating colon and spaces
        pr.getElement(1);
        if (pr.sy.c == ' ' || pr.sy.c == ':') {
          pr.remove(1);
          pr.getElement(1);
          if (pr.sy.c == ' ')
            pr.remove(1);
        }
        nbr.add(pm);
        pm.type = Primitive.SIMPLE;
        nbr.removeMember(0);
        head.trim();
        nsk.add(new PrimitiveHead((byte) 0, head));
        // Replacing at the same index means the loop goes on with the following original line; the
        // new sketch is not revisited.
        br.removeMember(i);
        br.insert(nsk, i);
      }
    }
  }

  // index of the last symbol in the first row that has the sketch head colour, or -1
  int viimaneSinine(PrimitiveMember pm) {
    Row r = pm.text.row(0);
    // Index 0 is never examined, so a row coloured only at position 0 counts as having no head
    // part.
    for (int j = r.elements.size() - 1; j > 0; j--) {
      r.getElement(j);
      if (r.sy != null && r.sy.color.equals(Default.sketchHeadColor))
        return j;
    }
    return -1;
  }

  @Override
  public boolean sketchify(SketchyText stext, SketchyText dtext, AmFrame frame) {
    // Stored in a static field shared by every instance.
    BaseLanguage_AlgPython.frame = frame;

    Sketch dsk = dtext.main;
    dsk.baseLanguage = new BaseLanguage_AlgPython();
    dsk.branch(0).baseLanguage = new BaseLanguage_AlgPython();

    // transferim primitivid:
    Branch sbr = stext.main.branch(0);
    Branch dbr = dsk.branch(0);
    transferPrimitives(sbr, dbr);

    // grupime skeemideks:
    do {
      // A pass does not look inside the sketches it has just built, so nested blocks are wrapped
      // in later passes; the loop stops after the first pass that wraps nothing.
      tehtiGruppeSkeemideks = false;
      grupidSkeemideks(dsk);
    } while (tehtiGruppeSkeemideks);

    trimmida(dsk);
    return true;
  }

  static void trimmida(Sketch dsk) {
    Branch dbr = dsk.branch(0);
    for (int i = 0; i < dbr.body.size(); i++) {
      Object mi = dbr.member(i);
      if (mi instanceof Sketch)
        trimmida((Sketch) mi);
      else ((PrimitiveMember)mi).text.trim();
    }
  }

  static void grupidSkeemideks(Sketch dsk) {
    Branch dbr = dsk.branch(0);
    for (int i = 0; i < dbr.body.size(); i++) {
      Object mi = dbr.member(i);
      if (mi instanceof Sketch)
        grupidSkeemideks((Sketch) mi);
      else { // primitiv
        PrimitiveMember headLine = (PrimitiveMember) mi;
        // Only a line that onPythonPäiseAlgus reports as a header start and whose trimmed text
        // ends in a colon opens a block.
        if (headLine.onPythonPäiseAlgus() == null)
          continue;
        String tekst = headLine.text.toString().trim();
        int headLevel = tase(headLine);
        if (!tekst.endsWith(":"))
          continue;
        int j;
        // Example: head "if a:" at level 0 followed by "    b = 1" (level 4), "" and "c" (level
        // 0): the blank line is skipped and "c" ends the scan, so j points at "c" and the block
        // runs from the head through the blank line.
        for (j = i + 1; j < dbr.body.size(); j++) {
          Object jmi = dbr.member(j);
          if (jmi instanceof Sketch)
            continue;
          PrimitiveMember jm = (PrimitiveMember) jmi;
          String jmt = jm.text.toString().trim();
          if (jmt.length() == 0)
            continue;
          // the block ends at the first non-empty line not indented deeper than the head:
          int level = tase(jm);
          if (level <= headLevel)
            break;
        }
        // If no line ends the block, j equals the body size and the block runs to the branch's
        // last member.
        PrimitiveMember lastLine = (PrimitiveMember) dbr.member(j - 1);
        Cursor alg = new Cursor(dbr, headLine);
        Cursor lõp = new Cursor(dbr, lastLine);
        Selection sel = new Selection(alg, lõp);

        Sketch us = sel.convert2simple(0, 0, new BaseLanguage_AlgPython());
        tehtiGruppeSkeemideks = true;
        Branch dbrus = us.branch(0);
        // The head is a trimmed copy of the block's first line, which is then removed from the
        // body so it appears only as the head.
        Text dxs = ((PrimitiveMember) dbrus.member(0)).text.makeCopy();
        dxs.trim();
        Row xr = dxs.row(0);
        xr.remove(xr.elements.size() - 1); // remove the trailing colon
        // A def or class head gives type 2 with icon set; more than three body members left after
        // removing the head line also set icon.
        if (dxs.toString().startsWith("def") || dxs.toString().startsWith("class")) {
          us.type = 2;
          us.icon = true;
        }
        dxs.setColor(Default.sketchHeadColor);
        us.add(new PrimitiveHead((byte) 0, dxs));
        Branch usb = us.branch(0);
        usb.removeMember(0);
        if (usb.body.size() > 3)
          us.icon = true;
        // Resuming at the new sketch's index makes the loop continue with the line after the
        // block.
        i = dbr.body.indexOf(us);
      }
    }
  }

  /**
   * Set whenever grupidSkeemideks builds a sketch; sketchify clears it before each pass and
   * repeats while it is true.
   */
  static boolean tehtiGruppeSkeemideks;

  /**
   * Counts leading space characters only, so a line starting with a tab has level 0. Example: "
   * x = 1" gives 4.
   */
  static int tase(PrimitiveMember m) {
    int tase = 0;
    String s = m.text.toString();
    for (int j = 0; j < s.length(); j++) {
      if (s.charAt(j) == ' ')
        tase++;
      else
        break;
    }
    return tase;
  }

  static void transferPrimitives(Branch sbr, Branch dbr) {
    // Each source member is cast to a primitive line; its copy keeps the same index in the
    // destination branch before its comment is split off.
    for (int i = 0; i < sbr.body.size(); i++) {
      PrimitiveMember mi = ((PrimitiveMember) sbr.member(i)).makeCopy();
      dbr.insert(mi, i);
      komm2komm(mi); // uus komm
    }
  }

  static void komm2komm(PrimitiveMember mi) {
    String s = mi.text.toString();
    // Splits at the first '#' outside a string literal. For example, "x = 1 # hi" gives code
    // "x = 1 " and comment " hi", and "c = '#f0f'" stays code.
    int j = -1;
    // quote holds the open quote character and is 0 outside a string; skipping the character after
    // a backslash keeps an escaped quote from closing the string.
    char quote = 0;
    for (int i = 0; i < s.length() && j == -1; i++) {
      char ch = s.charAt(i);
      if (quote != 0 && ch == BL)
        i++;
      else if (quote != 0 && ch == quote)
        quote = 0;
      else if (quote == 0 && (ch == '\'' || ch == '"'))
        quote = ch;
      else if (quote == 0 && ch == '#')
        j = i;
    }
    if (j == -1)
      return; // ei leidnud ühtegi komm-rida
    String c1 = s.substring(0, j);
    String c2 = s.substring(j + 1);
    // Inserting the code row at 0 pushes the row the new Text started with to index 1, where
    // remove(1) drops it. The '#' itself ends up in neither part.
    Text mt = new Text();
    mt.comment = new Row(c2, Default.commentColor);
    mt.insert(new Row(c1, Default.foregroundColor), 0);
    mt.remove(1);
    mi.text = mt;
  }

  static AmFrame frame;

  @Override
  public boolean textualize(SketchyText stext, SketchyText dtext, AmFrame frame)  {
    // leadingSpaces and br1 are static, so they are reset here; writeLine appends every produced
    // line to br1.
    leadingSpaces = "";
    BaseLanguage_AlgPython.frame = frame;
    Sketch ssk = stext.main;
    Sketch dsk = dtext.main;

    Branch sbr = ssk.branch(0);
    br1 = dsk.branch(0);
    br1.body.removeElementAt(0);
    int k = sbr.body.size();
    for (int i = 0; i < k; i++) {
      Object mi = sbr.member(i);
      if (mi instanceof Sketch)
        textualize((Sketch) mi);
      else
        textualizePrimitive((PrimitiveMember) mi);
    }
    setAll(dtext.main, ssk.baseLanguage.type);
    View.setAll(dtext.main, 10);
    return true;
  }

  /**
   * Eight spaces of indentation per headed nesting level.
   */
  static String nestingStep = "        ";
  static String leadingSpaces;
  static Branch br1;

  private void textualize(Sketch skl) {
    // A sketch whose comment starts with // is left out together with all its contents.
    if (skl.comment.toString().trim().startsWith("//"))
      return;
    if (!skl.isHeadless()) {
      String head = textualizeHead(skl);
      writeLine(head);
      // Headless sketches add no indentation and only headed ones remove it afterwards, so the
      // added and removed steps stay balanced.
      leadingSpaces = leadingSpaces + nestingStep;
    }
    Branch dbr = skl.branch(0);
    if (dbr.body.size() != 0) {
      int n = dbr.body.size();
      for (int i = 0; i < n; i++) {
        Object mi = dbr.member(i);
        if (mi instanceof Sketch)
          textualize((Sketch) mi);
        else
          textualizePrimitive((PrimitiveMember) mi);
      }
    }
    if (!skl.isHeadless())
      leadingSpaces = leadingSpaces.substring(0, leadingSpaces.length() - nestingStep.length());
    return;
  }

  private String textualizeHead(Sketch skl) {
    Text head = skl.primitiveHead(0).text;
    int k = head.rows.size();
    String skp = ""; // tervik pseudoprogrammirida, collectime kokku
    for (int i = 0; i < k; i++) {
      skp += head.row(i).toString();
    }
    String hc = head.comment.toString().trim();
    if (hc.length() != 0)
      hc = "#" + hc;
    String rline;
    // Rows are joined without separators and a colon is added only when missing. Example: head
    // "while x" with comment "loop" gives "while x: #loop"; "if a:" without comment gives "if a:".
    if (skp.trim().endsWith(":"))
      rline = (skp + " " + hc).trim(); // comment
    else
      // appendida ":"
      rline = (skp + ": " + hc).trim();
    return rline;
  }

  private void textualizePrimitive(PrimitiveMember pm) {
    Text text = pm.text;
    int k = text.rows.size();
    String skp = ""; // tervik pseudoprogrammirida, collectime kokku
    for (int i = 0; i < k; i++) { // multirow teksti üherealiseks
      skp += text.row(i).toString();
    }
    // Example: "x = 1" with comment "hi" becomes "x = 1 #hi"; a line ending in a backslash gets no
    // space, so without a comment the backslash stays last.
    if (!(  skp.endsWith(""+BL)  )) skp += " ";
    String hc = pm.text.comment.toString().trim();
    if (hc.length() != 0)
      hc = "#" + hc;
    String s = skp + hc;
    writeLine(s);
  }

  private void writeLine(String textualizedAndComment) {
    // The new Text's first row is removed so the indented line becomes its only row.
    Text text = new Text();
    text.rows.removeElementAt(0);
    text.rows.addElement(new Row(leadingSpaces + textualizedAndComment, Default.foregroundColor));
    br1.body.addElement(  new PrimitiveMember(Primitive.SIMPLE, text)  );
  }

  @Override
  public void reduce(Sketch sk) {
    
    // First, remove blank lines
    Enumeration en = sk.body.elements();
    while (en.hasMoreElements()) {
      Branch oldbranch = (Branch) en.nextElement();
      // A member with empty text and empty comment is removed unless it is the branch's only
      // member; i steps back because the next member has shifted into position i.
      for (int i = 0; i < oldbranch.body.size(); i++) {
        Object em = oldbranch.body.elementAt(i);
        if (em instanceof Sketch) {
          reduce((Sketch) em);
          continue;
        }
        PrimitiveMember pem = (PrimitiveMember) em;
        
        String pemtext = pem.text.toString().trim();
        String pemcomment = pem.text.comment.toString().trim();
        
        if (pemtext.length() == 0 && pemcomment.length() == 0) {
          if (oldbranch.body.size() != 1) {
            oldbranch.removeMember(i);
            i--;
          }
        } 
      }

    // then open sketches whose head and single line fit on one line
    for (int i = 0; i< oldbranch.body.size(); i++) {
      Object oldem = oldbranch.body.elementAt(i);
      if (oldem instanceof PrimitiveMember) continue;
      Sketch oldsk = (Sketch)oldem;
      if (oldsk.isHeadless()) continue;

      // A sketch is collapsed only when it has a head, no comment on sketch, branch or head, a
      // single-row head, no subsketch, and a single single-row line that is not already collapsed,
      // a break start or a header start.
      if (oldsk.comment.toString().trim().length() > 0) continue;
      
      Branch branch = oldsk.branch(0);
      
      if (branch.body.size() != 1) continue;
      if (branch.comment.toString().trim().length() > 0) continue;
      if (oldsk.containsSubsketch()) continue;
      PrimitiveMember pem = (PrimitiveMember) branch.member(0);
      if (pem.type == Primitive.REDUTSEERITUD_SKEEM) continue;
      if (pem.text.rows.size() != 1) continue;
      if (pem.onPython_katkestAlgus() != null) continue;
      if (pem.onPythonPäiseAlgus() != null) continue;
      
      Text pt = oldsk.primitiveHead(0).text;
      
      if ( pt.comment.toString().trim().length() != 0) continue;
      if ( pt.rows.size() != 1) continue;
      
      // After open(), position i is read back as the sketch's former line.
      oldsk.open();
      PrimitiveMember pi1 = 
          (PrimitiveMember) oldbranch.body.elementAt(i);
      Row pl = pt.row(0);
      Row pm1 = pi1.text.row(0);
      
      int k = 1;
      // Head symbols from position 1 on are inserted in front of the line, then a colon if the
      // head lacks one, then a space. Example: head "if a" over "b = 1" gives "if a: b = 1"; the
      // REDUTSEERITUD_SKEEM mark makes the check above skip the line later.
      for (int j = 1; j < pl.elements.size(); j++) {
        pl.getElement(j);
        if (pl.sy != null)
          pm1.insert(new Symbol(pl.sy.c, pl.sy.font, pl.sy.color), k++);
      }
      if (!pt.toString().trim().endsWith(":"))
        pm1.insert(new Symbol(':', pl.sy.font, Default.sketchHeadColor), k++);
      pm1.insert(new Symbol(' ', pl.sy.font, Default.foregroundColor), k++);
      
      pi1.type = Primitive.REDUTSEERITUD_SKEEM;
    }
  }
  }

  @Override
  byte nextSchemeType(Scheme s) {
    // Only type 0 can change: a headless mono sketch with a non-empty branch yields -1 and a
    // branch stays 0 silently; a multi-element comment, a missing parent, any other type-0 sketch
    // and every other type beep and keep their type.
    switch (s.type) {
      case 0:
        if (s.comment.elements.size() > 1) {
          Toolkit.getDefaultToolkit().beep();
          return 0;
        }
        if (s.parent == null) {
          Toolkit.getDefaultToolkit().beep();
          return 0;
        }
        if (s instanceof Branch)
          return 0;
          Sketch sk = (Sketch) s;
          if (sk.isMono() && s.isHeadless() && sk.branch(0).body.size() > 0) {
            return -1;
          }
          Toolkit.getDefaultToolkit().beep();
          return 0;
      default:
        Toolkit.getDefaultToolkit().beep();
        return s.type;
    }
  }

}
