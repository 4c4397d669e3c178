// Stand-in for the Bukkit API, not part of the plug-in: air and a few items.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, DIAMOND, DIAMOND_SWORD, IRON_PICKAXE, BOW
}
