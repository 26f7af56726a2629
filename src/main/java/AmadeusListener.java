/**
 * The engine that runs the program textualized into the temp folder.
 */
class AmadeusListener {
    String enginePath = "";
    String command = "python3";

    /** True when the textualized program is in the temp folder. */
    boolean hasFileName() {
        return new java.io.File(getFileName()).exists();
    }

    String getFileName() {
        return Default.tempDirectory + Default.peaprogrammiNimi;
    }
}
