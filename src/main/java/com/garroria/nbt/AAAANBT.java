/*
 * Base for both item-tag accessors: the constructor resolves the server compound and list tag
 * classes into static fields of NBTCompound and NBTList.
 */
package com.garroria.nbt;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class AAAANBT implements NBToperation{
	
	Method asNMSCopy;
	Method asBukkitCopy;
	Method setTag;
	Method getTag;
	Class<?> NMSItem;
	/**
	 * Slots 9 and 10 are set here; NBTPrimitive.init fills the rest.
	 */
	Class<?>[] types = new Class<?>[12];
	
	public AAAANBT(Reflection reflection){
		types[9] = NBTCompound.nmsClass = reflection.getNMSClass("NBTTagCompound");
		NBTCompound.mapField = reflection.getFirstFiledOfType(NBTCompound.nmsClass, Map.class);
		
		types[10] = NBTList.nmsClass = reflection.getNMSClass("NBTTagList");
		NBTList.listField = reflection.getField(NBTList.nmsClass, "list");
		NBTList.listType = reflection.getField(NBTList.nmsClass, "type");
	}
	
	@Override
	public Class<?>[] getTypes(){
		return types;
	}
}
