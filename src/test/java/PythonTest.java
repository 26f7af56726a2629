/*
 * Converts Python text into sketches and back outside any frame. sketchify() loads lines into a
 * source text (dropping its initial empty member) and converts them with BaseLanguage_AlgPython
 * into a new destination. textualize() runs the main sketch's own base language back to text and
 * joins the destination's primitive lines. The tests cover splitting a primitive, detecting Python
 * block heads, and the tree, text, reduce and normalize results for PROGRAM.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Primitive and the Python base language on a text built in code (issue 2). */
public class PythonTest {
    /**
     * A comment line, a def with a nested if/else and return, a blank line, and a for loop with a
     * trailing comment.
     */
    static final String PROGRAM = "# sum\ndef f(x):\n    if x > 0:\n        y = 1\n    else:\n        y = 2\n    return y\n\n"
            + "for i in range(3):  # loop\n    print(f(i))\n";

    static SketchyText sketchify(String program) {
        SketchyText src = new SketchyText(null);
        Branch b = src.main.branch(0);
        b.removeMember(0);
        for (String line : program.split("\n"))
            b.add(TestSupport.member(line));
        SketchyText dst = new SketchyText(null);
        // sketchify reports success with true; the test fails otherwise.
        assertTrue(new BaseLanguage_AlgPython().sketchify(src, dst, null));
        return dst;
    }

    static String textualize(Sketch main) {
        SketchyText src = new SketchyText(null);
        src.main = main;
        SketchyText dst = new SketchyText(null);
        assertTrue(main.baseLanguage.textualize(src, dst, null));
        String s = "";
        for (int i = 0; i < dst.main.branch(0).body.size(); i++)
            s += ((PrimitiveMember) dst.main.branch(0).member(i)).text + "\n";
        return s;
    }

    @Test
    public void primitiveSplitAndPythonHeads() {
        Branch b = new Branch((byte) 0, new BaseLanguage0());
        // The branch's first member starts with one empty row, so inserting r1 to r4 at rows 1 to
        // 4 gives the rows "", r1, r2, r3, r4.
        PrimitiveMember pm = (PrimitiveMember) b.member(0);
        for (int i = 1; i < 5; i++)
            pm.text.insert(new Row("r" + i, Default.foregroundColor), i);
        pm.text.comment = new Row("c", Default.commentColor);
        // Splitting at row 2 keeps rows 0 and 1 ("\nr1") in pm and moves r2 to r4 into a new
        // member right after it.
        pm.split(b, 2);
        assertEquals("\nr1", pm.text.toString());
        assertEquals("", pm.text.comment.toString());
        assertEquals("r2\nr3\nr4", ((PrimitiveMember) b.member(1)).text.toString());
        // Both calls leave the branch unchanged, so it still has 2 members.
        pm.split(b, 2); // no row 2 any more
        pm.type = 1;
        pm.split(b, 1); // only simple texts split
        assertEquals(2, b.body.size());

        // "if(x" counts as an if head, while "iffy" does not; leading spaces and a colon are
        // ignored; a decorator is skipped to reach def or class; a bare "while" is a head, and an
        // assignment gives null.
        String[][] cases = {{"if(x", "if"}, {"iffy", null}, {"  else:", "else"}, {"@dec def f():", "def"},
            {"@dec class A:", "class"}, {"while", "while"}, {"x = 1", null}};
        for (String[] c : cases)
            assertEquals(c[0], c[1], TestSupport.member(c[0]).onPythonPäiseAlgus());
    }

    @Test
    public void sketchifyTextualizeReduceNormalize() {
        Sketch main = sketchify(PROGRAM).main;
        Branch b = main.branch(0);
        assertEquals(3, b.body.size()); // comment line, def (with the blank line after it), for
        // A comment-only line becomes an empty primitive, whose comment keeps the space after "#".
        assertEquals("", ((PrimitiveMember) b.member(0)).text.toString());
        assertEquals(" sum", ((PrimitiveMember) b.member(0)).text.comment.toString());
        Sketch def = (Sketch) b.member(1);
        assertEquals("def f(x)", def.primitiveHead(0).text.toString());
        // A def head is shown in a single colour and gets type 2 and an icon.
        assertTrue(def.primitiveHead(0).text.isMonochrome(Default.sketchHeadColor));
        assertEquals(2, def.type);
        assertTrue(def.icon);
        Sketch ifBlock = (Sketch) def.branch(0).member(0);
        assertEquals("if x > 0", ifBlock.primitiveHead(0).text.toString());
        assertEquals("y = 1", ((PrimitiveMember) ifBlock.branch(0).member(0)).text.toString());
        assertEquals("return y", ((PrimitiveMember) def.branch(0).member(2)).text.toString());
        Sketch loop = (Sketch) b.member(2);
        assertEquals("for i in range(3)", loop.primitiveHead(0).text.toString());
        assertEquals(" loop", loop.primitiveHead(0).text.comment.toString());

        // the destination's own empty member ends up as a blank line of the last block
        String indented = " #sum\ndef f(x):\n        if x > 0:\n                y = 1 \n        else:\n                y = 2 \n"
                + "        return y \n         \nfor i in range(3): #loop\n        print(f(i)) \n         \n";
        assertEquals(indented, textualize(main));

        // reduce merges a one-line block into its head line; a commented head or a return stays
        main.baseLanguage.reduce(main);
        PrimitiveMember merged = (PrimitiveMember) def.branch(0).member(0);
        // The merged if line is a primitive of type 5, the type normalize looks for.
        assertEquals(5, merged.type);
        assertEquals("if x > 0: y = 1", merged.text.toString());
        assertEquals(3, def.branch(0).body.size()); // the blank line is gone
        // Normalize rebuilds the block, and its body line returns to type 0.
        main.baseLanguage.normalize(main);
        Sketch again = (Sketch) def.branch(0).member(0);
        assertEquals("if x > 0", again.primitiveHead(0).text.toString());
        assertEquals("y = 1", ((PrimitiveMember) again.branch(0).member(0)).text.toString());
        assertEquals(0, ((PrimitiveMember) again.branch(0).member(0)).type);
        // a '#' inside a string literal stays code
        assertEquals("c = \"#f\" #c\nif s == '#':\n        p(\"\\\"#\") \n         \n",
                textualize(sketchify("c = \"#f\" # c\nif s == '#':\n    p(\"\\\"#\")").main));
    }
}
