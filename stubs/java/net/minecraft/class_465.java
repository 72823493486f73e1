package net.minecraft;

/**
 * Stand-in for Minecraft's container screen: a background of rows of nine slots, centred on the window.
 */
public class class_465<T extends class_1703> extends class_437 {
	protected int field_2792 = 176;
	protected int field_2779;
	protected int field_2776;
	protected int field_2800;
	protected final T field_2797;

	public class_465(T handler, class_2561 title) {
		super(title);
		this.field_2797 = handler;
		this.field_2779 = 114 + handler.field_7761.size() / 9 * 18;
	}

	@Override
	protected void method_25426() {
		this.field_2776 = (this.field_22789 - this.field_2792) / 2;
		this.field_2800 = (this.field_22790 - this.field_2779) / 2;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		// A plain fill replaces the container texture, and unlike Minecraft no slots or items are
		// drawn.
		context.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xFFC6C6C6);
		context.method_27535(field_22793, field_22785, field_2776 + 8, field_2800 + 6, 0x404040);
		super.method_25394(context, mouseX, mouseY, delta);
	}
}
