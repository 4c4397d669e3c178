/*
 * Item-tag accessor chosen for 1.7 servers: it reads an item by saving it into a fresh server
 * compound, and writes by saving into the given compound before setting that compound as the tag.
 */
package com.garroria.nbt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

class LowNBT extends AAAANBT{
	Method save;
	Method hasKey;
	Method remove;

	public LowNBT(Reflection reflection) {
		// Runs first because the save, hasKey, remove and setTag lookups need NBTCompound.nmsClass
		// from the base.
		super(reflection);
		asNMSCopy = reflection.getMethod(reflection.getOBCClass("inventory.CraftItemStack"), "asNMSCopy", ItemStack.class);
		NMSItem = reflection.getNMSClass("ItemStack");
		getTag = reflection.getMethod(NMSItem, "getTag");
		save = reflection.getMethod(NMSItem, "save", NBTCompound.nmsClass);
		hasKey = reflection.getMethod(NBTCompound.nmsClass, "hasKey", String.class);
		remove = reflection.getMethod(NBTCompound.nmsClass, "remove", String.class);
		setTag = reflection.getMethod(NMSItem, "setTag", NBTCompound.nmsClass);
		asBukkitCopy = reflection.getMethod(reflection.getOBCClass("inventory.CraftItemStack"), "asBukkitCopy", NMSItem);
	}
	
	@Override
	public NBTCompound getItemNBT(ItemStack item) {
		NBTCompound nbt = null;
		try {
			if (item == null || item.getType() == Material.AIR) return null;
			Object nmsItem = asNMSCopy.invoke(null, item);
			// save writes the item into the new compound passed to it, and its return value is
			// what gets wrapped.
			Object tag = save.invoke(nmsItem, NBTCompound.nmsClass.newInstance());
			nbt = new NBTCompound(tag);
		} catch (Throwable e) {
			nbt = new NBTCompound();
		}
		return nbt;
	}
	
	@Override
	public ItemStack setItemNBT(ItemStack item, NBTCompound nbt) {
		try {
			Object nmsItem = asNMSCopy.invoke(null, item);
			Object tag = save.invoke(nmsItem, nbt.toNMS());
			// 看到没，删除了...
			if ((Boolean) hasKey.invoke(tag, "tag")) {
				remove.invoke(tag, "tag");
			}
			setTag.invoke(nmsItem, tag);
			return (ItemStack) asBukkitCopy.invoke(null, nmsItem);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			System.out.println("异常了");
			e.getCause().printStackTrace();
		}
		return null;
	}

}
