package net.fenvaza.quickmine.neoforge;

import net.fenvaza.quickmine.QuickMine;
import net.neoforged.fml.common.Mod;

/** The common start: NeoForge constructs it on both sides. */
@Mod(QuickMine.MOD_ID)
public final class QuickMineNeoForge {
    public QuickMineNeoForge() {
        QuickMine.init();
    }
}
