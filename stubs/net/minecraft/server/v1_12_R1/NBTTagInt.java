// Stand-in for the server's tag (v1_12_R1), not part of the plug-in.
package net.minecraft.server.v1_12_R1;

public class NBTTagInt {
	private int data;

	public NBTTagInt(int data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return String.valueOf(data);
	}
}
