// Stand-in for the Bukkit API, not part of the plug-in: each version's CraftServer extends it, so
// the server's class package names the version. Keeps the commands declared in plugin.yml.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public class Server {
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}
