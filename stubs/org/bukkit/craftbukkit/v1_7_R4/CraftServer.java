// Stand-in for the server (v1_7_R4), not part of the plug-in: its package names the version.
package org.bukkit.craftbukkit.v1_7_R4;

import org.bukkit.Server;

public class CraftServer extends Server {
}
