/*
 * Edits three client visual preferences (outline on or off, outline opacity, preview count on or
 * off) on local copies read from QuickMineClientConfig when the screen is built. Buttons toggle or
 * cycle the copies and relabel themselves, and nothing is written until Save calls
 * QuickMineClientConfig.save. A successful save closes the screen; a failed one shows an error and
 * keeps it open. Cancel and onClose return to the parent without saving. init computes top and
 * contentWidth, which render reuses for its text layout.
 */
package net.fenvaza.quickmine.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.fenvaza.quickmine.config.QuickMineClientConfig;

/**
 * Client-only visual preferences screen.
 */
public final class QuickMineVisualConfigScreen extends Screen {
    private final Screen parent;
    /**
     * Because init does not reset these fields, edits survive a re-init such as a window resize.
     */
    private boolean outline = QuickMineClientConfig.showOutline();
    private boolean count = QuickMineClientConfig.showPreviewCount();
    private int opacity = QuickMineClientConfig.outlineOpacity();
    /**
     * Set only when a save fails and never cleared while the screen lives.
     */
    private Component error;
    private int top;
    private int contentWidth;

    public QuickMineVisualConfigScreen(Screen parent) {
        super(Component.translatable("screen.quickmine.visual.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Centres a block about 212 px tall, at least 6 px from the top: a height of 300 gives top
        // = 44.
        top = Math.max(6, (height - 212) / 2);
        // Capped at 320 and kept 12 px from each side: a width of 200 gives 176.
        contentWidth = Math.min(320, width - 24);
        int left = (width - contentWidth) / 2;

        addRenderableWidget(Button.builder(outlineLabel(), button -> {
            outline = !outline;
            button.setMessage(outlineLabel());
        }).bounds(left, top + 36, contentWidth, 20).build());
        addRenderableWidget(Button.builder(opacityLabel(), button -> {
            // Steps to the next multiple of 20 and wraps 100 back to 20: 37 becomes 40, 95 becomes
            // 100, and 5 becomes 20.
            opacity = opacity >= 100 ? 20 : Math.min(100, (opacity / 20 + 1) * 20);
            button.setMessage(opacityLabel());
        }).bounds(left, top + 62, contentWidth, 20)
                .tooltip(Tooltip.create(Component.translatable("screen.quickmine.visual.opacity.description")))
                .build());
        addRenderableWidget(Button.builder(countLabel(), button -> {
            count = !count;
            button.setMessage(countLabel());
        }).bounds(left, top + 88, contentWidth, 20)
                .tooltip(Tooltip.create(Component.translatable("screen.quickmine.visual.count.description")))
                .build());
        addRenderableWidget(Button.builder(Component.translatable("screen.quickmine.config.save"), button -> {
            // save reports success as a boolean; on failure the local values stay so the user can
            // retry.
            if (QuickMineClientConfig.save(outline, count, opacity)) {
                onClose();
            } else {
                error = Component.translatable("screen.quickmine.config.save_failed");
            }
        }).bounds(width / 2 - 105, top + 192, 100, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.cancel"), button -> onClose())
                .bounds(width / 2 + 5, top + 192, 100, 20).build());
    }

    private Component outlineLabel() {
        return Component.translatable("screen.quickmine.visual.outline",
                Component.translatable(outline ? "options.on" : "options.off"));
    }

    private Component countLabel() {
        return Component.translatable("screen.quickmine.visual.count",
                Component.translatable(count ? "options.on" : "options.off"));
    }

    private Component opacityLabel() {
        return Component.translatable("screen.quickmine.visual.opacity", opacity);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partial) {
        super.render(graphics, mouseX, mouseY, partial);
        graphics.drawCenteredString(font, title, width / 2, top, 0xFFFFFFFF);
        // The description at top+120 and the error at top+158 sit between the last toggle (ending
        // at top+108) and the button row at top+192.
        graphics.drawWordWrap(font, Component.translatable("screen.quickmine.visual.description"),
                (width - contentWidth) / 2, top + 120, contentWidth, 0xFFAAAAAA);
        if (error != null) {
            graphics.drawWordWrap(font, error, (width - contentWidth) / 2, top + 158, contentWidth, 0xFFFF5555);
        }
    }

    @Override
    public void onClose() {
        // Escape also routes here, so leaving the screen never saves.
        minecraft.setScreen(parent);
    }
}
