/**
 * A scheme whose body holds branches. Types: 0 simple, 1 loop, 2 module.
 */
class Sketch extends Scheme {

    Sketch(byte type, Branch first, BaseLanguage bl) {
        this.type = type;
        baseLanguage = bl;
        if (first != null)
            add(first);
    }

    Branch branch(int i) {
        return (Branch) body.elementAt(i);
    }

    Sketch makeCopy() {
        Sketch s = new Sketch(type, null, baseLanguage);
        copyInto(s);
        return s;
    }

    Sketch makeCopyRecurs() {
        return makeCopy();
    }

    /** Replaces this sketch in its parent branch by the members of its first branch. */
    void open() {
        Scheme p = parent;
        int i = p.body.indexOf(this);
        p.removeMember(i);
        Branch b = branch(0);
        for (int j = 0; j < b.body.size(); j++)
            p.insert(b.member(j), i + j);
    }

    boolean isMono() {
        return body.size() == 1;
    }

    boolean containsSubsketch() {
        for (int i = 0; i < body.size(); i++)
            for (int j = 0; j < branch(i).body.size(); j++)
                if (branch(i).member(j) instanceof Sketch)
                    return true;
        return false;
    }

    /** True when a module (type 2) sketch stands anywhere inside. */
    boolean containsModule() {
        for (int i = 0; i < body.size(); i++)
            for (int j = 0; j < branch(i).body.size(); j++) {
                Object m = branch(i).member(j);
                if (m instanceof Sketch && (((Sketch) m).type == 2 || ((Sketch) m).containsModule()))
                    return true;
            }
        return false;
    }

    /** True when an arrow inside reaches level or further out. */
    boolean hasLeavingArrows(int level) {
        for (int i = 0; i < body.size(); i++)
            for (int j = 0; j < branch(i).body.size(); j++) {
                Object m = branch(i).member(j);
                if (m instanceof Arrow && ((Arrow) m).level <= level)
                    return true;
                if (m instanceof Sketch && ((Sketch) m).hasLeavingArrows(level))
                    return true;
            }
        return false;
    }

    /** Headless, one branch, primitives only. */
    boolean isPlainText() {
        return isHeadless() && isMono() && !containsSubsketch();
    }
}
