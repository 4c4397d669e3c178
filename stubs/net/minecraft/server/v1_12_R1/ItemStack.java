// Stand-in for the server's item (v1_12_R1), not part of the plug-in.
package net.minecraft.server.v1_12_R1;

public class ItemStack {
	public final String id;
	public final int count;
	private NBTTagCompound tag;

	public ItemStack(String id, int count) {
		this.id = id;
		this.count = count;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
