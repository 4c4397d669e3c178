// Stand-in for the server (v1_12_R1), not part of the plug-in: its package names the version.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Server;

public class CraftServer extends Server {
}
