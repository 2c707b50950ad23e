// Stand-in for Minecraft's Direction: the six sides in the game's order, each with its axis and step.
package net.minecraft.core;

public enum Direction {
    DOWN(Axis.Y, -1), UP(Axis.Y, 1), NORTH(Axis.Z, -1), SOUTH(Axis.Z, 1), WEST(Axis.X, -1), EAST(Axis.X, 1);

    private final Axis axis;
    private final int step;

    Direction(Axis axis, int step) {
        this.axis = axis;
        this.step = step;
    }

    public Axis m_122434_() {
        return axis;
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    int step(Axis along) {
        return along == axis ? step : 0;
    }

    public enum Axis {
        X, Y, Z
    }
}
