/*
 * Shows the client config screen for the block limit, activation mode, tool protection and the
 * allowed-block list. Most controls are disabled while connected to a remote server. init builds
 * the widgets and can run again on resize; it carries over text already typed and the button
 * toggles, because those live in fields. saveConfig validates the input and writes it through
 * QuickMineConfig.saveSettings, showing an error on failure. render draws the labels and a single
 * notice line.
 */
package net.fenvaza.quickmine.client;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.fenvaza.quickmine.config.QuickMineConfig;

public final class QuickMineConfigScreen extends Screen {
    private final Screen parent;
    private EditBox maxBlocksField;
    private EditBox allowedBlocksField;
    /**
     * Read once at construction, so pressing the toggle before a resize is not lost when init runs
     * again.
     */
    private boolean toggleMode = QuickMineConfig.isToggleMode();
    private boolean protectTool = QuickMineConfig.isProtectTool();
    /**
     * Once an error is set, it stays shown until the screen is closed.
     */
    private Component errorMessage;
    /**
     * Set in init. When true, every input except the mode toggle and the navigation buttons is
     * disabled.
     */
    private boolean serverControlled;
    private int top;
    private int contentWidth;

    public QuickMineConfigScreen(Screen parent) {
        super(Component.translatable("screen.quickmine.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Centres a layout about 222 pixels tall, but never closer than 6 pixels to the top edge.
        top = Math.max(6, (height - 222) / 2);
        contentWidth = Math.min(340, width - 24);
        int left = (width - contentWidth) / 2;
        // Connected to a world that this client is not hosting itself, meaning a remote server.
        serverControlled = minecraft.player != null && !minecraft.hasSingleplayerServer();

        // On the first init the fields are null and the text comes from the config. After a
        // resize, the text typed so far is reused.
        String maxText = maxBlocksField == null ? Integer.toString(QuickMineConfig.getMaxBlocks())
                : maxBlocksField.getValue();
        String blockText = allowedBlocksField == null ? String.join(", ", QuickMineConfig.getAllowedBlocks())
                : allowedBlocksField.getValue();

        maxBlocksField = new EditBox(font, width / 2 - 60, top + 36, 120, 20,
                Component.translatable("screen.quickmine.config.max_blocks"));
        // Three characters is enough for the highest accepted value, 256.
        maxBlocksField.setMaxLength(3);
        maxBlocksField.setValue(maxText);
        maxBlocksField.setEditable(!serverControlled);
        maxBlocksField.active = !serverControlled;
        addRenderableWidget(maxBlocksField);

        // Stays active even when server-controlled, since activation mode is read on the client by
        // KeyBindings.
        addRenderableWidget(Button.builder(modeLabel(), button -> {
            toggleMode = !toggleMode;
            button.setMessage(modeLabel());
        }).bounds(left, top + 62, contentWidth, 20)
                .tooltip(Tooltip.create(Component.translatable("screen.quickmine.config.mode.description")))
                .build());

        Button protection = Button.builder(protectionLabel(), button -> {
            protectTool = !protectTool;
            button.setMessage(protectionLabel());
        }).bounds(left, top + 88, contentWidth, 20)
                .tooltip(Tooltip.create(Component.translatable("screen.quickmine.config.protect.description")))
                .build();
        protection.active = !serverControlled;
        addRenderableWidget(protection);

        allowedBlocksField = new EditBox(font, left, top + 126, contentWidth, 20,
                Component.translatable("screen.quickmine.config.allowed_blocks"));
        // At least 8192 characters, and always 1024 more than the current list, so an existing
        // long list is never cut off.
        allowedBlocksField.setMaxLength(Math.max(8192, blockText.length() + 1024));
        allowedBlocksField.setValue(blockText);
        allowedBlocksField.setEditable(!serverControlled);
        allowedBlocksField.active = !serverControlled;
        addRenderableWidget(allowedBlocksField);

        // Three buttons with 5-pixel gaps. For example, at width 400 the content width is 340, so
        // each button is min(100, 110) = 100 wide and the row starts at (400 − 310) / 2 = 45.
        int buttonWidth = Math.min(100, (contentWidth - 10) / 3);
        int buttonLeft = (width - buttonWidth * 3 - 10) / 2;
        addRenderableWidget(Button.builder(
                        Component.translatable("screen.quickmine.visual.button"),
                        button -> minecraft.setScreen(new QuickMineVisualConfigScreen(this)))
                .bounds(buttonLeft, top + 202, buttonWidth, 20)
                .build());
        addRenderableWidget(Button.builder(Component.translatable("screen.quickmine.config.save"), button -> saveConfig())
                .bounds(buttonLeft + buttonWidth + 5, top + 202, buttonWidth, 20)
                .build());
        addRenderableWidget(Button.builder(Component.translatable("gui.cancel"), button -> onClose())
                .bounds(buttonLeft + (buttonWidth + 5) * 2, top + 202, buttonWidth, 20)
                .build());
    }

    private Component modeLabel() {
        return Component.translatable("screen.quickmine.config.mode",
                Component.translatable(toggleMode ? "screen.quickmine.config.mode.toggle"
                        : "screen.quickmine.config.mode.hold"));
    }

    private Component protectionLabel() {
        return Component.translatable("screen.quickmine.config.protect",
                Component.translatable(protectTool ? "options.on" : "options.off"));
    }

    private void saveConfig() {
        int maxBlocks;
        try {
            // Empty or non-numeric text, or a value outside 1–256, all lead to the same
            // invalid-value message.
            maxBlocks = Integer.parseInt(maxBlocksField.getValue());
            if (maxBlocks < 1 || maxBlocks > 256) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            errorMessage = Component.translatable("screen.quickmine.config.max_blocks.invalid");
            return;
        }
        List<String> allowedBlocks;
        try {
            allowedBlocks = QuickMineConfig.parseBlockList(allowedBlocksField.getValue());
        } catch (IllegalArgumentException e) {
            errorMessage = Component.translatable("screen.quickmine.config.allowed_blocks.invalid");
            return;
        }
        // Block ids are checked against the registry only for a local world. Under a remote server
        // this check is skipped, because the list cannot be edited there.
        if (!serverControlled) {
            for (String id : allowedBlocks) {
                // The first unknown id stops the save and is named in the message.
                if (!BuiltInRegistries.BLOCK.containsKey(ResourceLocation.parse(id))) {
                    errorMessage = Component.translatable(
                            "screen.quickmine.config.allowed_blocks.unknown", id);
                    return;
                }
            }
        }
        // The screen closes only if the save succeeded. Otherwise it stays open with all input
        // kept.
        if (QuickMineConfig.saveSettings(maxBlocks, toggleMode, protectTool, allowedBlocks)) onClose();
        else errorMessage = Component.translatable("screen.quickmine.config.save_failed");
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(font, title, width / 2, top, 0xFFFFFFFF);
        graphics.drawCenteredString(font,
                Component.translatable("screen.quickmine.config.max_blocks.description"), width / 2, top + 24,
                0xFFFFFFFF);
        graphics.drawCenteredString(font,
                Component.translatable("screen.quickmine.config.allowed_blocks"), width / 2, top + 114, 0xFFFFFFFF);
        graphics.drawWordWrap(font,
                Component.translatable("screen.quickmine.config.allowed_blocks.description"),
                (width - contentWidth) / 2, top + 150, contentWidth, 0xFFAAAAAA);
        // An error takes priority over the server notice. Errors are drawn in red, and the notice
        // in yellow.
        Component notice = errorMessage != null ? errorMessage
                : serverControlled ? Component.translatable("screen.quickmine.config.server_controlled") : null;
        if (notice != null) {
            graphics.drawWordWrap(font, notice, (width - contentWidth) / 2, top + 176, contentWidth,
                    errorMessage == null ? 0xFFFFDD55 : 0xFFFF5555);
        }
    }

    @Override
    public void onClose() {
        // Returns to the screen that opened this one. With a null parent, as when KeyBindings
        // opens it, this closes the screen and goes back to the game.
        Minecraft.getInstance().setScreen(parent);
    }
}
