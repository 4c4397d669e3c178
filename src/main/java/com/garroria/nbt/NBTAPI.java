/*
 * Plugin entry point: onEnable registers the nbt command, detects the server version and picks the
 * accessor; the static methods then delegate to that accessor.
 */
package com.garroria.nbt;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class NBTAPI extends JavaPlugin{
	
	static Reflection reflection;
	static NBToperation nbto;
	private String version;
	
	public static Reflection getReflection() {
		return reflection;
	}

	public static NBToperation getNbto() {
		return nbto;
	}

	@Override
	public void onEnable() {
		getCommand("nbt").setExecutor(new NBTCommand());
		// A package like org.bukkit.craftbukkit.v1_12_R1 yields v1_12_R1 at index 3; dots become
		// commas because split takes a regex.
		version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		reflection = new PxReflection(version);
			switch (version) {
			case "v1_7_R1":
			case "v1_7_R2":
			case "v1_7_R3":
			case "v1_7_R4":
			case "v1_7_R5":
				nbto = new LowNBT(reflection);
				// init must follow the accessor's creation since it writes into that accessor's
				// types array.
				NBTPrimitive.init(nbto, reflection);
				break;
			default:
				nbto = new HighNBT(reflection);
				NBTPrimitive.init(nbto, reflection);
				break;
			}
	}

	public static NBTCompound getItemNBT(ItemStack item) {
		return nbto.getItemNBT(item);
	}
	
	/**
	 * 设置物品的nbt数据（如果不存在会建立）
	 * @param item 物品深复制
	 * @param nbt nbt数据
	 * @return 深复制的物品
	 */
	public static ItemStack setItemNBT(ItemStack item, NBTCompound nbt) {
		return nbto.setItemNBT(item, nbt);
	}
	
	public static ItemStack setItemForFlag(ItemStack item, boolean flag) {
		return setItemForFlag(item, flag, -1);
	}
	
	public static ItemStack setItemForFlag(ItemStack item, boolean flag, int hideflag) {
		NBTCompound nbt = getItemNBT(item);
		// The flag is stored as byte 1 or 0; HideFlags is written only when hideflag is zero or
		// more.
		nbt.set("Unbreakable", flag?(byte)1:(byte)0);
		if (hideflag > -1)
			nbt.set("HideFlags", hideflag);
		return setItemNBT(item, nbt);
	}

}
