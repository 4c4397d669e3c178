package com.garroria.nbt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Wraps a list tag. nmsClass, listField and listType are static and set once by the AAAANBT
 * constructor.
 */
public class NBTList extends NBTBase{

	private static final long serialVersionUID = 5826140157302947113L;
	static Class<?> nmsClass;
	static Field listField;
	static Field listType;
	
	private ArrayList<NBTBase> list = new ArrayList<NBTBase>();
	
	public NBTList() {

	}
	
	public NBTList(Object nmsTag) {
		fromNMS(nmsTag);
	}
	
	public NBTList addAll(Object[] os) {
		return addAll(Arrays.asList(os));
	}
	
	public NBTList addAll(Collection<?> os) {
		for (Object o : os) {
			list.add(NBTBase.to(o));
		}
		return this;
	}
	
	@Override
	public void fromNMS(Object nmsTag) {
		try {
			for (Object v : (List<?>) listField.get(nmsTag)) {
				list.add(NBTBase.fromNMSTag(v));
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object toNMS() {
		try {
			Object tag = nmsClass.newInstance();
			List<Object> l = (List<Object>) listField.get(tag);
			for (NBTBase b : list) {
				l.add(b.toNMS());
			}
			// The server reads the elements by their type id, which is not the slot of getTypes():
			// the ids swap slots 7/8 (string, byte array) and 9/10 (compound, list). Empty is 0.
			if (!l.isEmpty()) {
				int slot = Arrays.asList(NBTAPI.getNbto().getTypes()).indexOf(l.get(0).getClass());
				listType.setByte(tag, new byte[] {0, 1, 2, 3, 4, 5, 6, 8, 7, 10, 9, 11}[slot]);
			}
			return tag;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (NBTBase b : list) {
			if (sb.length() > 1)
				sb.append(",");
			sb.append(b);
		}
		return sb.append("]").toString();
	}

}
