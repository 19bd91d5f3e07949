// Stand-in for Minecraft's multiplayer server list widget (intermediary class_4267): one 30-pixel row per saved server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4267 implements class_364, class_4068, class_6379 {
    private final List<class_4270> rows = new ArrayList<>();
    private final int x, y, width;
    class_4270 selected;

    public class_4267(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
    }

    /**
     * Makes rows for the saved servers only; Minecraft's list also appends its LAN scanning and
     * LAN server entries.
     */
    public void method_20125(class_641 servers) {
        rows.clear();
        for (class_642 server : servers.servers) rows.add(new class_4270(this, server));
    }

    public List<class_4270> method_25396() { return rows; }
    public class_642 selectedServer() { return selected == null ? null : selected.field_19120; }

    private int rowAt(double mouseX, double mouseY) {
        int row = (int) Math.floor((mouseY - y) / 30);
        return mouseX >= x && mouseX < x + width && row >= 0 && row < rows.size() ? row : -1;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int hovered = rowAt(mouseX, mouseY);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).method_25343(context, i, y + i * 30, x, width, 30, mouseX, mouseY, i == hovered, delta);
        }
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        int row = rowAt(mouseX, mouseY);
        return row >= 0 && rows.get(row).method_25402(mouseX, mouseY, button);
    }

    public static class class_4270 {
        private final class_4267 list;
        private final class_642 field_19120;

        class_4270(class_4267 list, class_642 server) {
            this.list = list;
            this.field_19120 = server;
        }

        public void method_25343(class_332 context, int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovered, float delta) {
            String text = (list.selected == this ? "> " : "") + field_19120.field_3752 + " " + field_19120.field_3761;
            context.method_27534(null, class_2561.method_43470(text), x + width / 2, y + 6, 0xFFFFFF);
        }

        public boolean method_25402(double mouseX, double mouseY, int button) {
            list.selected = this;
            return true;
        }
    }
}
