/**
 * A head primitive of a sketch or branch.
 */
class PrimitiveHead extends Primitive {

    PrimitiveHead(byte type, Text text) {
        super(type, text);
    }

    PrimitiveHead makeCopy() {
        return new PrimitiveHead(type, text.makeCopy());
    }
}
