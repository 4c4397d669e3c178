package com.garroria.nbt;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public abstract class NBTBase implements Serializable{

	private static final long serialVersionUID = 4632750710728862836L;
	
	/**
	 * 转换基础数据类型
	 */
	public static NBTBase to(Object o) {
		// An existing NBTBase passes through. Maps become compounds, arrays and collections become
		// lists, and anything else (byte[] and int[] too) is wrapped as a primitive.
		if (o instanceof NBTBase) {
			return (NBTBase) o;
		}
		if (o instanceof Map<?, ? >) {
			return new NBTCompound().addAll((Map) o);
		}
		if (o instanceof Object[]) {
			return new NBTList().addAll((Object[]) o);
		}
		if (o instanceof Collection<?>) {
			return new NBTList().addAll((Collection) o);
		}
			
		return new NBTPrimitive().setData(o);
	}
	
	/**
	 * Wraps a server tag: compounds and lists are read recursively, any other tag as a primitive.
	 */
	static NBTBase fromNMSTag(Object nmsTag) {
		if (nmsTag.getClass() == NBTCompound.nmsClass) {
			return new NBTCompound(nmsTag);
		}
		if (nmsTag.getClass() == NBTList.nmsClass) {
			return new NBTList(nmsTag);
		}
		return new NBTPrimitive(nmsTag);
	}
	
	public abstract void fromNMS(Object nmsTag);
	
	public abstract Object toNMS();

}
