package com.prideno.rypesprofiles.profile;

/**
 * One remembered slot: its container index and the item's registry id as text.
 */
public record ProfileSlot(int slot, String itemId) {
}
