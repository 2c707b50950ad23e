/*
 * Tests the client model path for wood posts using hand-made baked parts whose quads and render
 * types identify them. A multipart built over the post's states must bake into DynamicPostModel,
 * while a lantern's stays MultiPartBakedModel. That model chooses parts from neighbour blocks
 * carried in model data, and connect_ conditions refuse unknown values. Ordinary selectors see
 * post states at pattern zero, and any post state change must trigger a render.
 */
package cn.renralia.qnm.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.multipart.AndCondition;
import net.minecraft.client.renderer.block.model.multipart.Condition;
import net.minecraft.client.renderer.block.model.multipart.KeyValueCondition;
import net.minecraft.client.renderer.block.model.multipart.MultiPart;
import net.minecraft.client.renderer.block.model.multipart.OrCondition;
import net.minecraft.client.renderer.block.model.multipart.Selector;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.MultiPartBakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.violetmoon.quark.content.building.block.WoodPostBlock;
import org.violetmoon.zeta.module.ZetaModule;

class PostClientTest {
    private static final WoodPostBlock POST = post();
    private static final Block LANTERN = new LanternBlock(BlockBehaviour.Properties.of());
    private static final Part BODY = new Part();
    private static final Part NORTH = new Part();
    private static final Part UP = new Part();
    private static final Part AXIS_X = new Part();
    private static final Part BOTH = new Part();
    private static final Part EITHER = new Part();

    /**
     * Minimal baked model: its quads method returns the single quad for any side, null included,
     * and its render types are just its own type, so each quad and type maps back to one part.
     */
    private record Part(BakedQuad quad, RenderType type) implements BakedModel {
        Part() {
            this(new BakedQuad(), new RenderType());
        }

        @Override
        public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
            return List.of(quad);
        }

        @Override
        public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource random, ModelData data) {
            return ChunkRenderTypeSet.of(type);
        }
    }

    private static WoodPostBlock post() {
        Block fence = new Block(BlockBehaviour.Properties.of());
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "oak_fence"), fence);
        return new WoodPostBlock(new ZetaModule(), fence, "");
    }

    /**
     * Wraps an already baked model as an unbaked one whose bake ignores all four arguments, which
     * is why bakePost can bake with nulls.
     */
    private static Selector selector(Condition condition, BakedModel model) {
        return new Selector(condition, (baker, sprites, state, location) -> model);
    }

    /**
     * Six selectors cover each condition form in a fixed order: always, one value, a negated
     * value, a plain property, an AND and an OR; quad lists are expected back in this order.
     */
    private static BakedModel bakePost() {
        return new MultiPart(POST.m_49965_(), List.of(
                selector(Condition.TRUE, BODY),
                selector(new KeyValueCondition("connect_north", "chain"), NORTH),
                selector(new KeyValueCondition("connect_up", "!none"), UP),
                selector(new KeyValueCondition("axis", "x"), AXIS_X),
                selector(new AndCondition(List.of(new KeyValueCondition("connect_north", "chain"),
                        new KeyValueCondition("connect_up", "other_post"))), BOTH),
                selector(new OrCondition(List.of(new KeyValueCondition("connect_south", "chain"),
                        new KeyValueCondition("connect_west", "chain|other_post"))), EITHER)))
                .m_7611_(null, null, null, null);
    }

    @Test
    void compactPostsBakeIntoDynamicModelsOtherBlocksAsBefore() {
        // Only the post's multipart becomes the dynamic model; a lantern baked the same way keeps
        // the plain one.
        assertInstanceOf(DynamicPostModel.class, bakePost());
        BakedModel lantern = new MultiPart(LANTERN.m_49965_(), List.of(selector(Condition.TRUE, BODY))).m_7611_(null, null, null, null);
        assertInstanceOf(MultiPartBakedModel.class, lantern);
    }

    @Test
    void postsRenderThePartsThatTheirNeighboursSelect() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState state = POST.m_49966_();
        // Neighbours are a Z-axis chain to the north, running toward the post, and another post
        // above; the tested position itself is never filled.
        level.setBlock(pos.m_121945_(Direction.NORTH), new ChainBlock(BlockBehaviour.Properties.of()).m_49966_()
                .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Z));
        level.setBlock(pos.m_121945_(Direction.UP), state);
        BakedModel model = bakePost();
        RandomSource random = RandomSource.m_216335_(1);

        // Model data is gathered from the level once here; the calls below see neighbours only
        // through it, as the EMPTY call at the end shows.
        ModelData data = model.getModelData(level, pos, state, ModelData.EMPTY);
        // BODY always; NORTH from the north chain; UP since connect_up is not none; BOTH since
        // connect_north is chain and connect_up is other_post. AXIS_X fails on the default axis,
        // and EITHER fails with south and west empty.
        assertEquals(List.of(BODY.quad(), NORTH.quad(), UP.quad(), BOTH.quad()), model.getQuads(state, null, random, data, null));
        assertEquals(List.of(UP.quad()), model.getQuads(state, null, random, data, UP.type()));
        ChunkRenderTypeSet types = model.getRenderTypes(state, random, data);
        // The render-type set is exactly the union of the chosen parts' types.
        for (Part part : List.of(BODY, NORTH, UP, BOTH)) assertTrue(types.contains(part.type()));
        for (Part part : List.of(AXIS_X, EITHER)) assertFalse(types.contains(part.type()));
        // Without the gathered data only the unconditional body is drawn.
        assertEquals(List.of(BODY.quad()), model.getQuads(state, null, random, ModelData.EMPTY, null));
    }

    @Test
    void connectionValuesOtherThanTheThreeAreRefused() {
        // An unknown word and the empty string must both fail to compile as a connect_down
        // condition.
        for (String value : List.of("rope", "")) {
            assertThrows(IllegalArgumentException.class,
                    () -> PostCondition.compile(new KeyValueCondition("connect_down", value), POST.m_49965_()));
        }
    }

    @Test
    void postSelectorsGroupTheirStatesAtPatternZero() {
        // Compiled the ordinary way, connect_north conditions treat every post state as
        // unconnected: none holds for all of them and chain holds for none.
        Predicate<BlockState> none = new Selector(new KeyValueCondition("connect_north", "none"), null).getPredicate(POST.m_49965_());
        Predicate<BlockState> chain = new Selector(new KeyValueCondition("connect_north", "chain"), null).getPredicate(POST.m_49965_());
        for (BlockState state : POST.m_49965_().m_61056_()) {
            assertTrue(none.test(state));
            assertFalse(chain.test(state));
        }
        // A lantern's condition is compiled normally: hanging=true matches only the hanging state.
        Predicate<BlockState> hanging = new Selector(new KeyValueCondition("hanging", "true"), null).getPredicate(LANTERN.m_49965_());
        assertTrue(hanging.test(LANTERN.m_49966_().m_61124_(LanternBlock.f_153459_, true)));
        assertFalse(hanging.test(LANTERN.m_49966_()));
    }

    @Test
    void anyPostStateChangeNeedsARender() {
        // An axis change on a post must ask for a render. An identical state must not, and neither
        // must the lantern going from standing to hanging.
        ModelManager models = new ModelManager();
        BlockState state = POST.m_49966_();
        assertTrue(models.requiresRender(state, state.m_61124_(WoodPostBlock.AXIS, Direction.Axis.X)));
        assertFalse(models.requiresRender(state, state));
        assertFalse(models.requiresRender(LANTERN.m_49966_(), LANTERN.m_49966_().m_61124_(LanternBlock.f_153459_, true)));
    }
}
