/*
 * Gives each server-list entry a "+" button that opens TabSelectScreen for that entry's server.
 * The button is built on the first render and moved to the entry's current position on every
 * render. It is drawn only while the entry is hovered. Mouse clicks reach it first through a
 * cancellable HEAD injection.
 */
package me.elvalio.servertabs.mixin.client

import me.elvalio.servertabs.gui.TabSelectScreen
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_642
import org.spongepowered.asm.mixin.Final
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Mutable
import org.spongepowered.asm.mixin.Shadow
import org.spongepowered.asm.mixin.Unique
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable

@Environment(EnvType.CLIENT)
@Mixin(targets = ["net/minecraft/class_4267\$class_4270"])
abstract class ServerEntryMixin : ServerEntryAccessor {
    // Mutable, because setServer writes the field after construction. getServer comes from the
    // accessor alone; a second body here would clash with it when both are woven.
    @Shadow
    @Final
    @Mutable
    lateinit var field_19120: class_642

    fun setServer(server: class_642) {
        this.field_19120 = server
    }

    /**
     * Unique per entry instance, so every entry keeps its own button.
     */
    @Unique
    private var selectTabButton: class_4185? = null

    @Inject(method = ["method_25343"], at = [At("TAIL")])
    private fun renderSelectButton(context: class_332, index: Int, y: Int, x: Int, entryWidth: Int, entryHeight: Int, mouseX: Int, mouseY: Int, hovered: Boolean, tickDelta: Float, ci: CallbackInfo) {
        val buttonSize = 20
        // This right-aligns the button with a 5-pixel margin and centres it vertically. For x=100,
        // entryWidth=300, y=50 and entryHeight=32, the button sits at (375, 56).
        val buttonX = x + entryWidth - buttonSize - 5
        val buttonY = y + (entryHeight / 2) - (buttonSize / 2)

        // The server is captured when the button is built, so the action opens the screen for that
        // server.
        if (selectTabButton == null) {
            val currentServer = this.getServer()
            selectTabButton =
                class_4185.method_46430(class_2561.method_43470("+")) { button ->
                    val mc = class_310.method_1551()
                    mc.method_1507(TabSelectScreen(mc.field_1755, currentServer))
                }.method_46434(buttonX, buttonY, buttonSize, buttonSize).method_46431()
        }

        // Cannot be null here, since the block above fills it on the first render.
        val tabButton = selectTabButton!!
        // Render receives the entry's position on each call, so the button is moved every frame to
        // follow the entry.
        tabButton.method_46421(buttonX)
        tabButton.method_46419(buttonY)

        if (hovered) {
            tabButton.method_25394(context, mouseX, mouseY, tickDelta)
        }
    }

    @Inject(method = ["method_25402"], at = [At("HEAD")], cancellable = true)
    private fun onButtonClick(mouseX: Double, mouseY: Double, button: Int, cir: CallbackInfoReturnable<Boolean>) {
        val tabButton = selectTabButton
        if (tabButton != null) {
            // The button's own hit test decides. A consumed click sets the return value, which
            // cancels the entry's own click handling. Otherwise the entry handles the click as
            // usual.
            if (tabButton.method_25402(mouseX, mouseY, button)) {
                cir.returnValue = true
            }
        }
    }
}
