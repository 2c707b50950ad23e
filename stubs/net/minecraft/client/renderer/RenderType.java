// Stand-in for Minecraft's render type; a type only.
package net.minecraft.client.renderer;

public class RenderType {
}
