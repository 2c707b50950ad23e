// Stand-in for Minecraft's BlockPos and its mutable form.
package net.minecraft.core;

public class BlockPos {
    int x;
    int y;
    int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123343_() {
        return z;
    }

    public BlockPos m_121945_(Direction side) {
        return new BlockPos(x + side.step(Direction.Axis.X), y + side.step(Direction.Axis.Y), z + side.step(Direction.Axis.Z));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos m_122159_(BlockPos pos, Direction side) {
            x = pos.x + side.step(Direction.Axis.X);
            y = pos.y + side.step(Direction.Axis.Y);
            z = pos.z + side.step(Direction.Axis.Z);
            return this;
        }
    }
}
