// Stand-in for the game's VoxelShape.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public record VoxelShape(Direction facing) {}
