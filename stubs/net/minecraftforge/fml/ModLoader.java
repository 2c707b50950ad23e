// Stand-in for Forge's mod loader, and the example host: it creates Quark's oak and spruce posts, each with a stripped
// variant, loads qnm and runs its common setup.
package net.minecraftforge.fml;

import cn.renralia.qnm.Qnm;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.violetmoon.quark.content.building.block.WoodPostBlock;
import org.violetmoon.zeta.module.ZetaModule;

public final class ModLoader {
    private ModLoader() {
    }

    // Constructs the mod, posts common setup on the mod event bus, then runs the work the mod enqueued.
    public static void load(Class<?> mod) throws ReflectiveOperationException {
        mod.getConstructor().newInstance();
        List<Runnable> work = new ArrayList<>();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent(work));
        work.forEach(Runnable::run);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        ZetaModule building = new ZetaModule();
        for (String wood : List.of("oak", "spruce")) {
            Block fence = new Block(BlockBehaviour.Properties.of());
            ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", wood + "_fence"), fence);
            new WoodPostBlock(building, fence, "");
            new WoodPostBlock(building, fence, "stripped_");
        }
        load(Qnm.class);
    }
}
