// Stand-in for Minecraft 1.20.1's ComponentContents: what a component shows, resolved to plain text.
package net.minecraft.network.chat;

public interface ComponentContents {
    String text();
}
