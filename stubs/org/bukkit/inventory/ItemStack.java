// Stand-in for the Bukkit API, not part of the plug-in. The server's tag rides in tag, carried by
// CraftItemStack between this and the server's copy.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;
	public Object tag;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(Material type) {
		this(type, 1);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		return "ItemStack{" + type + " x " + amount + (tag == null ? "" : ", " + tag) + "}";
	}
}
