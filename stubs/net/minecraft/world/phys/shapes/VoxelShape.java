// Stand-in for Minecraft's VoxelShape: a union of boxes in block units, whose extent can be read.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;

public final class VoxelShape {
    final List<double[]> boxes;

    VoxelShape(List<double[]> boxes) {
        this.boxes = boxes;
    }

    public double min(Direction.Axis axis) {
        return boxes.stream().mapToDouble(box -> box[axis.ordinal()]).min().orElse(0);
    }

    public double max(Direction.Axis axis) {
        return boxes.stream().mapToDouble(box -> box[3 + axis.ordinal()]).max().orElse(0);
    }
}
