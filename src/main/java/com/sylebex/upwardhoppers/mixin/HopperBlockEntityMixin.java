/*
 * Makes an up-facing hopper block entity pull items from the container directly below it instead
 * of from above. A head injection into the item-sucking method checks the facing and, for UP,
 * decides the result itself. The shadowed static helpers are the target class's own methods, so
 * container lookup, slot listing and transfer stay vanilla. Any other facing, or any hopper that
 * isn't a block entity, falls through to the unmodified method.
 */
package com.sylebex.upwardhoppers.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.entity.Hopper;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = HopperBlockEntity.class, remap = false)
abstract class HopperBlockEntityMixin {

    /**
     * The body is only a placeholder: Mixin binds calls to the target class's real method, so the
     * AssertionError is not reached at run time.
     */
    @Shadow(remap = false)
    public static Container getContainerAt(Level level, BlockPos pos) {
        throw new AssertionError();
    }

    @Shadow(remap = false)
    private static int[] getSlots(Container container, Direction direction) {
        throw new AssertionError();
    }

    @Shadow(remap = false)
    private static boolean tryTakeInItemFromSlot(Hopper hopper, Container container, int slot, Direction direction) {
        throw new AssertionError();
    }

    @Inject(method = "suckInItems(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/level/block/entity/Hopper;)Z", at = @At("HEAD"), cancellable = true, remap = false)
    private static void upwardHoppers$pullItemsFromBelow(Level level, Hopper hopper, CallbackInfoReturnable<Boolean> cir) {
        // Other Hopper implementations keep the vanilla logic.
        if (hopper instanceof HopperBlockEntity sourceHopper) {
            BlockState blockState = sourceHopper.getBlockState();
            if (blockState.getValue(HopperBlock.FACING) == Direction.UP) {
                // attempt to pull from the container below in the UP direction
                Container container = getContainerAt(level, sourceHopper.getBlockPos().below());
                if (container != null) {
                    // Slots are requested as seen from the UP side, which is the face of the lower
                    // container that touches the hopper.
                    int[] slots = getSlots(container, Direction.UP);
                    for (int slot : slots) {
                        // Stops at the first slot that yields a transfer, so at most one pull
                        // happens per call; setting the return value also cancels the vanilla
                        // body.
                        if (tryTakeInItemFromSlot(hopper, container, slot, Direction.UP)) {
                            cir.setReturnValue(true);
                            return;
                        }
                    }
                }
                // if no container below or nothing to pull, do not pull from item entities
                cir.setReturnValue(false);
            }
        }
    }
}
