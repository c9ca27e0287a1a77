// Stand-in for the game's HopperBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public record HopperBlockEntity(BlockPos getBlockPos, BlockState getBlockState, int[] getCounts) implements Hopper {
    public static Container getContainerAt(Level level, BlockPos pos) { return level.get(pos); }

    private static int[] getSlots(Container container, Direction direction) { return IntStream.range(0, container.getCounts().length).toArray(); }

    /**
     * Ignores direction and adds to hopper slot 0 with no stack limit or filter, unlike the game's
     * move.
     */
    private static boolean tryTakeInItemFromSlot(Hopper hopper, Container container, int slot, Direction direction) {
        if (container.getCounts()[slot] == 0) {
            return false;
        }
        container.getCounts()[slot]--;
        hopper.getCounts()[0]++;
        return true;
    }

    // The game's own pull: this stand-in takes nothing.
    public static boolean suckInItems(Level level, Hopper hopper) { return false; }
}
