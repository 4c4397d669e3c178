// Stand-in for the Bukkit API, not part of the plug-in: holds the running server.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
