// Stand-in for the Bukkit API, not part of the plug-in: only the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private ItemStack hand = new ItemStack(Material.AIR);

	public ItemStack getItemInMainHand() {
		return hand;
	}

	public void setItemInMainHand(ItemStack item) {
		hand = item;
	}
}
