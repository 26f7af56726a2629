/**
 * A jump out to a level: type 2 solid (begin), 3 dashed (end).
 */
class Arrow extends PrimitiveMember {
    int level;

    Arrow(byte type, int level) {
        super(type, new Text(Default.arrowColor));
        this.level = level;
    }

    Arrow make_Copy() {
        Arrow a = new Arrow(type, level);
        a.text = text.makeCopy();
        return a;
    }

    PrimitiveMember makeCopy() {
        return make_Copy();
    }
}
