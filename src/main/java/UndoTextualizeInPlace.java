/**
 * What Textualize in place changed: the sketch at pos of branch became members pos..n.
 */
class UndoTextualizeInPlace {
    Branch branch;
    Sketch source;
    int pos, n;
    boolean change;

    UndoTextualizeInPlace(Branch branch, Sketch source, int pos, int n, boolean change) {
        this.branch = branch;
        this.source = source;
        this.pos = pos;
        this.n = n;
        this.change = change;
    }
}
