/*
 * Mod entry point that checks, during common setup, every registered Quark WoodPostBlock against
 * the reduced post layout and stops loading if any post does not match. The constructor only hooks
 * commonSetup onto the mod event bus. The check is queued with enqueueWork, so it runs as deferred
 * setup work after registration.
 */
package cn.renralia.qnm;

import cn.renralia.qnm.post.PostConnections;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.violetmoon.quark.content.building.block.WoodPostBlock;

@Mod(Qnm.MODID)
public final class Qnm {
    public static final String MODID = "qnm";
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String PROTOCOL = "six-state-posts-1";
    /**
     * Both version predicates are PROTOCOL::equals, so client and server each accept only a peer
     * that reports exactly this version string.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "state_schema"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public Qnm() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            int posts = 0;
            for (Block block : ForgeRegistries.BLOCKS) {
                if (!(block instanceof WoodPostBlock)) continue;
                // A post must pass both PostConnections.isCompact and m_49967_. The first failure
                // aborts setup and names the block's registry key.
                if (!PostConnections.isCompact(block) || !block.m_49967_()) {
                    throw new IllegalStateException("Incompatible wood post state definition: " + ForgeRegistries.BLOCKS.getKey(block));
                }
                posts++;
            }
            // posts * 6 follows from WoodPostBlockMixin keeping only AXIS (3 values) and
            // WATERLOGGED (2 values), so 10 posts give 60 states.
            LOGGER.info("QNM: {} wood posts, {} registered states; connections derive from neighbors", posts, posts * 6);
        });
    }
}
