/**
 * The engine that runs the program textualized into the temp folder.
 */
class AmadeusListener {
    String enginePath = "";
    String command = "python3";

    boolean hasFileName() {
        return false;
    }

    String getFileName() {
        return Default.tempDirectory + Default.peaprogrammiNimi;
    }
}
