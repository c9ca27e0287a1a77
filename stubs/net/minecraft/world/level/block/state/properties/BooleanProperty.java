// Stand-in for the game's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty {}
