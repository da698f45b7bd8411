// Stand-in for Minecraft's start class and the game around the mod: loads the mod as Fabric would,
// starts a server on a world folder with one player "Player" at 0 64 0 and a client, and plays one
// typed action a line, running 20 ticks after each and printing what changed.
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1263;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2846;
import net.minecraft.class_2877;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_9290;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class Main {
    public final MinecraftServer server;
    public final class_310 client;
    public final class_3222 player;
    private String shownScreen = screen(null);

    /**
     * Unlike the game, server, client and player all live in this one object on one thread, and
     * the player is made directly instead of joining over a connection.
     */
    public Main(Path world, boolean dedicated) throws Exception {
        Loader.load();
        server = new MinecraftServer(world) {
            @Override
            public boolean method_3816() {
                return dedicated;
            }
        };
        client = new class_310(dedicated ? null : server);
        player = new class_3222(server, client, "Player", new class_2338(0, 64, 0));
        server.start();
    }

    public static void main(String[] args) throws Exception {
        Path world = Path.of("run", "world");
        boolean dedicated = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--world") && i + 1 < args.length) world = Path.of(args[++i]);
            if (args[i].equals("--dedicated")) dedicated = true;
        }
        Main game = new Main(world, dedicated);
        System.out.println((dedicated ? "Dedicated server" : "Singleplayer") + " world " + world.toAbsolutePath().normalize()
            + ". Actions: /orders, click N, throw N [all], esc, sign TEXT, drop [all], tick N, quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.print(game.act(line));
            System.out.flush();
        }
        game.stop();
    }

    /** Plays one typed action, runs its ticks and returns what changed, as the game prints it. */
    public String act(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        int ticks = 20;
        StringBuilder note = new StringBuilder();
        try {
            switch (words[0]) {
                case "click" -> click(Integer.parseInt(arg), 0, class_1713.field_7790, note);
                case "throw" -> click(Integer.parseInt(arg.split("\\s+")[0]), arg.endsWith(" all") ? 1 : 0, class_1713.field_7795, note);
                case "esc" -> esc();
                case "sign" -> finishSign(arg, note);
                case "drop" -> player.networkHandler.method_12066(new class_2846(
                    arg.equals("all") ? class_2846.class_2847.field_12970 : class_2846.class_2847.field_12975));
                case "tick" -> ticks = Integer.parseInt(arg);
                case "" -> { }
                default -> {
                    if (!line.trim().startsWith("/")) throw new IllegalArgumentException();
                    try {
                        server.dispatcher.execute(line.trim().substring(1), new class_2168(server, player));
                    } catch (CommandSyntaxException e) {
                        player.log.add("error: " + e.getMessage());
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            note.append("unknown action: ").append(line.trim()).append('\n');
        }
        // Each round runs one server tick and then one client tick on this thread, so their events
        // always come in that order; the game runs the integrated server on its own thread. The
        // default of 20 rounds is one second at the game's 20 ticks a second.
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
        return note + report();
    }

    public void stop() {
        server.stop();
    }

    private void click(int slot, int button, class_1713 type, StringBuilder note) {
        if (client.field_1755 instanceof class_465<?> screen && screen.handler == player.field_7512) {
            player.field_7512.method_7593(slot, button, type, player);
        } else {
            note.append("no menu open to click in\n");
        }
    }

    /** Esc closes the client's screen first; the server then closes the menu. A sign edit finishes unchanged. */
    private void esc() {
        if (client.field_1755 instanceof class_310.SignEditScreen) {
            finishSign(null, null);
        } else if (client.field_1755 instanceof class_465<?>) {
            client.setScreen(null);
            // Here the client closes the menu on the server by a direct call, where the game sends
            // a close packet.
            player.onHandledScreenClosed();
        }
    }

    /** The typed text goes on the third line, where the current value stands; the editor closes and sends the sign. */
    private void finishSign(String text, StringBuilder note) {
        if (!(client.field_1755 instanceof class_310.SignEditScreen editor)) {
            if (note != null) note.append("no sign editor open\n");
            return;
        }
        // The game's sign editor writes where the cursor is, but here typed text always replaces
        // line three; esc passes null, so all four lines go back as they were.
        if (text != null) editor.lines[2] = text;
        client.setScreen(null);
        String[] l = editor.lines;
        player.networkHandler.method_12071(new class_2877(editor.sign.pos, editor.front, l[0], l[1], l[2], l[3]));
    }

    private String report() {
        StringBuilder out = new StringBuilder();
        player.log.forEach(line -> out.append(line).append('\n'));
        player.log.clear();
        server.world.dropped.forEach(stack -> out.append("dropped ").append(describe(stack)).append('\n'));
        server.world.dropped.clear();
        String screen = screen(client.field_1755);
        if (!screen.equals(shownScreen)) out.append(screen);
        shownScreen = screen;
        client.mouse.events.forEach(line -> out.append(line).append('\n'));
        client.mouse.events.clear();
        return out.toString();
    }

    private static String screen(class_437 screen) {
        if (screen == null) return "no screen open\n";
        StringBuilder out = new StringBuilder("screen: ").append(screen.method_25440().getString()).append('\n');
        if (screen instanceof class_310.SignEditScreen editor) {
            for (int i = 0; i < 4; i++) out.append("  line ").append(i + 1).append(": ").append(editor.lines[i]).append('\n');
        } else if (screen instanceof class_465<?> handled && handled.handler instanceof class_1707 menu) {
            class_1263 inventory = menu.getInventory();
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.getStack(i);
                if (stack.method_7960()) continue;
                out.append("  ").append(i).append(": ").append(describe(stack));
                class_2561 name = stack.get(class_9334.field_49631);
                if (name != null) out.append(" \"").append(name.getString()).append('"');
                out.append('\n');
                class_9290 lore = stack.get(class_9334.field_49632);
                if (lore != null) lore.lines().forEach(text -> out.append("      ").append(text.getString()).append('\n'));
            }
        }
        return out.toString();
    }

    private static String describe(class_1799 stack) {
        return stack.method_7909().method_63680().getString() + " x" + stack.method_7947();
    }
}
