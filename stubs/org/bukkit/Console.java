// Stand-in for the server's console, not part of the plug-in: makes a version's CraftServer the
// server, loads the plug-in that plugin.yml names and calls onEnable, then reads standard input as
// one player: "hand MATERIAL" puts a new item in the main hand, any other line is a command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
	public static class ConsolePlayer implements Player {
		private final PlayerInventory inventory = new PlayerInventory();

		public PlayerInventory getInventory() {
			return inventory;
		}

		public void sendMessage(String message) {
			System.out.println(message);
		}
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "v1_12_R1");
		Player player = new ConsolePlayer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				run(player, line);
			} catch (Throwable e) {
				// As a server reports an internal error, and goes on.
				e.printStackTrace(System.out);
			}
		}
	}

	public static JavaPlugin start(String version) throws Exception {
		Bukkit.server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
		Map<?, ?> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			Bukkit.server.commands.put((String) name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static void run(Player player, String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("hand")) {
			player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[1])));
			return;
		}
		PluginCommand command = Bukkit.server.getPluginCommand(words[0]);
		if (command == null) {
			player.sendMessage("Unknown command: " + words[0]);
			return;
		}
		command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
