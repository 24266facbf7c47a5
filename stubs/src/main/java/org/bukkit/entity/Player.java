// Stand-in for the Bukkit API: a player with a fixed set of permissions, who keeps the messages sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Player {
    private final List<String> permissions;
    private final List<String> messages = new ArrayList<>();

    public Player(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
