// Stand-in for the server's tag (v1_7_R4), not part of the plug-in.
package net.minecraft.server.v1_7_R4;

public class NBTTagString {
	private String data;

	public NBTTagString(String data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return String.valueOf(data);
	}
}
