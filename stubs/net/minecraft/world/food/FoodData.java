// Stand-in, not the real Minecraft.
package net.minecraft.world.food;

public class FoodData {
    private float exhaustionLevel;

    public void addExhaustion(float exhaustion) {
        // No cap here; Minecraft caps exhaustion at 40.
        exhaustionLevel += exhaustion;
    }

    public float getExhaustionLevel() {
        return exhaustionLevel;
    }
}
