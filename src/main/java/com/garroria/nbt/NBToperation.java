/*
 * Accessor contract for item tags and the shared tag class table.
 */
package com.garroria.nbt;

import org.bukkit.inventory.ItemStack;

public interface NBToperation {
	NBTCompound getItemNBT(ItemStack item);
	
	ItemStack setItemNBT(ItemStack item, NBTCompound nbt);
	
	Class<?>[] getTypes();
}
