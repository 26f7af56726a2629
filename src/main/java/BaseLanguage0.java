/**
 * The language without rules: "None" (type 3), the language of new texts.
 */
class BaseLanguage0 extends BaseLanguage {

    BaseLanguage0() {
        this((byte) 3);
    }

    BaseLanguage0(byte type) {
        this.type = type;
    }
}
