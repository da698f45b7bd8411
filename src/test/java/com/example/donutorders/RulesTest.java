/*
 * Screen-free checks of the rules behind the menus: how amounts, delivery lines, totals and the
 * delete timer are written, how items split into stacks and how collecting lowers delivered, how
 * the catalog filters, searches and sorts, and how the per-player modes cycle.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderItem;
import com.example.donutorders.data.SessionState;
import com.example.donutorders.data.SessionState.FilterMode;
import com.example.donutorders.data.SessionState.SortMode;
import com.example.donutorders.util.ItemCatalog;
import com.example.donutorders.util.OrderDisplay;
import com.example.donutorders.util.OrderStacks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The display, stack, catalog and session rules the menus rest on. */
class RulesTest {
    @Test
    void orderDisplayShowsInfinityExactThousandsLongTotalsAndTheDeleteTimer() {
        assertEquals("∞", OrderDisplay.amount(0));
        // Only exact thousands shorten: 2000 becomes 2K, while 2500 stays as it is.
        assertEquals("2K", OrderDisplay.amount(2000));
        assertEquals("2500", OrderDisplay.amount(2500));
        assertEquals("∞/∞ Delivered", OrderDisplay.deliveryLine(-1, 5));
        assertEquals("3/2K Delivered", OrderDisplay.deliveryLine(2000, 3));
        assertEquals("0/5 Delivered", OrderDisplay.deliveryLine(5, 0));
        // 100 000 × 50 000 = 5 000 000 000 is past the int range, so the total is a long. A
        // negative price gives 0.
        assertEquals(5_000_000_000L, OrderDisplay.totalPrice(100_000, 50_000));
        assertEquals(0L, OrderDisplay.totalPrice(10, -5));
        long now = 1_000_000_000_000L;
        assertEquals("64d 0h Until Order deletes", OrderDisplay.deleteTimer(0, now));
        // Ninety minutes left show as 0d 1h, so partial hours are cut off. A timestamp of 1, long
        // past, shows 0d 0h rather than a negative time.
        assertEquals("0d 1h Until Order deletes", OrderDisplay.deleteTimer(now - OrderDisplay.DELETE_AFTER_MILLIS + 90 * 60_000L, now));
        assertEquals("0d 0h Until Order deletes", OrderDisplay.deleteTimer(1, now));
    }

    @Test
    void infiniteItemsStackSplittingAndDeliveredNeverBelowZero() {
        // Requested 0 makes an item infinite and complete at once, with delivered 0 and a display
        // stack of 1. By contrast, 100 requested shows a stack of 64.
        OrderItem infinite = new OrderItem(class_1802.field_20391, 0, 5);
        assertTrue(infinite.isInfinite() && infinite.isComplete());
        assertEquals(0, infinite.getDelivered());
        assertEquals(1, infinite.toDisplayStack().method_7947());
        assertEquals(64, new OrderItem(class_1802.field_20391, 100, 1).toDisplayStack().method_7947());

        OrderData order = new OrderData(UUID.randomUUID(), UUID.randomUUID(), new ArrayList<>(), 0);
        order.getItems().add(new OrderItem(class_1802.field_20391, 130, 1));
        order.getItems().add(new OrderItem(class_1802.field_8788, 20, 1));
        // 130 of the first item split into 64, 64 and 2. The second item's 20 split into 16 and 4,
        // by its own stack limit.
        assertEquals(List.of(64, 64, 2, 16, 4), OrderStacks.expand(order).stream().map(class_1799::method_7947).toList());
        // Delivered starts equal to requested. A negative removal changes nothing, and a removal
        // past the delivered amount stops at 0.
        OrderStacks.removeDeliveredFromFirst(order, -7);
        assertEquals(130, order.getItems().getFirst().getDelivered());
        OrderStacks.removeDeliveredFromFirst(order, 500);
        assertEquals(0, order.getItems().getFirst().getDelivered());

        order.setSingleItem(class_1802.field_20391, 0, 1, 0);
        assertEquals(10_000, OrderStacks.expand(order).size());
        OrderStacks.removeDeliveredFromFirst(order, 5);
        assertTrue(order.getItems().getFirst().isInfinite() && order.getItems().getFirst().getCompletedAt() == 1);
    }

    @Test
    void catalogFiltersByCategorySearchesNameOrIdAndSortsZToA() {
        List<class_1792> tools = ItemCatalog.filtered("", SortMode.AZ, FilterMode.TOOLS);
        assertTrue(tools.contains(class_7923.field_41178.method_63535(net.minecraft.class_2960.method_60655("minecraft", "shears"))));
        assertTrue(tools.stream().map(ItemCatalog::itemName).allMatch(n -> n.matches(".*([Aa]xe|Hoe|Shovel|Shears|Fishing Rod)")));
        assertTrue(ItemCatalog.filtered("", SortMode.AZ, FilterMode.POTIONS).stream().map(ItemCatalog::itemName).toList()
            .containsAll(List.of("Potion", "Splash Potion", "Lingering Potion")));
        // The search is trimmed and ignores case, and the hyphen does not stop a match. A full
        // item id also matches, within the chosen filter.
        assertEquals(List.of("Dark Oak Planks", "Oak Planks"), ItemCatalog.filtered(" oak-PLANK ", SortMode.AZ, FilterMode.ALL).stream().map(ItemCatalog::itemName).toList());
        assertEquals(List.of("Oak Planks"), ItemCatalog.filtered("minecraft:oak_planks", SortMode.AZ, FilterMode.BLOCKS).stream().map(ItemCatalog::itemName).toList());
        List<class_1792> az = new ArrayList<>(ItemCatalog.filtered("", SortMode.AZ, FilterMode.ALL));
        List<class_1792> za = ItemCatalog.filtered("", SortMode.ZA, FilterMode.ALL);
        // More than 225 items means over five catalog pages of 45, and ZA must be the exact
        // reverse of AZ.
        assertTrue(!az.contains(class_1802.field_8162) && az.size() > 5 * 45);
        assertEquals(az.reversed(), za);
    }

    @Test
    void sortAndFilterCycleAndWrapAround() {
        UUID player = UUID.randomUUID();
        // Sort has four modes: the first call moves from AZ to ZA, the third reaches Lowest Price,
        // and the fourth wraps back to AZ.
        assertEquals(SortMode.ZA, SessionState.cycleSort(player));
        SessionState.cycleSort(player);
        assertEquals("Lowest Price", SessionState.cycleSort(player).label());
        assertEquals(SortMode.AZ, SessionState.cycleSort(player));
        for (int i = 0; i < 4; i++) SessionState.cycleFilter(player);
        assertEquals("Combat", SessionState.getFilter(player).label());
        for (int i = 0; i < 4; i++) SessionState.cycleFilter(player);
        // Filter has nine modes: four steps reach Combat, and the ninth step wraps back to ALL.
        assertEquals(FilterMode.ALL, SessionState.cycleFilter(player));
    }
}
