// Stand-in for Minecraft's baked quad; a type only.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
}
