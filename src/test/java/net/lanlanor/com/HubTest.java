/*
 * Drives the Hub plugin through a stub Bukkit server with JUnit 5. Each test builds a fresh Server
 * in a temporary folder, loads the plugin from the test class loader and joins Steve. The tests
 * then chat commands, fire events and advance the scheduler by ticks. said reads and clears a
 * player's messages, so each assertion sees only what arrived since the last read. Config changes
 * are written to plugins/Hub/config.yml and applied with /hub reload before their effect is
 * checked.
 */
package net.lanlanor.com;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.Main;
import net.lanlanor.com.manager.QueueManager;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class HubTest {
    @TempDir
    File dir;
    Server server;
    Hub hub;
    Player steve;

    @BeforeEach
    void start() throws Exception {
        // Constructing the Server also installs it for Bukkit's static calls, so it has to come
        // before load.
        server = new Server(dir);
        hub = (Hub) server.load(getClass().getClassLoader());
        steve = join("Steve");
    }

    /**
     * Copies the list and then clears it, so a second call returns only newer messages.
     */
    private static List<String> said(Player player) {
        List<String> messages = new ArrayList<>(player.getMessages());
        player.getMessages().clear();
        return messages;
    }

    private Player join(String name) {
        Player player = server.join(name);
        // Drains every online player's messages, so welcome and join lines don't leak into a
        // test's assertions.
        server.getOnlinePlayers().forEach(HubTest::said);
        return player;
    }

    private void config(String yaml) throws Exception {
        // Replaces the whole file. The reload must answer with exactly the success line, or the
        // helper itself fails.
        Files.write(new File(dir, "plugins/Hub/config.yml").toPath(), yaml.getBytes("UTF-8"));
        steve.chat("/hub reload");
        assertEquals(asList("§aYou have successfully reloaded the hub config!"), said(steve));
    }

    private boolean cancelled(Event event) {
        server.getPluginManager().callEvent(event);
        // True when the handlers left the event cancelled.
        return event.isCancelled();
    }

    private boolean use(ItemStack item, Action action) {
        return cancelled(new PlayerInteractEvent(steve, action, item));
    }

    private String motd() {
        ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server");
        server.getPluginManager().callEvent(ping);
        return ping.getMotd();
    }

    private void wait(int ticks) {
        // Advances the scheduler by that many ticks; in Minecraft, 20 ticks are one second.
        server.getScheduler().tick(ticks);
    }

    @Test
    void enableWritesEveryDefault() throws Exception {
        // Compares parsed YAML rather than text, so key order and formatting in the written file
        // don't matter.
        Object defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        assertEquals(defaults, new Yaml().load(new FileInputStream(new File(dir, "plugins/Hub/config.yml"))));
    }

    @Test
    void hubShowsHelpOnlyWithoutArguments() {
        steve.chat("/hub");
        List<String> help = said(steve);
        assertEquals(5, help.size());
        assertEquals("§c§lHub Help §7» pages(1/1)", help.get(1));
        // An unknown argument, or a valid one followed by an extra word, gets no reply at all.
        steve.chat("/hub foo");
        steve.chat("/hub reload now");
        assertTrue(said(steve).isEmpty());
        List<String> console = new ArrayList<>();
        // Calls the executor directly with a lambda sender, so the console output must equal the
        // player's help. Passing null as the Command checks that the help path runs without one.
        server.getPluginCommand("hub").getExecutor().onCommand(console::add, null, "hub", new String[0]);
        assertEquals(help, console);
    }

    @Test
    void reloadShowsTheEditedTitleToEveryoneOnline() throws Exception {
        Player alex = join("Alex");
        config("scoreboard:\n  title: '&cNew'\n");
        // Waiting 20 ticks lets a sidebar refresh run before the titles are read.
        wait(20);
        assertEquals("§cNew", Main.sidebar(steve).get(0));
        assertEquals("§cNew", Main.sidebar(alex).get(0));
    }

    @Test
    void helpSendsEachLineThenTheUsage() throws Exception {
        config("help-message: ['&aone', 'two']\n");
        steve.chat("/help");
        // The last line comes from the stub server: the executor returned false, so dispatch sent
        // the command's usage.
        assertEquals(asList("§aone", "two", "/help"), said(steve));
    }

    @Test
    void broadcastCountsDownOnceForEveryone() {
        Player alex = join("Alex");
        steve.chat("/broadcast");
        // The first countdown line arrives after one tick. The other three come within the next
        // 79, so the whole countdown fits in 80 ticks.
        wait(1);
        assertEquals(asList("Starting in 3"), said(alex));
        wait(79);
        assertEquals(asList("Starting in 2", "Starting in 1", "GO"), said(alex));
        // A second /broadcast adds nothing in the next 80 ticks.
        steve.chat("/broadcast");
        wait(80);
        assertTrue(said(alex).isEmpty());
    }

    @Test
    void joinResetsThePlayerAndGivesTheSelector() throws Exception {
        // Uses server.join rather than join, so the join messages stay unread for the checks
        // below.
        Player alex = server.join("Alex");
        assertEquals(GameMode.SURVIVAL, alex.getGameMode());
        // assertSame: the player is put on the world's own spawn Location object, not on a copy.
        assertSame(alex.getWorld().getSpawnLocation(), alex.getLocation());
        assertEquals("COMPASS §aServers null", Main.describe(alex.getInventory().getItem(0)));
        // The newcomer cannot see Steve, who was already online.
        assertFalse(alex.canSee(steve));
        List<String> messages = said(alex);
        // 200 empty lines come first to clear the chat. The welcome and the join broadcast follow.
        assertEquals(Collections.nCopies(200, ""), messages.subList(0, 200));
        assertEquals(asList("§6Welcome to the hub!", "§eAlex joined the game"), messages.subList(200, 202));
        assertEquals(asList("§eAlex joined the game"), said(steve));
        // With both flags off, Bob gets only the welcome and Steve hears nothing.
        config("join:\n  clearchat: false\nplayerjoinedmessage: false\n");
        assertEquals(asList("§6Welcome to the hub!"), said(server.join("Bob")));
        assertTrue(said(steve).isEmpty());
    }

    @Test
    void sidebarShowsCountAndRankAtEachRefresh() throws Exception {
        Hub.perms.setGroup("Steve", "vip");
        wait(60);
        // Read as the title, then "score text" lines from highest to lowest: six lines scored 6
        // down to 1, with the rank on score 3.
        assertEquals(asList("§6§lHub", "6 §7§m----------", "5 §fOnline: §a1", "4 ", "3 §fRank: §avip",
                "2 §r", "1 §7§m----------§r"), Main.sidebar(steve));
        Hub.perms.setGroup("Steve", "admin");
        wait(20);
        assertEquals("3 §fRank: §aadmin", Main.sidebar(steve).get(4));
        // A second server registers null as the Permission service, so the rank line falls back to
        // "Default".
        server = new Server(dir);
        server.getServicesManager().register(Permission.class, null);
        server.load(getClass().getClassLoader());
        steve = join("Steve");
        wait(20);
        assertEquals("3 §fRank: §aDefault", Main.sidebar(steve).get(4));
    }

    @Test
    void onlyTheSelectorRightClickedOpensTheMenu() {
        // None of these opens a menu: another item, an empty hand, or the selector with a physical
        // action.
        use(new ItemStack(Material.BOW), Action.RIGHT_CLICK_AIR);
        use(null, Action.RIGHT_CLICK_AIR);
        use(steve.getInventory().getItem(0), Action.PHYSICAL);
        assertNull(steve.getOpened());
        use(steve.getInventory().getItem(0), Action.RIGHT_CLICK_AIR);
        Inventory menu = steve.getOpened();
        assertEquals("§8Servers", menu.getName());
        assertEquals(27, menu.getSize());
        // describe gives material, display name and lore. Slots 10, 12, 14 and 16 hold the games,
        // and slot 4 holds the header.
        assertEquals("DIAMOND_SWORD §bKitPvP [§7Fight with kits]", Main.describe(menu.getItem(10)));
        assertEquals("BOW §bSkyWars [§7Last one wins]", Main.describe(menu.getItem(12)));
        assertEquals("GRASS §bSurvival [§7Build and explore]", Main.describe(menu.getItem(14)));
        assertEquals("IRON_PICKAXE §bPrison [§7Mine your way out]", Main.describe(menu.getItem(16)));
        assertEquals("NETHER_STAR §6Welcome! [§7Pick a game]", Main.describe(menu.getItem(4)));
    }

    @Test
    void onlyAClickOnAnEntryConnects() {
        use(steve.getInventory().getItem(0), Action.RIGHT_CLICK_AIR);
        Inventory menu = steve.getOpened();
        ItemStack renamed = new ItemStack(Material.DIAMOND_SWORD);
        // A sword whose name matches no entry. Clicking it, or clicking the header in slot 4, is
        // cancelled and sends nothing.
        renamed.getItemMeta().setDisplayName("§bKitPvP 2");
        assertTrue(cancelled(new InventoryClickEvent(steve, menu, renamed)));
        assertTrue(cancelled(new InventoryClickEvent(steve, menu, menu.getItem(4))));
        assertTrue(said(steve).isEmpty());
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures stdout because the stub server prints issued commands and handler errors there.
        // The finally block restores it even if an assertion throws.
        System.setOut(new PrintStream(log, true));
        try {
            assertTrue(cancelled(new InventoryClickEvent(steve, menu, menu.getItem(12))));
            // A sword clicked in the player's own inventory only has to pass without error; its
            // cancel flag isn't checked.
            cancelled(new InventoryClickEvent(steve, steve.getInventory(), new ItemStack(Material.DIAMOND_SWORD)));
        } finally {
            System.setOut(console);
        }
        assertFalse(log.toString().contains("Could not pass"));
        assertEquals("§8[§6Hub§8] §7Joining SkyWars...", said(steve).get(0));
        // The SkyWars entry connects by making Steve run /play skywars, which dispatch logs.
        assertTrue(log.toString().contains("Steve issued server command: /play skywars"));
    }

    @Test
    void chatIsCancelledAndTheSenderTold() {
        Player alex = join("Alex");
        steve.chat("hello");
        // Plain chat is refused, and only the sender is told why.
        assertEquals(asList("§cChat is currently Disabled"), said(steve));
        assertTrue(said(alex).isEmpty());
    }

    @Test
    void breakingAndPlacingAreCancelled() {
        assertTrue(cancelled(new BlockBreakEvent(steve)));
        assertTrue(cancelled(new BlockPlaceEvent(steve)));
        assertEquals(asList("§cNo breaking in the hub.", "§cNo building in the hub."), said(steve));
    }

    @Test
    void onlyEmptyHandedPhysicalActionsAndInventoryClicksAreCancelled() {
        // Cancelled only for an empty hand with a physical action. A click in the player's own
        // inventory is cancelled even with no item.
        assertTrue(use(null, Action.PHYSICAL));
        assertFalse(use(new ItemStack(Material.BOW), Action.PHYSICAL));
        assertFalse(use(null, Action.RIGHT_CLICK_AIR));
        assertTrue(cancelled(new InventoryClickEvent(steve, steve.getInventory(), null)));
    }

    @Test
    void dropsHungerAndDamageAreUndone() {
        assertTrue(cancelled(new PlayerDropItemEvent(steve)));
        // A drop from 19 is cancelled and the level set back to 20.
        FoodLevelChangeEvent hunger = new FoodLevelChangeEvent(19);
        assertTrue(cancelled(hunger));
        assertEquals(20, hunger.getFoodLevel());
        steve.setHealth(5);
        // Health is checked after one tick, so the reset to 20 has to happen within it.
        wait(1);
        assertEquals(20, steve.getHealth(), 0);
    }

    @Test
    void motdIsTheLastLineAndAnEmptyListLeavesIt() throws Exception {
        config("motb: ['one', '&atwo']\n");
        // With two entries, only the last one, "&atwo", becomes the MOTD, with its colour code
        // translated.
        assertEquals("§atwo", motd());
        config("motb: []\n");
        assertEquals("A Minecraft Server", motd());
    }

    @Test
    void announcementsGoToEveryoneEvery2400Ticks() {
        Player alex = join("Alex");
        // Nothing arrives after 2399 ticks. The 2400th tick sends both lines to every player.
        wait(2399);
        assertTrue(said(alex).isEmpty());
        wait(1);
        List<String> announcement = asList("§6Welcome to the network!", "§7Use the compass to play.");
        assertEquals(announcement, said(alex));
        assertEquals(announcement, said(steve));
    }

    @Test
    void networkCountComesFromTheProxyEvery50Ticks() {
        join("Alex");
        wait(49);
        // hub.ALL stays 0 until the first request at tick 50. The proxy's answer then carries the
        // online count, 2.
        assertEquals(0, hub.ALL);
        wait(1);
        assertEquals(2, hub.ALL);
        // A reply for another server name leaves ALL alone. A reply for ALL that lacks the int
        // sets it to -1.
        server.getMessenger().dispatchIncomingMessage(steve, "BungeeCord", playerCount("lobby", true));
        assertEquals(2, hub.ALL);
        server.getMessenger().dispatchIncomingMessage(steve, "BungeeCord", playerCount("ALL", false));
        assertEquals(-1, hub.ALL);
    }

    /**
     * Builds a PlayerCount reply: subchannel, server name and, when asked, a count of 5.
     */
    private static byte[] playerCount(String serverName, boolean withCount) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        out.writeUTF("PlayerCount");
        out.writeUTF(serverName);
        if (withCount) {
            out.writeInt(5);
        }
        return out.toByteArray();
    }

    @Test
    void setupScoreboardRewritesItsLinesEvery5Ticks() {
        hub.setupScoreboard(steve);
        wait(5);
        // Nine lines under the title, scored 10 down to 1; no line has score 2.
        List<String> expected = new ArrayList<>(asList("§6§lHub", "10 §c§7§m----------------------", "9 §fOnline:", "8 §a1",
                "7    ", "6 §fRank:", "5 §aDefault", "4  ", "3 §eexample.net", "1 §7§m----------------------"));
        assertEquals(expected, Main.sidebar(steve));
        server.join("Alex");
        wait(5);
        // After Alex joins, the online line at index 3 reads 2 within the next 5 ticks.
        expected.set(3, "8 §a2");
        assertEquals(expected, Main.sidebar(steve));
    }

    @Test
    void queueKeepsOrderAndRefusesDuplicates() {
        // insert at 0 puts b first, and index 9, past the end, puts c last. getFront(false)
        // returns b without removing it, while true removes, giving b, a, c.
        QueueManager queue = new QueueManager();
        assertTrue(queue.add("a"));
        assertFalse(queue.add("a"));
        queue.insert("b", 0);
        queue.insert("c", 9);
        assertEquals("b", queue.getFront(false));
        assertEquals("b", queue.getFront(true));
        assertEquals("a", queue.getFront(true));
        assertEquals("c", queue.getFront(true));
    }
}
