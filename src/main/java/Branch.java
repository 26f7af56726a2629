/**
 * A scheme of a sketch whose body holds primitives and sketches. It starts with one empty member.
 */
class Branch extends Scheme {

    Branch(byte type, BaseLanguage bl) {
        this.type = type;
        baseLanguage = bl;
        add(new PrimitiveMember(Primitive.SIMPLE, new Text()));
    }

    Branch makeCopy() {
        Branch b = new Branch(type, baseLanguage);
        copyInto(b);
        return b;
    }
}
