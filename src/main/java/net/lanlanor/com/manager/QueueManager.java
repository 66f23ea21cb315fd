package net.lanlanor.com.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered player names, where index 0 is the front of the queue.
 */
public class QueueManager {
    List<String> queue = new ArrayList<>();

    /**
     * Add to the back of the queue (lowest priority)
     * @param name name of player to add
     * @return true if the player was added, false if already in queue
     */
    public boolean add(String name) {
        if (queue.contains(name)) return false;

        queue.add(name);
        return true;
    }

    /**
     * Insert into the list at a given position. Lower positions are nearer the front.
     * @param name name of player to add
     * @param pos position to put into arraylist (PRIORITIZATION SYSTEM)
     * @return always false
     */
    public boolean insert(String name, int pos) {
        //If position exceeds queue size
        if (pos > queue.size()) pos = queue.size();

        // A pos past the end appends. A negative pos is not clamped, so List.add throws. Unlike
        // add, no duplicate check is made here.
        queue.add(pos, name);
        return false;
    }

    /**
     * Returns the player at the front of the queue
     * @param removeFromQueue whether or not the front person should be removed from queue
     * @return name of player at front of queue
     */
    public String getFront(boolean removeFromQueue) {
        // On an empty queue, get(0) throws IndexOutOfBoundsException.
        String name = queue.get(0);

        if (removeFromQueue) queue.remove(0);

        return name;
    }
}
