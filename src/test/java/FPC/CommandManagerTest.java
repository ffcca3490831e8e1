/*
 * Checks how CommandManager routes typed lines and completions: which executor runs with which
 * values, the single message for a wrong count, an unknown name or the wrong sender, and what
 * completion offers. declare() sets up r, heal and x once for the class, and every executor logs
 * into ran, which forget() empties before each test. type returns all printed output, so an empty
 * string means no message was sent.
 */
package FPC;

import static FPC.TestServer.console;
import static FPC.TestServer.steve;
import static FPC.TestServer.type;
import static org.bukkit.Bukkit.tabComplete;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import FPC.CommandManager.SubcommandExecutor;

class CommandManagerTest
{
	/**
	 * Static because the executors made once in declare() outlive each test instance; entries read
	 * like "least a b c".
	 */
	private static final List<String> ran = new ArrayList<>();
	
	private static SubcommandExecutor record(String name)
	{
		// No values leave a trailing space, so "r most" logs "most ".
		return (sender, args) -> ran.add(name + " " + String.join(" ", args));
	}
	
	@BeforeAll
	static void declare()
	{
		Bukkit.register("r", "/r [give<0>[all|one]|least|most|any|console|player|in<0>|out<1>|notin<!0>]");
		// The tests expect "r in " to complete to Steve, the player of the first group, and "r out
		// " to Alex, the online player outside the exclusive group.
		CommandManager r = CommandManager.manage("r", new Group(List.of(steve)), new Group(List.of(steve), GroupMode.EXCLUSIVE));
		// Exactly one value: "r give all" gets Not enough values and "r give all 5 6" gets Too
		// many values.
		r.setExecutor(record("all"), "give.all", Range.one(1));
		r.setExecutor(record("least"), "least", Range.min(1));
		r.setExecutor(record("most"), "most", Range.max(1));
		r.setExecutor(record("any"), "any", new Range());
		r.setExecutor(record("console"), "console", Sender.CONSOLE);
		r.setExecutor(record("player"), "player", Sender.PLAYER);
		
		Bukkit.register("heal", "/heal [<0>]");
		CommandManager heal = CommandManager.manage("heal", new Group());
		heal.setExecutor(record("heal"), Range.one(1));
		// Fills the first group with every online player before completing, so "heal " offers
		// Steve then Alex.
		heal.preTabCompleter = groups -> groups[0].players = new ArrayList<>(Bukkit.getOnlinePlayers());
		
		Bukkit.register("x", "/x [<0>|reload]");
		CommandManager x = CommandManager.manage("x", new Group());
		x.setExecutor(record("x"), new Range());
		// A named entry beside the empty one: "x reload" is expected to run reload rather than x
		// with the value reload.
		x.setExecutor(record("reload"), "reload");
	}
	
	@BeforeEach
	void forget()
	{
		ran.clear();
	}
	
	@Test
	void runsTheReachedSubcommandWithOnlyItsValues()
	{
		assertEquals("", type(console, "r give all 5") + type(console, "r least a b c") + type(console, "r most") + type(console, "r any a b c d"));
		assertEquals(List.of("all 5", "least a b c", "most ", "any a b c d"), ran);
	}
	
	@Test
	void aWrongCountOrNamesThatReachNothingGetTheirOneMessage()
	{
		assertEquals("[CONSOLE] Not enough values.\n", type(console, "r give all"));
		assertEquals("[CONSOLE] Too many values.\n", type(console, "r give all 5 6"));
		assertEquals("[CONSOLE] Not enough values.\n", type(console, "r least"));
		assertEquals("[CONSOLE] Too many values.\n", type(console, "r most a b"));
		// give alone reaches only its children and no executor, so it is expected to count as no
		// such command.
		assertEquals("[CONSOLE] There is no such command.\n", type(console, "r give"));
		assertEquals("[CONSOLE] There is no such command.\n", type(console, "r take"));
		assertEquals(List.of(), ran);
	}
	
	@Test
	void aSubcommandForOneKindOfSenderTellsOthersWhoMayUseIt()
	{
		assertEquals("[Steve] Only the console may use this command.\n", type(steve, "r console"));
		assertEquals("[CONSOLE] Only a player may use this command.\n", type(console, "r player"));
		assertEquals("", type(console, "r console") + type(steve, "r player"));
		assertEquals(List.of("console ", "player "), ran);
	}
	
	@Test
	void completesNamesByPrefixAndTheGroupsPlayers()
	{
		assertEquals(List.of("give"), tabComplete(console, "r g"));
		assertEquals(List.of("all", "one"), tabComplete(console, "r give "));
		assertEquals(List.of("Steve"), tabComplete(console, "r in "));
		assertEquals(List.of("Alex"), tabComplete(console, "r out "));
		assertEquals(List.of("Alex"), tabComplete(console, "r notin "));
	}
	
	@Test
	void theEmptyRootEntryTakesWordsThatNameNoOtherRootEntry()
	{
		assertEquals("", type(console, "heal Steve") + type(console, "x reload"));
		assertEquals("[CONSOLE] Not enough values.\n", type(console, "heal"));
		assertEquals(List.of("Steve"), tabComplete(console, "heal St"));
		assertEquals(List.of("Steve", "Alex"), tabComplete(console, "heal "));
		assertEquals(List.of("reload"), tabComplete(console, "x re"));
		assertEquals(List.of("heal Steve", "reload "), ran);
	}
}
