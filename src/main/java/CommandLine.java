/**
 * Runs a program and gives its output lines.
 */
class CommandLine {

    String exec(String[] cmd) {
        return "";
    }

    static String[] toArray(String s) {
        return toArray(s, " ");
    }

    static String[] toArray(String s, String delims) {
        java.util.StringTokenizer t = new java.util.StringTokenizer(s, delims);
        String[] a = new String[t.countTokens()];
        for (int i = 0; i < a.length; i++)
            a[i] = t.nextToken();
        return a;
    }
}
