/*
 * Runs GameHost, which applies the mixins and plays one hopper example, and checks its single
 * result string.
 */
package com.sylebex.upwardhoppers;

import static org.junit.Assert.assertEquals;

import host.GameHost;
import org.junit.Test;

public class UpwardHoppersTest {
    @Test
    public void upwardHopperDoesItsThreeJobs() throws Exception {
        assertEquals("facing UP, shape VoxelShape[facing=UP], pulled true, hopper holds 1", GameHost.run());
    }
}
