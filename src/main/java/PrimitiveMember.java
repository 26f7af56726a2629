/**
 * A primitive of a branch body.
 */
class PrimitiveMember extends Primitive {

    PrimitiveMember(byte type, Text text) {
        super(type, text);
    }

    PrimitiveMember makeCopy() {
        return new PrimitiveMember(type, text.makeCopy());
    }

    /** Like onPythonPäiseAlgus, for the lines that end a block: break, continue, return, raise, pass. */
    String onPython_katkestAlgus() {
        String[] alg = {"break", "continue", "return", "raise", "pass"};
        String[] dd = {"(", "[", " ", ":", "'", "\"", ";"};
        String riba = text.toString().trim();
        for (int n = 0; n < alg.length; n++) {
            if (riba.equals(alg[n]))
                return alg[n];
            for (int d = 0; d < dd.length; d++)
                if (riba.startsWith(alg[n] + dd[d]))
                    return alg[n];
        }
        return null;
    }
}
