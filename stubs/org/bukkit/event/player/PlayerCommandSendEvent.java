// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import java.util.Collection;

public record PlayerCommandSendEvent(Collection<String> getCommands) {
}
