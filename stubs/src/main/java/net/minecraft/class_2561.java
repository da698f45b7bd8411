// Stand-in for Minecraft's Text (class_2561): styled text with siblings.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    /** The plain text of this and its siblings. */
    String getString();

    class_2583 method_10866();

    class_5250 method_27661();
}
