// Bukkit 1.8.8 stand-in: Command.
package org.bukkit.command;

/**
 * Bukkit's Command is abstract.
 */
public class Command {
    private final String usage;

    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
