/*
 * Drives the mod from outside through Launcher. Before each test, start rebuilds target/game with
 * a servers.txt of two servers and a servertabs.toml of four tab tables, boots the host there,
 * runs the "main" entrypoints and opens the multiplayer screen. Tests then send text commands
 * (move, click, type, key) and check the drawn lines, TabManager's tabs and the rewritten config
 * file. TabManager's state outlives each test, so start resets the current tab index; tabs() turns
 * each tab into its name followed by its servers, as in "PvP[a.example]".
 */
package me.elvalio.servertabs

import me.elvalio.servertabs.config.ServerTab
import me.elvalio.servertabs.config.TabManager
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.loader.launch.Launcher
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.io.File

/** Each job of JOBS.md as the stand-in host runs it, with the mixins woven by Mixin. */
class JobsTest {
    private val dir = File("target/game")
    private val config = File(dir, "config/servertabs.toml")

    @BeforeEach
    fun start() {
        dir.deleteRecursively()
        File(dir, "config").mkdirs()
        File(dir, "servers.txt").writeText("Alpha=a.example\nBeta=b.example\n")
        // The four tab tables are PvP holding a.example, Alle with no servers key, one with an
        // empty list but no name, and Mini. Startup is expected to give Alle, PvP, Mini: the
        // nameless table is dropped and Alle comes first.
        config.writeText("[[tabs]]\nname = \"PvP\"\nservers = [\"a.example\"]\n[[tabs]]\nname = \"Alle\"\n[[tabs]]\nservers = []\n[[tabs]]\nname = \"Mini\"\n")
        // Each call points the host at this directory again, but mods, lang files and Mixin are
        // set up only on the first call in the JVM.
        Launcher.boot(dir.toPath())
        TabManager.currentTabIndex = 0
        startMain()
        Launcher.openMultiplayer()
    }

    private fun startMain() = Launcher.entrypoints<ModInitializer>("main").forEach { it.onInitialize() }
    /**
     * Gives only what is drawn after the last command; the output of the earlier ones is dropped.
     */
    private fun run(vararg commands: String) = commands.map { Launcher.command(it) }.last()
    private fun tabs() = TabManager.tabs.map { it.name + it.servers }

    @Test
    fun startupReadsTheStoredTabsOnce() {
        // A second initialization must leave the three loaded tabs as they are, not read them in
        // again.
        startMain()
        assertEquals(listOf("Alle[]", "PvP[a.example]", "Mini[]"), tabs())
        // With the file deleted and the list emptied, initialization falls back to a lone Alle tab
        // and writes the file anew.
        config.delete()
        TabManager.tabs.clear()
        startMain()
        assertEquals(listOf("Alle[]"), tabs())
        assertTrue(config.exists())
    }

    @Test
    fun clientEntrypointRegistersNothing() = Launcher.entrypoints<ClientModInitializer>("client").single().onInitializeClient()

    @Test
    fun dataGenerationMakesOneEmptyPack() {
        val generator = FabricDataGenerator()
        Launcher.entrypoints<DataGeneratorEntrypoint>("fabric-datagen").single().onInitializeDataGenerator(generator)
        // run counts the providers that ran, so 0 with one pack means a single pack with no
        // providers.
        assertEquals(0, generator.run())
        assertEquals(1, generator.packs.size)
    }

    @Test
    fun labelShowsTheCurrentTab() {
        // Key codes are GLFW's: 262 is right arrow, 263 left arrow and 256 Escape. The label is
        // centred at x 200 on the 400-pixel screen and shows the first tab as All, though it is
        // stored as Alle.
        assertTrue("text \"Current category: All\" at 200,10" in run(""))
        assertTrue("text \"Current category: PvP\" at 200,10" in run("key 262"))
    }

    @Test
    fun arrowsSwitchTabsWithWrapAround() {
        assertTrue("Current category: Mini" in run("key 263"))
        assertTrue("Current category: All" in run("key 262"))
        assertEquals("no screen\n", run("key 256"))
    }

    @Test
    fun listShowsOnlyTheCurrentTabsServers() {
        assertTrue(run("").let { "Alpha" in it && "Beta" in it })
        assertTrue(run("key 262").let { "Alpha" in it && "Beta" !in it })
    }

    @Test
    fun creatingATabRefusesBadNames() {
        assertTrue("screen: New Tab" in run("click 375 15"))
        for (name in listOf("   ", "Alle", "All")) {
            // Blank, an existing name and All, which is the first tab's shown name, each leave the
            // New Tab screen open; the click at 250,165 then cancels and the one at 375,15 reopens
            // it.
            assertTrue("screen: New Tab" in run("type $name", "click 150 165"), name)
            run("click 250 165", "click 375 15")
        }
        // Only 20 of the 26 letters fit.
        assertTrue("field \"abcdefghijklmnopqrst\"" in run("type abcdefghijklmnopqrstuvwxyz"))
        assertTrue("screen: Multiplayer" in run("click 250 165"))
        assertEquals(3, TabManager.tabs.size)
        // The command gives the name " Survival " with a space at each end, and it is stored
        // trimmed as Survival.
        run("click 375 15", "type  Survival ", "click 150 165")
        assertEquals("Survival[]", tabs().last())
        assertTrue("Survival" in config.readText())
    }

    @Test
    fun deletingRemovesTheCurrentTabButNeverTheFirst() {
        assertTrue("button \"X\"" !in run(""))
        assertTrue("button \"X\" at 345,10" in run("key 262"))
        assertTrue("Current category: All" in run("click 350 15"))
        assertEquals(listOf("Alle[]", "Mini[]"), tabs())
        assertTrue("PvP" !in config.readText())
    }

    @Test
    fun filingAServerFromTheList() {
        assertTrue("button \"+\" at 325,75" in run("move 100 75"))
        val select = run("click 330 80")
        assertTrue("text \"Category for Beta\"" in select && "button \"Mini\" at 100,90" in select, select)
        assertTrue("screen: Multiplayer" in run("click 150 95"))
        assertEquals(listOf("Alle[]", "PvP[a.example]", "Mini[b.example]"), tabs())
        // Picking the button at 150,45 for Alpha takes a.example out of PvP without filing it
        // under another tab.
        run("move 100 45", "click 330 50", "click 150 45")
        assertEquals(listOf("Alle[]", "PvP[]", "Mini[b.example]"), tabs())
        assertTrue("screen: Multiplayer" in run("click 330 80", "click 150 275"))
        assertEquals("no screen\n", run("click 330 80", "key 256"))
        assertTrue("b.example" in config.readText())
    }

    @Test
    fun addAndEditServerScreenFilesTheServer() {
        // Opens the add screen and types the name and the address; after the click at 150,155 the
        // category button reads PvP.
        val add = run("click 95 275", "type Gamma", "click 150 105", "type g.example", "click 150 155")
        assertTrue("button \"Kategorie: PvP\"" in add, add)
        assertTrue("Gamma g.example" in run("click 150 185"))
        assertEquals("PvP[a.example, g.example]", tabs()[1])
        val edit = run("click 100 50", "click 200 275")
        assertTrue("button \"Kategorie: PvP\"" in edit, edit)
        run("click 150 155", "click 150 185")
        assertEquals(listOf("Alle[]", "PvP[g.example]", "Mini[a.example]"), tabs())
        // An add with empty fields and a category chosen files nothing.
        run("click 95 275", "click 150 155", "click 150 185")
        assertEquals(listOf("Alle[]", "PvP[g.example]", "Mini[a.example]"), tabs())
        assertTrue("a.example" in config.readText())
    }

    @Test
    fun tabManagerPublicCalls() {
        TabManager.tabs.add(ServerTab("Quiet", mutableListOf("q.example")))
        TabManager.save()
        TabManager.load()
        assertEquals(listOf("Alle[]", "PvP[a.example]", "Mini[]", "Quiet[q.example]"), tabs())
        assertEquals("All", TabManager.getTabDisplayName(TabManager.tabs[0]).string)
        assertEquals("Quiet", TabManager.getTabDisplayName(TabManager.tabs[3]).string)
        TabManager.currentTabIndex = 4
        assertEquals(null, TabManager.currentTab)
    }
}
