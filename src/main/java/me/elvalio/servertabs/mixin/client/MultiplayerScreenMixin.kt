/*
 * Adds tab controls to the class_500 screen, all driven by the shared TabManager.currentTabIndex
 * and TabManager.tabs. Each render draws the current tab's display name at the top. Init adds a
 * "+" button that opens TabCreationScreen, and on non-first tabs an "X" button that deletes the
 * tab. A key handler cycles the index. Deleting a tab and switching tabs both open a fresh
 * class_500 with the same parent, so the screen is built again under the new index.
 */
package me.elvalio.servertabs.mixin.client

import me.elvalio.servertabs.config.TabManager
import me.elvalio.servertabs.gui.TabCreationScreen
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_500
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Shadow
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable

@Environment(EnvType.CLIENT)
@Mixin(class_500::class)
abstract class MultiplayerScreenMixin protected constructor(title: class_2561?) : class_437(title) {
    @Shadow
    private var field_3049: class_437? = null

    @Inject(method = ["method_25394"], at = [At("TAIL")])
    private fun onRender(context: class_332, mouseX: Int, mouseY: Int, delta: Float, ci: CallbackInfo) {
        val currentTab = TabManager.currentTab
        if (currentTab != null) {
            val displayName = TabManager.getTabDisplayName(currentTab)
            // Drawn centred at half the screen width, 10 pixels from the top, in white, through
            // the translation key with the display name as its argument.
            context.method_27534(field_22793, class_2561.method_43469("gui.servertabs.current_category", displayName), field_22789 / 2, 10, 0xFFFFFF)
        }
    }

    @Inject(method = ["method_25426"], at = [At("TAIL")])
    private fun addTabControls(ci: CallbackInfo) {
        // The buttons' actions capture only locals: once woven, a Kotlin lambda that captures the
        // mixin's own type fails verification in the target class.
        val client = field_22787
        val screen: class_437 = this
        // Read now so that both buttons can reopen a fresh screen with the same parent.
        val parent = field_3049
        method_37063(
            class_4185.method_46430(class_2561.method_43470("+")) { button ->
                client?.method_1507(TabCreationScreen(screen))
            }.method_46434(field_22789 - 30, 10, 20, 20).method_46431()
        )

        // Decided once per init; every tab change reopens the screen, so the button always matches
        // the index it was built for.
        if (TabManager.currentTabIndex != 0) {
            method_37063(
                class_4185.method_46430(class_2561.method_43470("X")) { button ->
                    val current = TabManager.currentTab
                    // The name check keeps the tab named "Alle" from removal even when it does not
                    // sit at index 0.
                    if (current != null && current.name != "Alle") {
                        TabManager.tabs.remove(current)
                        // After the removal the old index may point past the end or at another
                        // tab, so the index goes back to 0 before the save and the reopen.
                        TabManager.currentTabIndex = 0
                        TabManager.save()
                        client?.method_1507(class_500(parent))
                    }
                }.method_46434(field_22789 - 55, 10, 20, 20).method_46431()
            )
        }
    }

    @Inject(method = ["method_25404"], at = [At("HEAD")], cancellable = true)
    private fun onKey(keyCode: Int, scanCode: Int, modifiers: Int, cir: CallbackInfoReturnable<Boolean>) {
        when (keyCode) {
            // Both indices wrap around. With 3 tabs, 262 moves index 2 to 0, and 263 moves index 0
            // to 2.
            262, 263 -> {
                if (TabManager.tabs.isNotEmpty()) {
                    if (keyCode == 262) TabManager.currentTabIndex = (TabManager.currentTabIndex + 1) % TabManager.tabs.size
                    else TabManager.currentTabIndex = if (TabManager.currentTabIndex == 0) TabManager.tabs.size - 1 else TabManager.currentTabIndex - 1

                    // Reopening the screen makes it run init again under the new index, so the
                    // controls and the list follow it.
                    field_22787?.method_1507(class_500(field_3049))
                    // Setting a return value cancels the original key handler, so these keys do
                    // nothing else. Other keys, and these keys when there are no tabs, reach the
                    // original handler.
                    cir.returnValue = true
                }
            }
        }
    }
}
