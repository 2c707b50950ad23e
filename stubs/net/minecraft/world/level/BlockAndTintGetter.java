// Stand-in for Minecraft's BlockAndTintGetter: what a block model reads its world through.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
