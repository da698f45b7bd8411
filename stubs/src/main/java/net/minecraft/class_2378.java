// Stand-in for Minecraft's Registry (class_2378): ids to values and back.
package net.minecraft;

import java.util.stream.Stream;

public interface class_2378<T> {
    Stream<T> method_10220();

    class_2960 method_10221(T value);

    T method_63535(class_2960 id);
}
