/**
 * A place in the tree. noInRow == 0 marks a whole object: the scheme (row = its comment) or the
 * primitive (row = its first row). noInRow >= 1 is the place before element noInRow of row: in the
 * scheme comment when primitive is null, else in the primitive's text or its comment.
 */
class Cursor {
    Scheme scheme;
    Primitive primitive;
    Text text;
    Row row;
    int noInRow;

    Cursor() {
    }

    Cursor(Scheme scheme) {
        this.scheme = scheme;
        row = scheme.comment;
    }

    Cursor(Scheme scheme, Primitive primitive) {
        this.scheme = scheme;
        this.primitive = primitive;
        text = primitive.text;
        row = text.row(0);
    }

    boolean inBody() {
        return primitive != null && scheme.body.contains(primitive);
    }

    boolean inHead() {
        return primitive != null && scheme.head.contains(primitive);
    }

    void moveToTextComment() {
        row = text.comment;
        noInRow = 1;
    }
}
