/*
 * Lets hopper blocks face upward. The static initializer is extended to swap FACING for a property
 * over every direction. Placement is intercepted to take the facing straight from the clicked
 * face. The interaction-shape lookup returns the stored shape for up-facing states. The
 * block-entity mixin reads this same FACING to decide when to pull from below.
 */
package com.sylebex.upwardhoppers.mixin;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = HopperBlock.class, remap = false)
abstract class HopperBlockMixin {

    @Shadow(remap = false)
    private Function<BlockState, VoxelShape> shapes;

    /**
     * Mutable lets the static-initializer injection reassign this final field.
     */
    @Shadow(remap = false)
    @Final
    @Mutable
    public static EnumProperty<Direction> FACING;

    @Shadow(remap = false)
    @Final
    public static BooleanProperty ENABLED;


    /**
     * Injecting at TAIL runs after the vanilla initializer has set FACING, so this assignment is
     * the one that stays; building the property from the enum class covers all six directions.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"), remap = false)
    private static void upwardHoppers$expandFacingProperty(CallbackInfo ci) {
        // Allow UP, DOWN, and horizontal directions for the hopper facing property
        FACING = EnumProperty.create("facing", Direction.class);
    }

    @Inject(
        method = "getInteractionShape(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/core/BlockPos;)Lnet/minecraft/world/phys/shapes/VoxelShape;",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void upwardHoppers$provideUpwardInteractionShape(BlockState state, BlockGetter getter, BlockPos pos, CallbackInfoReturnable<VoxelShape> cir) {
        Direction direction = state.getValue(FACING);
        if (direction == Direction.UP) {
            // Only UP is answered here, from the block's shape function; other directions go on to
            // the vanilla method.
            cir.setReturnValue(this.shapes.apply(state));
        }
    }

    @Inject(method = "getStateForPlacement", at = @At("HEAD"), cancellable = true, remap = false)
    private void upwardHoppers$placeFacingUp(BlockPlaceContext context, CallbackInfoReturnable<BlockState> cir) {
        // The hopper faces away from the clicked face: clicking the underside of a block (face
        // DOWN) gives UP, and clicking a block's top gives DOWN.
        Direction direction = context.getClickedFace().getOpposite();
        BlockState state = ((HopperBlock)(Object)this)
            .defaultBlockState()
            .setValue(FACING, direction)
            .setValue(ENABLED, true);
        // The return value is always set, so vanilla placement logic never runs and ENABLED starts
        // true regardless of surroundings.
        cir.setReturnValue(state);
    }
}
