// Stand-in for Minecraft's Style (class_2583): a text colour and italics, each possibly unset.
package net.minecraft;

/**
 * Holds only colour and italics, while Minecraft's Style also keeps bold, font, and click and
 * hover events.
 */
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);
    private final Integer color;
    private final Boolean italic;

    private class_2583(Integer color, Boolean italic) {
        this.color = color;
        this.italic = italic;
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, italic);
    }

    public class_2583 method_10977(class_124 formatting) {
        return new class_2583(formatting == null ? null : formatting.rgb, italic);
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, italic);
    }
}
