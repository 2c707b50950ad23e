/*
 * Runs mod setup over wood posts built on a registered oak fence. Setup must log a summary and
 * leave each compatible post with only axis and waterlogged. Once a post with an extra property
 * exists, a later load must be refused.
 */
package cn.renralia.qnm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.violetmoon.quark.content.building.block.WoodPostBlock;
import org.violetmoon.zeta.module.ZetaModule;

class QnmTest {
    /**
     * Extra boolean property that only the tall_ post adds, giving it a state layout that setup
     * must refuse.
     */
    private static final Property<Boolean> TALL = new Property<>("tall", false, true);

    @Test
    void setupCountsCompactPostsAndStopsAtAnIncompatibleOne() throws Exception {
        ZetaModule module = new ZetaModule();
        Block fence = new Block(BlockBehaviour.Properties.of());
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "oak_fence"), fence);
        List<WoodPostBlock> posts = List.of(new WoodPostBlock(module, fence, ""), new WoodPostBlock(module, fence, "stripped_"));

        // Standard error goes to an auto-flushing buffer only while loading, so the summary can be
        // read back; the finally restores the console even if load throws.
        PrintStream console = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            ModLoader.load(Qnm.class);
        } finally {
            System.setErr(console);
        }
        // 12 is 2 posts times 3 axis values times 2 waterlogged values; the captured log doubles
        // as the failure message, so a mismatch shows what was printed.
        assertTrue(log.toString().contains("QNM: 2 wood posts, 12 registered states; connections derive from neighbors"), log.toString());
        for (WoodPostBlock post : posts) {
            assertEquals(List.of("axis", "waterlogged"), post.m_49965_().m_61092_().stream().map(Property::getName).toList());
        }

        // Kept only for its construction: the next load sees this third post, whose definition
        // adds TALL on top of the inherited properties.
        new WoodPostBlock(module, fence, "tall_") {
            @Override
            protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                super.createBlockStateDefinition(builder);
                builder.m_61104_(TALL);
            }
        };
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> ModLoader.load(Qnm.class));
        assertTrue(refused.getMessage().endsWith("quark:tall_oak_post"), refused.getMessage());
    }
}
