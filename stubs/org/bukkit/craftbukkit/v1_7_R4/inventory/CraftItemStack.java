// Stand-in for the server (v1_7_R4), not part of the plug-in: copies items between Bukkit and the
// server, carrying the tag.
package org.bukkit.craftbukkit.v1_7_R4.inventory;

import org.bukkit.Material;

import net.minecraft.server.v1_7_R4.ItemStack;
import net.minecraft.server.v1_7_R4.NBTTagCompound;

public class CraftItemStack {
	public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
		ItemStack copy = new ItemStack("minecraft:" + item.getType().name().toLowerCase(), item.getAmount());
		copy.setTag((NBTTagCompound) item.tag);
		return copy;
	}

	public static org.bukkit.inventory.ItemStack asBukkitCopy(ItemStack item) {
		org.bukkit.inventory.ItemStack copy = new org.bukkit.inventory.ItemStack(
				Material.valueOf(item.id.substring("minecraft:".length()).toUpperCase()), item.count);
		copy.tag = item.getTag();
		return copy;
	}
}
