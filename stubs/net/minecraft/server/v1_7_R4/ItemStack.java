// Stand-in for the server's item (v1_7_R4), not part of the plug-in.
package net.minecraft.server.v1_7_R4;

public class ItemStack {
	public final String id;
	public final int count;
	private NBTTagCompound tag;

	public ItemStack(String id, int count) {
		this.id = id;
		this.count = count;
	}

	/** Writes this item into nbt and returns it. Stand-in items are never damaged. */
	public NBTTagCompound save(NBTTagCompound nbt) {
		nbt.map.put("id", new NBTTagString(id));
		nbt.map.put("Count", new NBTTagByte((byte) count));
		nbt.map.put("Damage", new NBTTagShort((short) 0));
		if (tag != null) {
			nbt.map.put("tag", tag);
		}
		return nbt;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
