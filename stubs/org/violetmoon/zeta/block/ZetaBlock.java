// Stand-in for Zeta's block: registers itself as quark:<name>.
package org.violetmoon.zeta.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.violetmoon.zeta.module.ZetaModule;

public class ZetaBlock extends Block {
    public ZetaBlock(String name, ZetaModule module, Properties properties) {
        super(properties);
        // Ignores the module and registers at once, unlike Zeta, which registers through its
        // registry.
        ForgeRegistries.BLOCKS.register(new ResourceLocation("quark", name), this);
    }
}
