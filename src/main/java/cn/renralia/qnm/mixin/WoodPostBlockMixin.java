/*
 * Cuts Quark's WoodPostBlock down to AXIS and WATERLOGGED, which is 3 × 2 = 6 states per block.
 * Connections are looked up from neighbours through PostConnections instead of being stored in the
 * state. Construction, state definition, placement, neighbour updates and shape are each
 * intercepted so that no path sets a connection value on a state. Qnm verifies the result at
 * setup, and DynamicPostModel with PostCondition supply the matching rendering.
 */
package cn.renralia.qnm.mixin;

import cn.renralia.qnm.post.PostBlockExtension;
import cn.renralia.qnm.post.PostConnections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.violetmoon.quark.base.util.BlockPropertyUtil;
import org.violetmoon.quark.content.building.block.WoodPostBlock;
import org.violetmoon.zeta.block.ZetaBlock;
import org.violetmoon.zeta.module.ZetaModule;

@Mixin(WoodPostBlock.class)
public abstract class WoodPostBlockMixin extends ZetaBlock implements PostBlockExtension {
    protected WoodPostBlockMixin(String name, ZetaModule module, BlockBehaviour.Properties properties) {
        super(name, module, properties);
    }

    @Redirect(method = "<init>", remap = false,
            at = @At(value = "INVOKE", remap = false, target = "Lorg/violetmoon/quark/base/util/BlockPropertyUtil;copyPropertySafe(Lnet/minecraft/world/level/block/Block;)Lnet/minecraft/world/level/block/state/BlockBehaviour$Properties;"))
    private static BlockBehaviour.Properties qnm$dynamicProperties(Block parent) {
        return BlockPropertyUtil.copyPropertySafe(parent).m_60988_();
    }

    @Redirect(method = "<init>", remap = false,
            at = @At(value = "INVOKE", ordinal = 2, remap = true,
                    target = "Lnet/minecraft/world/level/block/state/BlockState;setValue(Lnet/minecraft/world/level/block/state/properties/Property;Ljava/lang/Comparable;)Ljava/lang/Object;"))
    private Object qnm$omitConnectionDefaults(BlockState state, Property<?> property, Comparable<?> value) {
        return state;
    }

    @Inject(method = "createBlockStateDefinition", at = @At("HEAD"), cancellable = true)
    private void qnm$sixStates(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        builder.m_61104_(WoodPostBlock.AXIS, WoodPostBlock.WATERLOGGED);
        ci.cancel();
    }

    @Inject(method = "getStateForPlacement", at = @At("HEAD"), cancellable = true)
    private void qnm$placement(BlockPlaceContext context, CallbackInfoReturnable<BlockState> cir) {
        cir.setReturnValue(this.m_49966_()
                .m_61124_(WoodPostBlock.AXIS, context.m_43719_().m_122434_())
                .m_61124_(WoodPostBlock.WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_));
    }

    @Inject(method = "updateShape", at = @At("HEAD"), cancellable = true)
    private void qnm$neighborUpdate(BlockState state, Direction direction, BlockState neighbor,
            LevelAccessor level, BlockPos pos, BlockPos neighborPos, CallbackInfoReturnable<BlockState> cir) {
        // Waterlogged posts still schedule a Fluids.f_76193_ tick. The inherited implementation is
        // then returned, skipping WoodPostBlock's own body.
        if (state.m_61143_(WoodPostBlock.WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        cir.setReturnValue(super.m_7417_(state, direction, neighbor, level, pos, neighborPos));
    }

    @Inject(method = "getShape", at = @At("HEAD"), cancellable = true)
    private void qnm$neighborShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context, CallbackInfoReturnable<VoxelShape> cir) {
        // The shape is recomputed from neighbours on every call, so it follows connections without
        // any state change.
        cir.setReturnValue(PostConnections.shape(state, level, pos));
    }

    @Override
    public boolean qnm$legacySolid(BlockState state) {
        // Solid when forceSolidOn is set, or when forceSolidOff is unset and AXIS is Y. So an
        // unforced Y post is solid and an X or Z post is not. The answer depends only on the
        // properties and AXIS, never on neighbours.
        PropertiesAccessor properties = (PropertiesAccessor) this.f_60439_;
        if (properties.qnm$forceSolidOn()) return true;
        return !properties.qnm$forceSolidOff() && state.m_61143_(WoodPostBlock.AXIS) == Direction.Axis.Y;
    }
}
