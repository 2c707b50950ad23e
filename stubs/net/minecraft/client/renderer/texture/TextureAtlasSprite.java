// Stand-in for Minecraft's texture sprite; a type only.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
