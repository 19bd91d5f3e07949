// Stand-in for Minecraft's saved server entry (intermediary class_642).
package net.minecraft;

/**
 * Only name and address; the game's entry also holds status data.
 */
public class class_642 {
    public String field_3752, field_3761;

    public class_642(String name, String address) {
        field_3752 = name;
        field_3761 = address;
    }
}
