// Stand-in, not the real Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    public final List<Component> actionBarMessages = new ArrayList<>();
    protected Inventory inventory = new Inventory();
    protected Abilities abilities = new Abilities();
    protected GameType gameType = GameType.SURVIVAL;
    private final FoodData foodData = new FoodData();

    public Player(Level level, UUID uuid) {
        super(level);
        this.uuid = uuid;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemStack getMainHandItem() {
        return inventory.getSelected();
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public void causeFoodExhaustion(float exhaustion) {
        // Skipped here when instabuild is set; Minecraft checks the invulnerable ability instead.
        if (!abilities.instabuild) foodData.addExhaustion(exhaustion);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        if (actionBar) actionBarMessages.add(message);
    }

    public GameType gameMode() {
        return gameType;
    }

    public boolean isSpectator() {
        return gameType == GameType.SPECTATOR;
    }

    public boolean blockActionRestricted(Level level, BlockPos pos, GameType mode) {
        // Adventure mode is always restricted here; Minecraft lets a held item with a matching
        // can_break predicate through.
        return mode == GameType.SPECTATOR || mode == GameType.ADVENTURE;
    }

    public boolean canUseGameMasterBlocks() {
        // No permission-level check here, unlike Minecraft.
        return abilities.instabuild;
    }

    public Vec3 getEyePosition() {
        return new Vec3(position().x, position().y + 1.62, position().z);
    }
}
