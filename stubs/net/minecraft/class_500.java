// Stand-in for Minecraft's multiplayer screen (intermediary class_500): the saved servers and their buttons.
package net.minecraft;

public class class_500 extends class_437 {
    private final class_437 field_3049;
    private class_641 servers;

    public class_500(class_437 parent) {
        super(class_2561.method_43470("Multiplayer"));
        field_3049 = parent;
    }

    protected void method_25426() {
        servers = new class_641(field_22787.gameDir.resolve("servers.txt"));
        class_4267 list = method_37063(new class_4267(50, 40, field_22789 - 100));
        list.method_20125(servers);
        // Only add, edit and back here; the game's screen also joins, connects directly, deletes
        // and refreshes.
        method_37063(button("Add Server", 50, b -> edit(new class_642("", ""), true)));
        method_37063(button("Edit Server", 155, b -> {
            if (list.selectedServer() != null) edit(list.selectedServer(), false);
        }));
        method_37063(button("Back", 260, b -> field_22787.method_1507(field_3049)));
    }

    private class_4185 button(String label, int x, class_4185.PressAction action) {
        return class_4185.method_46430(class_2561.method_43470(label), action).method_46434(x, field_22790 - 30, 90, 20).method_46431();
    }

    /** Done adds a new server to the list; either way the list is saved and this screen opens again. */
    private void edit(class_642 server, boolean adding) {
        field_22787.method_1507(new class_422(server, done -> {
            if (done && adding) servers.servers.add(server);
            if (done) servers.save();
            field_22787.method_1507(this);
        }));
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 25, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /** Escape goes back to the screen that opened this one. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256) return super.method_25404(keyCode, scanCode, modifiers);
        field_22787.method_1507(field_3049);
        return true;
    }
}
