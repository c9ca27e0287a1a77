// Stand-in for the game's BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;

public class BlockState extends HashMap<Object, Object> {
    /**
     * Gives null for an absent property, where the game throws.
     */
    public <T> T getValue(Object property) { return (T) get(property); }

    public BlockState setValue(Object property, Object value) {
        BlockState state = (BlockState) clone();
        state.put(property, value);
        return state;
    }
}
