// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;

public class Level extends HashMap<BlockPos, Container> implements BlockGetter {}
