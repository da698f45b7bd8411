// Stand-in for Minecraft's Items (class_1802): the registry's entries for the ids the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = get("air");
    public static final class_1792 field_20391 = get("stone");
    public static final class_1792 field_8106 = get("chest");
    public static final class_1792 field_8107 = get("arrow");
    public static final class_1792 field_8239 = get("hopper");
    public static final class_1792 field_8353 = get("red_terracotta");
    public static final class_1792 field_8581 = get("lime_stained_glass_pane");
    public static final class_1792 field_8638 = get("cauldron");
    public static final class_1792 field_8687 = get("emerald");
    public static final class_1792 field_8788 = get("oak_sign");
    public static final class_1792 field_8871 = get("gray_stained_glass_pane");
    public static final class_1792 field_8878 = get("dropper");
    public static final class_1792 field_8879 = get("red_stained_glass_pane");
    public static final class_1792 field_8895 = get("map");

    private class_1802() {
    }

    /**
     * Looks each id up rather than registering it as Minecraft's Items does, so the registry must
     * already hold it.
     */
    private static class_1792 get(String path) {
        return class_7923.field_41178.method_63535(class_2960.method_60655("minecraft", path));
    }
}
