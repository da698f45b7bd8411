/*
 * Writes a save file by hand, loads it through a new server and checks the parsed orders, then
 * saves and loads again to show that the written lines read back the same. Each line is the
 * player, the order id, a number, and comma-separated items of namespace:path:requested with
 * optional price, delivered and completion fields. The blank line, the malformed line and the
 * unknown item are skipped.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderItem;
import com.example.donutorders.data.OrderRepository;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The line format of data/donut_orders.txt. */
class OrderRepositoryTest {
    private static final UUID PLAYER = UUID.fromString("00000000-0000-0000-0000-000000000001");
    private static final UUID OLD = UUID.fromString("00000000-0000-0000-0000-00000000000a");
    private static final UUID NEW = UUID.fromString("00000000-0000-0000-0000-00000000000b");
    private static final UUID LATEST = UUID.fromString("00000000-0000-0000-0000-00000000000c");

    @TempDir
    Path dir;

    /**
     * A new server on the same folder is how the second check reloads from the file.
     */
    private MinecraftServer server() {
        return new MinecraftServer(dir) {
            @Override
            public boolean method_3816() {
                return false;
            }
        };
    }

    /**
     * Orders come back as LATEST, NEW, OLD: the reverse of their file order, and of their third
     * fields 300, 200, 100.
     */
    private static void check(List<OrderData> orders) {
        assertEquals(List.of(LATEST, NEW, OLD), orders.stream().map(OrderData::getId).toList());
        OrderItem defaults = orders.get(2).getItems().getFirst();
        // Missing fields fill in as price 50, delivered equal to requested, and completion equal
        // to the line's third field.
        assertEquals(List.of(10, 50, 10, 100L), List.of(defaults.getRequested(), defaults.getPriceEach(), defaults.getDelivered(), defaults.getCompletedAt()));
        List<OrderItem> items = orders.get(1).getItems();
        assertEquals(1, items.size(), "the unknown item is skipped");
        OrderItem infinite = items.getFirst();
        // Requested 0 with price 7 keeps delivered at 0 and takes completion 200 from the line.
        assertEquals(List.of(0, 7, 0, 200L), List.of(infinite.getRequested(), infinite.getPriceEach(), infinite.getDelivered(), infinite.getCompletedAt()));
        assertTrue(orders.get(1).isConfirmed());
    }

    @Test
    void readsDefaultsSkipsUnknownItemsAndAMalformedLineAndRoundTrips() throws Exception {
        Files.createDirectories(dir.resolve("data"));
        Files.write(dir.resolve("data").resolve("donut_orders.txt"), List.of(
            PLAYER + "|" + OLD + "|100|minecraft:stone:10",
            "",
            PLAYER + "|" + NEW + "|200|minecraft:no_such_item:5:1:5:9,minecraft:diamond:0:7",
            "not-a-uuid|x|1|minecraft:stone:1",
            PLAYER + "|" + LATEST + "|300|minecraft:emerald:1:1:1:1"));
        MinecraftServer first = server();
        check(OrderRepository.get(first).getOrders(PLAYER));

        assertTrue(OrderRepository.get(first).saveAndCheck(first));
        check(OrderRepository.get(server()).getOrders(PLAYER));
    }
}
