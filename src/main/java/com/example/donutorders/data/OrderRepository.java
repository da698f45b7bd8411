/*
 * Holds every player's orders in memory, one instance per server, and persists them to one text
 * file. get loads the file on first use for a server and then reuses that instance. getOrders,
 * createOrder, findOrder and removeOrder work on the live per-player lists, and save writes them
 * all back. Each order is one pipe-separated line whose last field is a comma list of
 * colon-separated items.
 */
package com.example.donutorders.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OrderRepository {
    /**
     * One repository per server instance, so the file is read once per server; weak keys let a
     * stopped server go.
     */
    private static final Map<net.minecraft.server.MinecraftServer, OrderRepository> CACHE = new java.util.WeakHashMap<>();
    private final Map<UUID, List<OrderData>> ordersByPlayer = new HashMap<>();
    public static OrderRepository get(net.minecraft.server.MinecraftServer server) { return CACHE.computeIfAbsent(server, OrderRepository::load); }
    /**
     * Line format is player|order|createdAt|items; the split limit 4 keeps any further pipes in
     * the items part. A malformed line throws and is skipped; reading goes on with the next
     * line. Lists are sorted newest first, matching createOrder inserting at index 0.
     */
    private static OrderRepository load(net.minecraft.server.MinecraftServer server) { OrderRepository repository = new OrderRepository(); Path path = getPath(server); if (!Files.exists(path)) return repository; try { for (String line : Files.readAllLines(path, StandardCharsets.UTF_8)) { try { if (line.isBlank()) continue; String[] parts = line.split("\\|", 4); if (parts.length < 4) continue; UUID playerId = UUID.fromString(parts[0]); UUID orderId = UUID.fromString(parts[1]); long createdAt = Long.parseLong(parts[2]); List<OrderItem> items = parseItems(parts[3], createdAt); OrderData order = new OrderData(orderId, playerId, items, createdAt); order.setConfirmed(!items.isEmpty()); repository.ordersByPlayer.computeIfAbsent(playerId, ignored -> new ArrayList<>()).add(order); } catch (Exception ignored) { } } } catch (Exception ignored) { } for (List<OrderData> orders : repository.ordersByPlayer.values()) { orders.sort(Comparator.comparingLong(OrderData::getCreatedAt).reversed()); } return repository; }
    public void save(net.minecraft.server.MinecraftServer server) { saveAndCheck(server); }
    /**
     * Rewrites the whole file from memory, so removed orders vanish from it. Line order follows
     * map iteration, which does not matter because load re-sorts. Returns false when creating the
     * folder or writing fails.
     */
    public boolean saveAndCheck(net.minecraft.server.MinecraftServer server) { List<String> lines = new ArrayList<>(); for (Map.Entry<UUID, List<OrderData>> entry : ordersByPlayer.entrySet()) { UUID playerId = entry.getKey(); for (OrderData order : entry.getValue()) { lines.add(playerId + "|" + order.getId() + "|" + order.getCreatedAt() + "|" + serializeItems(order.getItems())); } } try { Files.createDirectories(getPath(server).getParent()); Files.write(getPath(server), lines, StandardCharsets.UTF_8); return true; } catch (IOException ignored) { return false; } }
    /**
     * An unknown player gets an empty list stored for them, so the result is always the live list
     * and edits to it are written by the next save.
     */
    public List<OrderData> getOrders(UUID playerId) { return ordersByPlayer.computeIfAbsent(playerId, ignored -> new ArrayList<>()); }
    /**
     * Inserting at index 0 keeps each list newest first.
     */
    public OrderData createOrder(UUID playerId, long createdAt) { OrderData o = OrderData.create(playerId, createdAt); getOrders(playerId).add(0, o); return o; }
    public java.util.Optional<OrderData> findOrder(UUID playerId, UUID orderId) { return getOrders(playerId).stream().filter(order -> order.getId().equals(orderId)).findFirst(); }
    public boolean removeOrder(UUID playerId, UUID orderId) { return getOrders(playerId).removeIf(order -> order.getId().equals(orderId)); }
    /**
     * Each item is namespace:path:requested:price:delivered:completedAt. Entries with fewer than
     * three fields are skipped, as are ids that don't resolve or resolve to class_1802.field_8162.
     * Missing fields default as follows: price is 50. Delivered equals requested, or 0 if
     * infinite. completedAt is 0 when a finite item has nothing delivered, else the order's
     * createdAt. For example, ns:path:16 yields 16 requested at 50 each, 16 delivered, completed
     * at createdAt.
     */
    private static List<OrderItem> parseItems(String encoded, long createdAt) { List<OrderItem> items=new ArrayList<>(); if (encoded==null||encoded.isBlank()) return items; for (String part : encoded.split(",")) { String[] itemParts = part.split(":"); if (itemParts.length < 3) continue; net.minecraft.class_2960 id = net.minecraft.class_2960.method_60655(itemParts[0], itemParts[1]); net.minecraft.class_1792 item = net.minecraft.class_7923.field_41178.method_63535(id); if (item == null || item == net.minecraft.class_1802.field_8162) continue; int requested = parseInt(itemParts,2,0); int price = parseInt(itemParts,3,50); int delivered = parseInt(itemParts,4,requested <= 0 ? 0 : requested); long completedAt = parseLong(itemParts,5,(delivered <= 0 && requested > 0) ? 0L : createdAt); items.add(new OrderItem(item, requested, price, delivered, completedAt)); } return items; }
    /**
     * The registry id supplies the namespace:path pair, followed by the four numbers. An empty
     * list becomes an empty string, which reads back as no items and so as unconfirmed.
     */
    private static String serializeItems(List<OrderItem> items) { return items.stream().map(item -> net.minecraft.class_7923.field_41178.method_10221(item.getItem()) + ":" + item.getRequested() + ":" + item.getPriceEach() + ":" + item.getDelivered() + ":" + item.getCompletedAt()).reduce((a, b) -> a + "," + b).orElse(""); }
    /**
     * Returns the fallback when the field is absent or not a number.
     */
    private static int parseInt(String[] values, int index, int fallback) {
    if (index >= values.length) return fallback;
    try { return Integer.parseInt(values[index]); }
    catch (Exception ignored) { return fallback; }
}
    private static long parseLong(String[] values, int index, long fallback) {
    if (index >= values.length) return fallback;
    try { return Long.parseLong(values[index]); }
    catch (Exception ignored) { return fallback; }
}
    private static Path getPath(net.minecraft.server.MinecraftServer server) {
    return server.method_27050(net.minecraft.class_5218.field_24188).resolve("data").resolve("donut_orders.txt");
}
}
