// Stand-in for the game's HopperBlock.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HopperBlock {
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);
    public static final BooleanProperty ENABLED = new BooleanProperty();
    private final Function<BlockState, VoxelShape> shapes = state -> new VoxelShape(state.getValue(FACING));

    public BlockState defaultBlockState() { return new BlockState(); }

    /**
     * Ignores the context and returns an empty state, unlike the game, which sets ENABLED and
     * takes FACING from the clicked face.
     */
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

    // The game's own, which has no shape facing up.
    public VoxelShape getInteractionShape(BlockState state, BlockGetter getter, BlockPos pos) { return null; }
}
