/*
 * Reads and writes an item's tag compound by converting the item through CraftItemStack to the
 * server item and calling its getTag and setTag.
 */
package com.garroria.nbt;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

class HighNBT extends AAAANBT{
	public HighNBT(Reflection reflection) {
		// super must run first: the setTag lookup below needs NBTCompound.nmsClass, which the base
		// constructor sets.
		super(reflection);
		asNMSCopy = reflection.getMethod(reflection.getOBCClass("inventory.CraftItemStack"), "asNMSCopy", ItemStack.class);
		NMSItem = reflection.getNMSClass("ItemStack");
		getTag = reflection.getMethod(NMSItem, "getTag");
		setTag = reflection.getMethod(NMSItem, "setTag", NBTCompound.nmsClass);
		asBukkitCopy = reflection.getMethod(reflection.getOBCClass("inventory.CraftItemStack"), "asBukkitCopy", NMSItem);
	}


	@Override
	public Class<?>[] getTypes() {
		return types;
	}

	@Override
	public NBTCompound getItemNBT(ItemStack item) {
		NBTCompound nbt = null;
		try {
			// Null or air gives null; if any later step throws, an empty compound is returned
			// instead.
			if (item == null || item.getType() == Material.AIR) return null;
			Object nmsItem = asNMSCopy.invoke(null, item);
			Object tag = getTag.invoke(nmsItem);
			nbt = new NBTCompound(tag);
		} catch (Throwable e) {
			nbt = new NBTCompound();
		}
		return nbt;
	}

	@Override
	public ItemStack setItemNBT(ItemStack item, NBTCompound nbt) {
		// The caller must use the returned item; reflective failures print and return null, while
		// other runtime exceptions propagate.
		try {
			Object nmsItem = asNMSCopy.invoke(null, item);
			setTag.invoke(nmsItem, nbt.toNMS());
			return (ItemStack) asBukkitCopy.invoke(null, nmsItem);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
		}
		return null;
	}

}
