/*
 * Holds the tab list and the selected index that the screens share, and persists the list to
 * servertabs.toml in the config directory through NightConfig. load rebuilds the list from the
 * file behind a fixed leading Alle tab, and save writes the whole list, Alle included. Screens
 * change tabs directly and then call save.
 */
package me.elvalio.servertabs.config

import com.electronwill.nightconfig.core.Config
import com.electronwill.nightconfig.core.file.CommentedFileConfig

import java.io.File

import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561

object TabManager {
    val tabs = mutableListOf<ServerTab>()
    var currentTabIndex = 0

    private val configFile: File = FabricLoader.getInstance().configDir.resolve("servertabs.toml").toFile()

    fun load() {
        // A missing file is created by writing the current list first, so the read below finds a
        // file.
        if (!configFile.exists()) {
            save()
        }

        val config = CommentedFileConfig.builder(configFile).build()
        config.load()

        val tabsData = config.getOrElse<List<Config>>("tabs", emptyList())
        tabs.clear()

        // The "Alle" tab always comes first; a stored one is skipped
        tabs.add(ServerTab("Alle", mutableListOf()))

        for (tabConfig in tabsData) {
            // Entries without a name are skipped, and a missing servers list becomes an empty one.
            val name = tabConfig.get<String>("name") ?: continue
            if (name != "Alle") {
                val servers = tabConfig.get<List<String>>("servers") ?: emptyList()
                tabs.add(ServerTab(name, servers.toMutableList()))
            }
        }

        config.close()
    }

    fun save() {
        val config = CommentedFileConfig.builder(configFile).build()
        val tabList = tabs.map { tab ->
            val tabConfig = Config.inMemory()
            tabConfig.set<String>("name", tab.name)
            tabConfig.set<List<String>>("servers", tab.servers)
            tabConfig
        }
        config.set<List<Config>>("tabs", tabList)
        config.save()
        config.close()
    }

    fun getTabDisplayName(tab: ServerTab): class_2561 {
        // Only the exact name Alle maps to the gui.servertabs.all key; other names go to
        // method_43470 unchanged.
        return if (tab.name == "Alle") {
            class_2561.method_43471("gui.servertabs.all")
        } else {
            class_2561.method_43470(tab.name)
        }
    }

    val currentTab: ServerTab?
        get() {
            // If index is out of bounds, return null.
            return tabs.getOrNull(currentTabIndex)
        }
}
