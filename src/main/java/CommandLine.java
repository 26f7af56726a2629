/**
 * Runs a program and gives its output lines.
 */
class CommandLine {

    /** Runs cmd; its lines as "OUTPUT>line" and "ERROR>line", then "ExitValue: N". */
    String exec(String[] cmd) {
        StringBuffer out = new StringBuffer();
        StringBuffer err = new StringBuffer();
        try {
            Process p = Runtime.getRuntime().exec(cmd);
            // the error lines are read beside the output, so neither pipe fills up
            Thread t = new Thread(() -> read(p.getErrorStream(), "ERROR>", err));
            t.start();
            read(p.getInputStream(), "OUTPUT>", out);
            t.join();
            out.append(err).append("ExitValue: ").append(p.waitFor());
        } catch (Exception e) {
            out.append("ERROR>").append(e.getMessage()).append("\nExitValue: -1");
        }
        return out.toString();
    }

    private static void read(java.io.InputStream in, String prefix, StringBuffer sb) {
        try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(in))) {
            for (String line = r.readLine(); line != null; line = r.readLine())
                sb.append(prefix).append(line).append("\n");
        } catch (java.io.IOException e) {
        }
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
