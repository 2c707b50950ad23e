// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import net.minecraft.world.level.block.Block;

public final class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();

    private ForgeRegistries() {
    }
}
