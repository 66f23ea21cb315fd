// Bukkit 1.8.8 stand-in: PluginCommand.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    /**
     * Takes usage; Bukkit's takes name and plugin.
     */
    public PluginCommand(String usage) {
        super(usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
