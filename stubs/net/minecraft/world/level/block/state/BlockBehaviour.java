// Stand-in for Minecraft's BlockBehaviour: block properties, the per-state solidity cache and the default neighbour update.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    public boolean m_49967_() {
        return f_60439_.dynamicShape;
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public static class Properties {
        private boolean forceSolidOn;
        private boolean forceSolidOff;
        private boolean dynamicShape;

        public static Properties of() {
            return new Properties();
        }

        public static Properties copy(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.forceSolidOn = block.f_60439_.forceSolidOn;
            copy.forceSolidOff = block.f_60439_.forceSolidOff;
            copy.dynamicShape = block.f_60439_.dynamicShape;
            return copy;
        }

        public Properties m_60988_() {
            dynamicShape = true;
            return this;
        }

        public Properties forceSolidOn() {
            forceSolidOn = true;
            return this;
        }

        public Properties forceSolidOff() {
            forceSolidOff = true;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        private boolean solid;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState m_7160_();

        public Block m_60734_() {
            return owner;
        }

        public void initCache() {
            solid = calculateSolid();
        }

        public boolean isSolid() {
            return solid;
        }

        // The host's plain rule: solid unless the block's properties force it off.
        private boolean calculateSolid() {
            // Where neither flag is set, the game decides from the collision shape, so an empty
            // shape is not solid, rather than treating every such block as solid.
            return owner.f_60439_.forceSolidOn || !owner.f_60439_.forceSolidOff;
        }
    }
}
