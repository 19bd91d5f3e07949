// Stand-in for Minecraft's saved server list (intermediary class_641): servers.txt, one name=address a line.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps servers as name=address text lines, skipping lines without '='; Minecraft stores its
 * server list as NBT instead.
 */
public class class_641 {
    private final Path file;
    public final List<class_642> servers = new ArrayList<>();

    public class_641(Path file) {
        this.file = file;
        try {
            for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
                String[] parts = line.split("=", 2);
                if (parts.length == 2) servers.add(new class_642(parts[0], parts[1]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try {
            Files.write(file, servers.stream().map(s -> s.field_3752 + "=" + s.field_3761).toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
