/*
 * NeoForge entry point: constructing the mod runs the shared QuickMine.init.
 */
package net.fenvaza.quickmine.neoforge;

import net.fenvaza.quickmine.QuickMine;
import net.neoforged.fml.common.Mod;

@Mod(QuickMine.MOD_ID)
public final class QuickMineNeoForge {
    public QuickMineNeoForge() {
        QuickMine.init();
    }
}
