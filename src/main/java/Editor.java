import java.util.Stack;
import java.util.Vector;

/**
 * Changes of the tree of a text; each sets sketchyText.affected and puts the caret in a sensible
 * place.
 */
class Editor {
    SketchyText sketchyText;
    Caret caret;
    Stack stack = new Stack();

    Editor(SketchyText sketchyText) {
        this.sketchyText = sketchyText;
        caret = new Caret(sketchyText.main);
    }

    void insertPrimitive(Scheme scheme, int n, PrimitiveMember pm) {
    }

    void insertMembers(Branch branch, int n, Vector V) {
    }

    void insertHeads(Scheme scheme, int n, Vector V) {
    }

    void insertElements(Vector V) {
    }

    void insertRows(Vector V) {
    }

    void cutMembers(Branch branch, int a, int b) {
    }

    void cutHeads(Scheme scheme, int a, int b) {
    }

    void cutPrimitive(Scheme scheme, Primitive p) {
    }

    void cutFromRow(Row row, int a, int b, boolean wholeRow) {
    }

    void cutFromText(Text text, Row row1, int a, Row row2, int b, boolean wholeRow) {
    }

    void deleteScheme(Scheme s) {
    }

    void empty(Row row) {
    }

    void empty(Text text) {
    }

    Sketch group2simple(Selection sel) {
        return null;
    }

    boolean toggleScheme(Scheme s) {
        return false;
    }

    Sketch encloseOuter(Sketch s) {
        return null;
    }

    void incrementArrow(Arrow a, int d) {
    }

    void splitRowAtCaret() {
    }

    void toggleColorInRow(Selection sel, Row row, int a, int b) {
    }

    void toggleColorInText(Selection sel, Text text, Row row1, int a, Row row2, int b) {
    }

    void toggleColorInPrimitive(Selection sel) {
    }
}
