// Stand-in for the server's tag (v1_7_R4), not part of the plug-in.
package net.minecraft.server.v1_7_R4;

public class NBTTagIntArray {
	private int[] data;

	public NBTTagIntArray(int[] data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return java.util.Arrays.toString(data);
	}
}
