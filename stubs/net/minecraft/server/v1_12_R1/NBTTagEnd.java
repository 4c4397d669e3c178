// Stand-in for the server's end tag (v1_12_R1), not part of the plug-in.
package net.minecraft.server.v1_12_R1;

public class NBTTagEnd {
}
