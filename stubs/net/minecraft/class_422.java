// Stand-in for Minecraft's add/edit server screen (intermediary class_422): name and address fields, Done and Cancel.
package net.minecraft;

import java.util.function.Consumer;

public class class_422 extends class_437 {
    private final class_642 field_2469;
    private final Consumer<Boolean> callback;
    private class_342 name, address;

    public class_422(class_642 server, Consumer<Boolean> callback) {
        super(class_2561.method_43470("Server Info"));
        field_2469 = server;
        this.callback = callback;
    }

    protected void method_25426() {
        int x = field_22789 / 2 - 100;
        name = method_37063(new class_342(field_22793, x, 60, 200, 20, null));
        name.setText(field_2469.field_3752);
        address = method_37063(new class_342(field_22793, x, 100, 200, 20, null));
        address.setText(field_2469.field_3761);
        method_48265(name);
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> method_2172()).method_46434(x, 180, 200, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), b -> callback.accept(false)).method_46434(x, 205, 200, 20).method_46431());
    }

    /** Copies the typed name and address into the server and hands back to the screen that opened this one. */
    private void method_2172() {
        field_2469.field_3752 = name.method_1882();
        field_2469.field_3761 = address.method_1882();
        callback.accept(true);
    }
}
