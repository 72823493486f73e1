/*
 * Result of ContainerDetector.detect: the container kind plus its slot count.
 */
package com.prideno.rypesprofiles.container;

public record DetectedContainer(ContainerType type, int slotCount) {
}
