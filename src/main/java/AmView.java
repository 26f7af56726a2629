/**
 * The editor's view: View with the zoom step.
 */
class AmView extends View {
    static float sizeFactorStep = Default.viewSizeFactorMultiplier;

    AmView(Scheme scheme) {
        super(scheme);
    }
}
