/*
 * Exposes method_37063 of the screen class through an invoker, so the screen mixin can add its
 * buttons as drawable children.
 */
package com.prideno.rypesprofiles.mixin;

import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_437.class)
public interface ScreenAccessor {

	@Invoker("method_37063")
	<E extends class_364 & class_4068 & class_6379> E rypesprofiles$addDrawableChild(E child);
}
