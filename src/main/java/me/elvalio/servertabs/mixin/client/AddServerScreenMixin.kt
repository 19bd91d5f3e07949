package me.elvalio.servertabs.mixin.client

import me.elvalio.servertabs.config.ServerTab
import me.elvalio.servertabs.config.TabManager
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_4185
import net.minecraft.class_422
import net.minecraft.class_437
import net.minecraft.class_642
import org.spongepowered.asm.mixin.Final
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Shadow
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import org.objectweb.asm.Opcodes

@Environment(EnvType.CLIENT)
@Mixin(class_422::class)
abstract class AddServerScreenMixin : class_437(class_2561.method_43470("")) {
    @Shadow
    @Final
    private lateinit var field_2469: class_642

    private var selectedTabIndex = 0

    @Inject(method = ["method_25426"], at = [At("TAIL")])
    private fun onInit(ci: CallbackInfo) {
        // Loading only when the list is empty avoids rereading the config each time the screen
        // opens.
        if (TabManager.tabs.isEmpty()) TabManager.load()

        var currentTab: ServerTab? = null
        for (tab in TabManager.tabs) {
            if (tab.servers.contains(field_2469.field_3761)) {
                currentTab = tab
                break
            }
        }
        // A server found in no tab gives indexOf -1, which is raised to 0 so it starts on the
        // first tab.
        selectedTabIndex = TabManager.tabs.indexOf(currentTab).coerceAtLeast(0)

        // The action reaches this screen through a class_437 local: once woven, a Kotlin lambda that
        // captures the mixin's own type fails verification in the target class.
        val screen: class_437 = this
        method_37063(
            class_4185.method_46430(class_2561.method_43470("Kategorie: " + TabManager.tabs[selectedTabIndex].name)) { button ->
                with(screen as AddServerScreenMixin) {
                    selectedTabIndex = (selectedTabIndex + 1) % TabManager.tabs.size
                    button.method_25355(class_2561.method_43470("Kategorie: " + TabManager.tabs[selectedTabIndex].name))
                }
            }.method_46434(field_22789 / 2 - 100, 150, 200, 20).method_46431()
        )
    }

    /**
     * Runs right after the screen copies the typed address into the server, so the chosen tab gets
     * the new address, and before the screen hands back to the list that is then rebuilt.
     */
    @Inject(method = ["method_2172"], at = [At(value = "FIELD", target = "Lnet/minecraft/class_642;field_3761:Ljava/lang/String;", opcode = Opcodes.PUTFIELD, shift = At.Shift.AFTER)])
    private fun onSave(ci: CallbackInfo) {
        val serverIp = field_2469.field_3761
        if (serverIp.isEmpty()) return

        // Removing the address from every tab first keeps a server in at most one tab.
        for (tab in TabManager.tabs) {
            tab.servers.remove(serverIp)
        }

        val targetTab = TabManager.tabs[selectedTabIndex]
        // The "Alle" tab never stores addresses, so choosing it leaves the server in no tab.
        if (targetTab.name != "Alle") {
            targetTab.servers.add(serverIp)
        }
        TabManager.save()
    }
}
