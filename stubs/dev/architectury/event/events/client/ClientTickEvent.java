// Stand-in for Architectury API, not the real host.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.Minecraft;

public interface ClientTickEvent<T> {
    Event<Client> CLIENT_POST = new Event<>();

    void tick(T instance);

    interface Client extends ClientTickEvent<Minecraft> {
    }
}
